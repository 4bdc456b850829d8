// Stand-in for Minecraft 1.21.1's Mob: a living entity that spawns.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends LivingEntity {
  public Mob(EntityType<?> type, Level level) {
    super(type, level);
  }

  /** The game's per-type spawn setup; the stand-in mobs have none. */
  public Object finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, Object spawnGroupData) {
    return spawnGroupData;
  }
}
