/*
 * Applies per-entity-type attribute buffs taken from GenericBuffMobsConfig. buffMob looks up the
 * mob's registry id, such as minecraft:zombie, in the configured map. On a hit it passes that
 * entry to applyBuffs, which adds or replaces permanent modifiers under fixed genericbuff ids, so
 * repeat calls do not stack. Types that are absent from the map are left untouched, and buffMob
 * then returns false.
 */
package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.DragonMoon;
import com.braleno.dragonmoon.config.BuffMobData;
import com.braleno.dragonmoon.config.GenericBuffMobsConfig;

import java.util.HashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;

public class BuffGenericMob {

  public static void applyBuffs(Mob mob, BuffMobData data) {

    AttributeInstance instance = mob.getAttribute(Attributes.MAX_HEALTH);
    // The genericbuff prefix keeps these modifiers separate from the aetherbuff ones, so each set
    // replaces only its own modifiers.
    ResourceLocation id = DragonMoon.resourceLocation("genericbuff_max_health");
    if(instance != null) {
      // The old maximum is recorded so that any gain can be passed on to current health.
      float beforeMaxHealth = mob.getMaxHealth();
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMaxHealth(),
              data.isMultiplyMaxHealth() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
      // Worked example: a flat amount of 10 on max 20 with health 15 gives max 30 and health 25. A
      // lowered or unchanged maximum adds nothing.
      if(mob.getMaxHealth() > beforeMaxHealth) {
        mob.setHealth(mob.getHealth() + (mob.getMaxHealth() - beforeMaxHealth));
      }
    }

    // Attributes missing from the mob's type return null and are skipped individually.
    instance = mob.getAttribute(Attributes.ATTACK_DAMAGE);
    id = DragonMoon.resourceLocation("genericbuff_attack_damage");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getAttackDamage(),
              data.isMultiplyAttackDamage() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.ARMOR);
    id = DragonMoon.resourceLocation("genericbuff_armor");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getArmor(),
              data.isMultiplyArmor() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.ARMOR_TOUGHNESS);
    id = DragonMoon.resourceLocation("genericbuff_armor_toughness");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getArmorToughness(),
              data.isMultiplyArmorToughness() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    // This Lodestone attribute is present on types that DragonMoonAttributesApply extended.
    instance = mob.getAttribute(LodestoneAttributes.MAGIC_RESISTANCE);
    id = DragonMoon.resourceLocation("genericbuff_magic_resistance");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMagicResistance(),
              data.isMultiplyMagicResistance() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.MOVEMENT_SPEED);
    id = DragonMoon.resourceLocation("genericbuff_movement_speed");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMovementSpeed(),
              data.isMultiplyMovementSpeed() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.FLYING_SPEED);
    id = DragonMoon.resourceLocation("genericbuff_flying_speed");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getFlyingSpeed(),
              data.isMultiplyFlyingSpeed() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }
  }

  public static boolean buffMob(Mob mob) {

    boolean genericBuffed = false;
    // The key is namespace:path, which is the form the config map's keys have to use.
    String mobName = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
    HashMap<String, BuffMobData> mobsToBuff = GenericBuffMobsConfig.getMobs();
    if(mobsToBuff.containsKey(mobName)) {
      BuffGenericMob.applyBuffs(mob, mobsToBuff.get(mobName));
      genericBuffed = true;
    }
    return genericBuffed;
  }
}
