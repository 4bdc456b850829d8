package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braleno.dragonmoon.psi.spell.trick.PieceTrickAttack;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends StandIn {
  @Test
  void startBuildsTheModAndLoadsItsConfigs() {
    String registries = run("registries");

    assertTrue(registries.contains("psi:spell_piece_registry dragonmoon:trick_attack = " + PieceTrickAttack.class), registries);
    assertTrue(registries.contains("psi:advancement_group_registry dragonmoon:attacks = [" + PieceTrickAttack.class + "]"), registries);
    assertFalse(registries.contains("psi:spell_piece_material"), "the material is registered on the client only");
    // These files exist straight after start, before any reload command has run.
    for (String file : List.of("config/dragonmoon/generic_mobs_to_buff.json", "config/dragonmoon/mobs_to_replace_in_aether.json",
        "config/dragonmoon/mobs_to_cull.json", "serverconfig/dragonmoon-server.toml")) {
      assertTrue(Files.exists(dir.resolve(file)), file);
    }
  }
}
