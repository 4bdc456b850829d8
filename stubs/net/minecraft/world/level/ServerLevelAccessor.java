// Stand-in for Minecraft 1.21.1's ServerLevelAccessor: what spawning sees of a server level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor {
  ServerLevel getLevel();

  DifficultyInstance getCurrentDifficultyAt(BlockPos pos);

  boolean addFreshEntity(Entity entity);
}
