// Stand-in for NeoForge's EntityAttributeModificationEvent: posted on the mod bus with every
// living entity type, so that mods can give them more attributes.
package net.neoforged.neoforge.event.entity;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
  private final List<EntityType<?>> types;

  public EntityAttributeModificationEvent(List<EntityType<?>> types) {
    this.types = types;
  }

  public List<EntityType<?>> getTypes() {
    return types;
  }

  /** Gives the type the attribute at its default value, unless it has it already. */
  public void add(EntityType<?> type, Holder<Attribute> attribute) {
    type.attributes.putIfAbsent(attribute, attribute.value().defaultValue());
  }
}
