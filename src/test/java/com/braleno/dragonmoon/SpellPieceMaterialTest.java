package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpellPieceMaterialTest {
  @TempDir
  Path dir;

  @Test
  void theClientRegistersTheMaterialAndFindsItsTexture() throws Exception {
    // Built directly because StandIn always starts a dedicated server.
    String registries = new MinecraftServer(dir, Dist.CLIENT).run("registries");

    assertTrue(registries.contains("psi:spell_piece_material dragonmoon:trick_attack = Material[atlasLocation=minecraft:textures/atlas/blocks.png, "
        + "texture=dragonmoon:spell/trick_attack] (texture found)"), registries);
  }
}
