/*
 * Declares the mod's server TOML config through one shared static builder. Each entry pairs a
 * multiply-or-add flag with a non-negative amount for one stat of mobs in the aether. Java runs
 * these static initializers from top to bottom, so every define call happens before SERVER_CONFIG
 * is built at the end. DragonMoon registers the resulting spec under the name
 * dragonmoon-server.toml.
 */
package com.braleno.dragonmoon.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class DragonMoonConfig {
	/**
	 * One builder is shared by all the entries and accumulates state across the initializers
	 * below, so the declaration order here sets the order of entries in the file.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	/**
	 * comment returns the builder itself and not a config value, so TITLE and AETHERBUFFS only
	 * attach text to the builder for the entries defined after them.
	 */
	public static final ModConfigSpec.Builder TITLE = BUILDER.comment("Dragon Moon simple.");

	// Buff Config
	public static final ModConfigSpec.Builder AETHERBUFFS = BUILDER.comment("How much to buff mobs that spawn in the aether.");
	/**
	 * Keys are lowercase with underscores, so by default this flag appears in the TOML as
	 * aether_multiply_max_health = false.
	 */
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_MAX_HEALTH = BUILDER.comment("Whether to multiply or add the max health of mobs that spawn in the aether by the value in AETHER_BUFF_MAX_HEALTH. True for multiply, false for add.").define("aether_multiply_max_health", false);
	/**
	 * defineInRange limits the amount to the range 0.0 through Double.MAX_VALUE, with a default of
	 * 0.0, so a negative value in the file falls outside the accepted range.
	 */
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_MAX_HEALTH = BUILDER.comment("The value to use for max health when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_max_health", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_ATTACK_DAMAGE = BUILDER.comment("Whether to multiply or add the attack damage of mobs that spawn in the aether by the value in AETHER_BUFF_ATTACK_DAMAGE. True for multiply, false for add.").define("aether_multiply_attack_damage", false);
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_ATTACK_DAMAGE = BUILDER.comment("The value to use for attack damage when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_attack_damage", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_ARMOR = BUILDER.comment("Whether to multiply or add the armor of mobs that spawn in the aether by the value in AETHER_BUFF_ARMOR. True for multiply, false for add.").define("aether_multiply_armor", false);
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_ARMOR = BUILDER.comment("The value to use for armor when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_armor", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_ARMOR_TOUGHNESS = BUILDER.comment("Whether to multiply or add the armor toughness of mobs that spawn in the aether by the value in AETHER_BUFF_ARMOR_TOUGHNESS. True for multiply, false for add.").define("aether_multiply_armor_toughness", false);
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_ARMOR_TOUGHNESS = BUILDER.comment("The value to use for armor toughness when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_armor_toughness", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_MAGIC_RESISTANCE = BUILDER.comment("Whether to multiply or add the magic resistance of mobs that spawn in the aether by the value in AETHER_BUFF_MAGIC_RESISTANCE. True for multiply, false for add.").define("aether_multiply_magic_resistance", false);
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_MAGIC_RESISTANCE = BUILDER.comment("The value to use for magic resistance when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_magic_resistance", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_MOVEMENT_SPEED = BUILDER.comment("Whether to multiply or add the movement speed of mobs that spawn in the aether by the value in AETHER_BUFF_MOVEMENT_SPEED. True for multiply, false for add.").define("aether_multiply_movement_speed", false);
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_MOVEMENT_SPEED = BUILDER.comment("The value to use for movement speed when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_movement_speed", 0.0, 0.0, Double.MAX_VALUE);
	public static final ModConfigSpec.BooleanValue AETHER_MULTIPLY_FLYING_SPEED = BUILDER.comment("Whether to multiply or add the flying speed of mobs that spawn in the aether by the value in AETHER_BUFF_FLYING_SPEED. True for multiply, false for add.").define("aether_multiply_flying_speed", false);
	/**
	 * Last entry. A new entry must be declared above SERVER_CONFIG, because a define placed after
	 * build() is not part of the built spec.
	 */
	public static final ModConfigSpec.DoubleValue AETHER_BUFF_FLYING_SPEED = BUILDER.comment("The value to use for flying speed when multiplying or adding to mobs that spawn in the aether.").defineInRange("aether_buff_flying_speed", 0.0, 0.0, Double.MAX_VALUE);

	/**
	 * Built once during class initialization. The values above can only be read through their
	 * getters after NeoForge has loaded this spec.
	 */
	public static final ModConfigSpec SERVER_CONFIG = BUILDER.build();
}
