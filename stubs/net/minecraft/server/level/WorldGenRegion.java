// Stand-in for Minecraft 1.21.1's WorldGenRegion: the view of a server level that chunk
// generation spawns its mobs through.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ServerLevelAccessor;

public class WorldGenRegion implements ServerLevelAccessor {
  private final ServerLevel level;

  public WorldGenRegion(ServerLevel level) {
    this.level = level;
  }

  @Override
  public ServerLevel getLevel() {
    return level;
  }

  @Override
  public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
    return level.getCurrentDifficultyAt(pos);
  }

  @Override
  public boolean addFreshEntity(Entity entity) {
    return level.addFreshEntity(entity);
  }
}
