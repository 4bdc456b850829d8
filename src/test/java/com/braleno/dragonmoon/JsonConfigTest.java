/*
 * Checks, for the buff, cull and Aether replacement JSON files, that reload applies a written
 * file, falls back to the defaults on an empty or unparsable one, and leaves whatever text is in
 * the file untouched.
 */
package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Each reader: the file written at the start gives the defaults, an empty or broken one too. */
class JsonConfigTest extends StandIn {
  @Test
  void genericBuffs() throws IOException {
    check("generic_mobs_to_buff", "{\"minecraft:pig\": {\"max_health\": 10.0}}", "spawn minecraft:overworld minecraft:pig",
        "health 20.0/20.0", "health 10.0/10.0");
  }

  @Test
  void culling() throws IOException {
    check("mobs_to_cull", "{\"mobs_to_cull\": {\"minecraft:pig\": 100}}", "spawn minecraft:overworld minecraft:pig",
        "minecraft:pig in minecraft:overworld at 0.0 -256.0", "minecraft:pig in minecraft:overworld at 0.0 64.0");
  }

  @Test
  void aetherReplacement() throws IOException {
    check("mobs_to_replace_in_aether", "{\"mobs_to_replace\": [], \"replacement_mob_weights\": {}, \"replacement_chance\": 0}",
        "spawn aether:the_aether minecraft:cow", "minecraft:cow in aether:the_aether at 0.0 64.0", "minecraft:creeper");
  }

  private static void check(String name, String written, String spawn, String fromFile, String fromDefaults) throws IOException {
    // Before any write, the file created at start yields the default behaviour.
    assertTrue(run(spawn).contains(fromDefaults));
    for (String text : List.of(written, "", "not json")) {
      Files.writeString(json(name), text);
      run("reload");
      String spawned = run(spawn);
      // Identity comparison is enough here, because the list holds the very string object passed
      // as written.
      assertTrue(spawned.contains(text == written ? fromFile : fromDefaults), text + " gave " + spawned);
      // Reading an empty or broken file must not replace it with the defaults.
      assertEquals(text, Files.readString(json(name)));
    }
  }
}
