// Stand-in for Minecraft 1.21.1's EntityType: makes entities of one type and keeps their base
// attributes (the stand-in game's types are all living).
package net.minecraft.world.entity;

import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
  private final BiFunction<EntityType<T>, Level, T> factory;
  public final Map<Holder<Attribute>, Double> attributes;

  public EntityType(BiFunction<EntityType<T>, Level, T> factory, Map<Holder<Attribute>, Double> attributes) {
    this.factory = factory;
    this.attributes = attributes;
  }

  public T create(Level level) {
    return factory.apply(this, level);
  }
}
