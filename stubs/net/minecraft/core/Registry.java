// Stand-in for Minecraft 1.21.1's Registry: values keyed by id; a missing id gives null.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
  private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

  /**
   * Overwrites a duplicate id and never freezes, unlike the game's registries, which reject both.
   */
  public void register(ResourceLocation id, T value) {
    entries.put(id, value);
  }

  public T get(ResourceLocation id) {
    return id == null ? null : entries.get(id);
  }

  public Optional<T> getOptional(ResourceLocation id) {
    return Optional.ofNullable(id == null ? null : entries.get(id));
  }

  public ResourceLocation getKey(T value) {
    return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
  }

  public Map<ResourceLocation, T> entries() {
    return entries;
  }
}
