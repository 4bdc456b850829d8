// Stand-in for Minecraft 1.21.1's Level: a dimension, on the server or the client side.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public class Level {
  private final ResourceKey<Level> dimension;
  private final boolean isClientSide;

  public Level(ResourceKey<Level> dimension, boolean isClientSide) {
    this.dimension = dimension;
    this.isClientSide = isClientSide;
  }

  public ResourceKey<Level> dimension() {
    return dimension;
  }

  public boolean isClientSide() {
    return isClientSide;
  }
}
