/*
 * Strengthens mobs that spawn in the dimension aether:the_aether, using attribute amounts and
 * modes taken from the mod config. buffMob checks the dimension id and, on a match, calls
 * applyBuffs. applyBuffs packs the current config values into a BuffMobData, then adds or replaces
 * one permanent modifier per attribute under a fixed aetherbuff id. Because the ids are fixed,
 * calling it again replaces the modifiers instead of stacking them. Each multiply flag switches
 * its attribute between a flat addition and ADD_MULTIPLIED_TOTAL.
 */
package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.DragonMoon;
import com.braleno.dragonmoon.config.BuffMobData;
import com.braleno.dragonmoon.config.DragonMoonConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;

public class BuffAetherMob {

  public static void applyBuffs(Mob mob) {
    // Config values are read on every call, so the amounts used are the ones set at the moment of
    // the spawn.
    BuffMobData data = new BuffMobData.Builder()
            .mobId("minecraft:cow")
            .multiplyMaxHealth(DragonMoonConfig.AETHER_MULTIPLY_MAX_HEALTH.get())
            .maxHealth(DragonMoonConfig.AETHER_BUFF_MAX_HEALTH.get())
            .multiplyAttackDamage(DragonMoonConfig.AETHER_MULTIPLY_ATTACK_DAMAGE.get())
            .attackDamage(DragonMoonConfig.AETHER_BUFF_ATTACK_DAMAGE.get())
            .multiplyArmor(DragonMoonConfig.AETHER_MULTIPLY_ARMOR.get())
            .armor(DragonMoonConfig.AETHER_BUFF_ARMOR.get())
            .multiplyArmorToughness(DragonMoonConfig.AETHER_MULTIPLY_ARMOR_TOUGHNESS.get())
            .armorToughness(DragonMoonConfig.AETHER_BUFF_ARMOR_TOUGHNESS.get())
            .multiplyMagicResistance(DragonMoonConfig.AETHER_MULTIPLY_MAGIC_RESISTANCE.get())
            .magicResistance(DragonMoonConfig.AETHER_BUFF_MAGIC_RESISTANCE.get())
            .multiplyMovementSpeed(DragonMoonConfig.AETHER_MULTIPLY_MOVEMENT_SPEED.get())
            .movementSpeed(DragonMoonConfig.AETHER_BUFF_MOVEMENT_SPEED.get())
            .multiplyFlyingSpeed(DragonMoonConfig.AETHER_MULTIPLY_FLYING_SPEED.get())
            .flyingSpeed(DragonMoonConfig.AETHER_BUFF_FLYING_SPEED.get())
            .build();

    AttributeInstance instance = mob.getAttribute(Attributes.MAX_HEALTH);
    // The aetherbuff prefix keeps these ids apart from BuffGenericMob's genericbuff ids, so both
    // sets of modifiers can sit on one attribute.
    ResourceLocation id = DragonMoon.resourceLocation("aetherbuff_max_health");
    if(instance != null) {
      // Max health is captured before the modifier so that the gain can be added to current
      // health. Without this, the mob would keep its old health under a higher cap.
      float beforeMaxHealth = mob.getMaxHealth();
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMaxHealth(),
              data.isMultiplyMaxHealth() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
      // Worked example: max health raised from 20 to 30 with current health 20 sets health to 30.
      // If the maximum does not rise, health is left as it is.
      if(mob.getMaxHealth() > beforeMaxHealth) {
        mob.setHealth(mob.getHealth() + (mob.getMaxHealth() - beforeMaxHealth));
      }
    }

    // getAttribute gives null when the mob's type lacks the attribute. That step is then skipped
    // and the remaining attributes are still applied.
    instance = mob.getAttribute(Attributes.ATTACK_DAMAGE);
    id = DragonMoon.resourceLocation("aetherbuff_attack_damage");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getAttackDamage(),
              data.isMultiplyAttackDamage() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.ARMOR);
    id = DragonMoon.resourceLocation("aetherbuff_armor");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getArmor(),
              data.isMultiplyArmor() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.ARMOR_TOUGHNESS);
    id = DragonMoon.resourceLocation("aetherbuff_armor_toughness");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getArmorToughness(),
              data.isMultiplyArmorToughness() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    // This attribute comes from Lodestone. DragonMoonAttributesApply adds it to entity types, and
    // a null instance is skipped like the others.
    instance = mob.getAttribute(LodestoneAttributes.MAGIC_RESISTANCE);
    id = DragonMoon.resourceLocation("aetherbuff_magic_resistance");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMagicResistance(),
              data.isMultiplyMagicResistance() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.MOVEMENT_SPEED);
    id = DragonMoon.resourceLocation("aetherbuff_movement_speed");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getMovementSpeed(),
              data.isMultiplyMovementSpeed() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }

    instance = mob.getAttribute(Attributes.FLYING_SPEED);
    id = DragonMoon.resourceLocation("aetherbuff_flying_speed");
    if(instance != null) {
      instance.addOrReplacePermanentModifier(new AttributeModifier(
              id,
              data.getFlyingSpeed(),
              data.isMultiplyFlyingSpeed() ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL : AttributeModifier.Operation.ADD_VALUE
      ));
    }
  }

  public static boolean buffMob(Mob mob) {

    boolean aetherBuffed = false;
    // The full dimension key string must equal aether:the_aether exactly. The return value reports
    // whether buffs were applied.
    if (mob.level().dimension().location().toString().equals("aether:the_aether")) {
      BuffAetherMob.applyBuffs(mob);
      aetherBuffed = true;
    }
    return aetherBuffed;
  }
}
