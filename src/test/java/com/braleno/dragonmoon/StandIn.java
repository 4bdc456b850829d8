package com.braleno.dragonmoon;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in server, started once for a test class (each class runs in a JVM of its own). */
abstract class StandIn {
  @TempDir
  static Path dir;
  static MinecraftServer server;

  @BeforeAll
  static void start() throws Exception {
    server = new MinecraftServer(dir, Dist.DEDICATED_SERVER);
  }

  static String run(String command) {
    return server.run(command);
  }

  static Path json(String name) {
    return dir.resolve("config/dragonmoon/" + name + ".json");
  }

  /** Writes dragonmoon-server.toml and the three JSON files, then reloads them. */
  static void configure(String toml, String genericBuffs, String cull, String replace) throws IOException {
    Files.writeString(dir.resolve("serverconfig/dragonmoon-server.toml"), toml);
    Files.writeString(json("generic_mobs_to_buff"), genericBuffs);
    Files.writeString(json("mobs_to_cull"), cull);
    Files.writeString(json("mobs_to_replace_in_aether"), replace);
    run("reload");
  }
}
