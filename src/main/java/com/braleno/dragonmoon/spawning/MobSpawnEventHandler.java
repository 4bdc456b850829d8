/*
 * Runs each finalizing server-side mob spawn through culling and then random replacement, and
 * stops after the first step that acts. Because culling runs first, a culled mob is never offered
 * for replacement.
 */
package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.DragonMoon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

@EventBusSubscriber(modid = DragonMoon.MOD_ID)
public class MobSpawnEventHandler {

  @SubscribeEvent
  public static void onFinalizeSpawn(FinalizeSpawnEvent event) {
    Entity entity = event.getEntity();
    if(!entity.level().isClientSide() && entity instanceof Mob) {
      mobEdits((Mob) entity, event);
    }
  }

  private static void mobEdits(Mob mob, FinalizeSpawnEvent event) {
    // Culling moves the mob below the world instead of cancelling the event, so it is returned
    // early here.
    boolean culledMob = MobCulling.cullMob(mob);
    if(culledMob) return;
    boolean replacedMob = RandomAetherMobReplace.replaceMob(mob, event);
    if(replacedMob) return;
  }
}
