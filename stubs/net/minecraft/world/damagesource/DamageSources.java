// Stand-in for Minecraft 1.21.1's DamageSources: makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
  public DamageSource source(ResourceKey<DamageType> type, Entity causingEntity) {
    return new DamageSource(type, causingEntity);
  }
}
