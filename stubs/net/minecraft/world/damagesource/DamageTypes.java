// Stand-in for Minecraft 1.21.1's DamageTypes: the damage type keys that the mod uses.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
  public static final ResourceKey<DamageType> MAGIC = new ResourceKey<>(ResourceLocation.withDefaultNamespace("magic"));
}
