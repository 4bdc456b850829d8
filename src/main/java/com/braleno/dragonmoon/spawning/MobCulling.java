package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.config.MobCullingConfig;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Mob;

public class MobCulling {

  /**
   * Randomly culls a configured mob from spawning, using its configured percentage chance, by moving it
   * below the world. {@link Mob#setPos(double, double, double) this.setPos(this.getX(), -256.0D, this.getZ())}
   *
   * @param mob Mob that may be culled - if its type is configured for culling
   * @return If the spawn was culled
   */
  public static boolean cullMob(Mob mob) {
    boolean shouldCullMob = false;
    String mobName = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
    Map<String, Integer> mobsToCull = MobCullingConfig.getCullMobData().getMobsToCull();
    if(mobsToCull.containsKey(mobName)) {
      // The value is a percentage. Since the random value lies in [0,100), 0 never culls, 100
      // always culls, and 25 culls about a quarter.
      if (Math.random() * 100 < mobsToCull.get(mobName)) {
        // Should cull this mob lol
        shouldCullMob = true;
        // The mob still spawns; it is only moved far below the world.
        mob.setPos(mob.getX(), -256.0D, mob.getZ());
      }
    }
    return shouldCullMob;
  }
}
