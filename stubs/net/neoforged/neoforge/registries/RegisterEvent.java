// Stand-in for NeoForge's RegisterEvent: posted on the mod bus; it puts entries into registries
// and remembers which registries it filled.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
  private final Map<ResourceLocation, Registry<?>> filled = new LinkedHashMap<>();

  public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id, T value) {
    Registry<T> registry = BuiltInRegistries.get(registryKey);
    registry.register(id, value);
    filled.put(registryKey.location(), registry);
  }

  public Map<ResourceLocation, Registry<?>> getFilled() {
    return filled;
  }
}
