// Stand-in for Minecraft 1.21.1's Attributes: the game's attributes that the mod buffs.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
  public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20);
  public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2);
  public static final Holder<Attribute> ARMOR = register("generic.armor", 0);
  public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0);
  public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);
  public static final Holder<Attribute> FLYING_SPEED = register("generic.flying_speed", 0.4);

  /**
   * These attributes keep no range, unlike Minecraft's, which clamp max health to 1 through 1024.
   */
  private static Holder<Attribute> register(String name, double defaultValue) {
    Attribute attribute = new Attribute("minecraft:" + name, defaultValue);
    return () -> attribute;
  }
}
