/*
 * Checks spawn results under settings that configure writes and reloads: Aether buffs from the
 * TOML, per-type buffs from the generic JSON, culling, Aether replacement and magic resistance.
 * Spawn and generate go through the finalize-spawn event, while load joins as if read from disk.
 */
package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;

class SpawningTest extends StandIn {
  /**
   * An empty cull map and a replacement chance of 0 keep culling and replacement out of the buff
   * tests.
   */
  static final String NO_CULL = "{\"mobs_to_cull\": {}}";
  static final String NO_REPLACE = "{\"mobs_to_replace\": [], \"replacement_mob_weights\": {}, \"replacement_chance\": 0}";

  @Test
  void aetherBuffsAddAndMultiplyOnMobsNewInTheAether() throws IOException {
    configure("aether_buff_max_health = 10.0\naether_multiply_movement_speed = true\naether_buff_movement_speed = 1.0\n",
        "{}", NO_CULL, NO_REPLACE);

    String aether = run("spawn aether:the_aether minecraft:cow");
    // Base 10 health plus 10 gives 20; speed is multiplied, so 0.2 gains 0.2 × 1.0 and becomes
    // 0.4.
    assertTrue(aether.contains("health 20.0/20.0 minecraft:generic.max_health=20.0 minecraft:generic.movement_speed=0.4"), aether);
    assertTrue(run("spawn minecraft:overworld minecraft:cow").contains("health 10.0/10.0 minecraft:generic.max_health=10.0 minecraft:generic.movement_speed=0.2"));
    // A loaded cow skips the finalize-spawn event and comes out unbuffed even in the Aether.
    assertTrue(run("load aether:the_aether minecraft:cow").contains("health 10.0/10.0 minecraft:generic.max_health=10.0 minecraft:generic.movement_speed=0.2"));
  }

  @Test
  void genericBuffsGoToListedTypesAndStackWithAetherBuffs() throws IOException {
    configure("aether_buff_max_health = 10.0\n",
        "{\"minecraft:zombie\": {\"mob_id\": \"minecraft:zombie\", \"max_health\": 5.0, \"multiply_armor\": true, \"armor\": 1.0}}",
        NO_CULL, NO_REPLACE);

    String zombie = run("spawn minecraft:overworld minecraft:zombie");
    // Base 20 health plus 5 gives 25; armor is multiplied, so 2.0 plus 2.0 × 1.0 gives 4.0.
    assertTrue(zombie.contains("health 25.0/25.0") && zombie.contains("minecraft:generic.armor=4.0"), zombie);
    assertTrue(run("spawn minecraft:overworld minecraft:cow").contains("health 10.0/10.0"));
    // In the Aether both buffs stack: 20 + 5 + 10 = 35.
    assertTrue(run("spawn aether:the_aether minecraft:zombie").contains("health 35.0/35.0"));
  }

  @Test
  void cullingMovesTheMobBelowTheWorldBeforeAnyReplacement() throws IOException {
    configure("", "{}", "{\"mobs_to_cull\": {\"minecraft:pig\": 100, \"minecraft:cow\": 0}}",
        "{\"mobs_to_replace\": [\"minecraft:pig\"], \"replacement_mob_weights\": {\"minecraft:creeper\": 1}, \"replacement_chance\": 100}");

    String pig = run("spawn aether:the_aether minecraft:pig");
    // At chance 100 the pig drops to y -256, and no creeper replaces it although the pig is listed
    // for replacement at chance 100.
    assertTrue(pig.startsWith("minecraft:pig in aether:the_aether at 0.0 -256.0 0.0"), pig);
    assertFalse(pig.contains("creeper"), pig);
    assertTrue(run("spawn minecraft:overworld minecraft:cow").contains("at 0.0 64.0 0.0"));
  }

  @Test
  void aetherReplacementSpawnsAWeightedTypeOnTheNextTick() throws IOException {
    String replace = "{\"mobs_to_replace\": [\"minecraft:cow\"], \"replacement_mob_weights\": {%s}, \"replacement_chance\": 100}";
    configure("aether_buff_max_health = 10.0\n", "{}", NO_CULL, String.format(replace, "\"minecraft:zombie\": 0, \"minecraft:creeper\": 1"));

    String spawned = run("spawn aether:the_aether minecraft:cow 3 64 3");
    // The replaced cow is sent below the world at y -256, keeping its x and z.
    assertTrue(spawned.contains("minecraft:cow in aether:the_aether at 3.0 -256.0 3.0"), spawned);
    // The creeper stands at the centre of the cow's block, with 20 base health plus the Aether's
    // 10.
    assertTrue(spawned.contains("minecraft:creeper in aether:the_aether at 3.5 64.0 3.5 health 30.0/30.0"), spawned);
    assertFalse(spawned.contains("zombie"), spawned);
    String generated = run("generate aether:the_aether minecraft:cow 3 64 3");
    assertTrue(generated.contains("minecraft:creeper in aether:the_aether at 3.5 64.0 3.5"), generated);
    assertTrue(run("spawn minecraft:overworld minecraft:cow").contains("minecraft:cow in minecraft:overworld at 0.0 64.0"));

    configure("", "{}", NO_CULL, String.format(replace, "\"aether:no_such_mob\": 1"));
    // An unknown replacement id leaves the cow in place; the dot stops at a newline, so the output
    // must be this single line.
    assertTrue(run("spawn aether:the_aether minecraft:cow").matches("minecraft:cow in aether:the_aether at 0.0 64.0 .*\n"));
  }

  @Test
  void magicResistanceIsGivenToEveryLivingTypeAndBuffed() throws IOException {
    // Every registered type, the player included, carries magic resistance.
    BuiltInRegistries.ENTITY_TYPE.entries().values().forEach(type -> assertTrue(type.attributes.containsKey(LodestoneAttributes.MAGIC_RESISTANCE)));

    configure("aether_buff_magic_resistance = 2.0\n", "{}", NO_CULL, NO_REPLACE);
    assertTrue(run("spawn aether:the_aether minecraft:sheep").contains("lodestone:magic_resistance=2.0"));
  }
}
