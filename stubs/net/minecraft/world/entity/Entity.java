// Stand-in for Minecraft 1.21.1's Entity: a type, a level and a position.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
  private final EntityType<?> type;
  private final Level level;
  private double x, y, z;

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
  }

  public EntityType<?> getType() {
    return type;
  }

  public Level level() {
    return level;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /** Stands the entity on the middle of the block's bottom. */
  public void moveTo(BlockPos pos, float yRot, float xRot) {
    setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
  }

  public BlockPos blockPosition() {
    return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public DamageSources damageSources() {
    return new DamageSources();
  }

  /** Entities without health take no damage. */
  public boolean hurt(DamageSource source, float amount) {
    return false;
  }
}
