// Stand-in for NeoForge's EntityJoinLevelEvent: posted on the game bus when an entity joins a
// level, new or loaded from disk; cancelling it keeps the entity out.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
  private final Entity entity;
  private final boolean loadedFromDisk;

  public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) {
    this.entity = entity;
    this.loadedFromDisk = loadedFromDisk;
  }

  public Entity getEntity() {
    return entity;
  }

  public boolean loadedFromDisk() {
    return loadedFromDisk;
  }
}
