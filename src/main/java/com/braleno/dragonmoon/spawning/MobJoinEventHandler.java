package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.DragonMoon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = DragonMoon.MOD_ID)
public class MobJoinEventHandler {

  @SubscribeEvent
  public static void onEntityJoin(EntityJoinLevelEvent event) {
    // Check if the entity was loaded from NBT (already existing)
    if (event.loadedFromDisk()) {
      // The mob is being loaded from saved data, not newly joining
      return;
    }
    // Now you know it's a newly joined entity (not loaded from disk)
    Entity entity = event.getEntity();
    // Runs on the server only, and entities that are not mobs are left alone.
    if(!entity.level().isClientSide() && entity instanceof Mob) {
      mobEdits((Mob) entity, event);
    }
  }

  private static void mobEdits(Mob mob, EntityJoinLevelEvent event) {
    // Generic buffs apply before Aether buffs. Distinct modifier ids let a listed mob in the
    // Aether get both.
    BuffGenericMob.buffMob(mob);
    BuffAetherMob.buffMob(mob);
  }
}
