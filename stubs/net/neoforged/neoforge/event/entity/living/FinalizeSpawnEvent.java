// Stand-in for NeoForge's FinalizeSpawnEvent: posted on the game bus before a mob's spawn is
// finalized; cancelling it stops the spawn.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class FinalizeSpawnEvent extends Event implements ICancellableEvent {
  private final Mob entity;
  private final ServerLevelAccessor level;

  public FinalizeSpawnEvent(Mob entity, ServerLevelAccessor level, double x, double y, double z, DifficultyInstance difficulty,
      MobSpawnType spawnType, Object spawnGroupData, Object spawner) {
    this.entity = entity;
    this.level = level;
  }

  public Mob getEntity() {
    return entity;
  }

  public ServerLevelAccessor getLevel() {
    return level;
  }
}
