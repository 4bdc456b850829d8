// Stand-in for Minecraft 1.21.1's ServerLevel: a dimension of the server that entities join.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
  private final MinecraftServer server;

  public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
    super(dimension, false);
    this.server = server;
  }

  @Override
  public ServerLevel getLevel() {
    return this;
  }

  public MinecraftServer getServer() {
    return server;
  }

  @Override
  public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
    // The same difficulty everywhere, where the game's depends on the world's difficulty, the day
    // time and the chunk's inhabited time.
    return new DifficultyInstance();
  }

  @Override
  public boolean addFreshEntity(Entity entity) {
    return addEntity(entity, false);
  }

  /** The entity joins unless a listener of EntityJoinLevelEvent cancels it. */
  public boolean addEntity(Entity entity, boolean loadedFromDisk) {
    if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk)).isCanceled()) return false;
    server.joined.add(entity);
    return true;
  }
}
