// Stand-in for the Minecraft 1.21.1 server under NeoForge: it starts the mod through the stand-in
// loader, keeps a level per dimension, runs queued tasks on its next tick and takes typed
// commands from standard input, one a line, until the input ends.
// Arguments: [--client] [game directory], the directory "run" by default.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;

public class MinecraftServer implements Executor {
  /** The entities that joined a level during the current command. */
  public final List<Entity> joined = new ArrayList<>();
  private final Queue<Runnable> tasks = new ArrayDeque<>();
  private final Map<String, ServerLevel> levels = new HashMap<>();
  private final ModLoader loader;

  public static void main(String[] args) throws Exception {
    List<String> rest = new ArrayList<>(List.of(args));
    Dist dist = rest.remove("--client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    MinecraftServer server = new MinecraftServer(Path.of(rest.isEmpty() ? "run" : rest.get(0)), dist);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      System.out.print(server.run(line));
      System.out.flush();
    }
  }

  public MinecraftServer(Path gameDir, Dist dist) throws Exception {
    FMLPaths.loadAbsolutePaths(gameDir);
    loader = new ModLoader(dist);
  }

  @Override
  public void execute(Runnable task) {
    tasks.add(task);
  }

  public void tickServer() {
    List<Runnable> due = new ArrayList<>(tasks);
    tasks.clear();
    due.forEach(Runnable::run);
  }

  public ServerLevel getLevel(String dimension) {
    return levels.computeIfAbsent(dimension, id -> new ServerLevel(this, new ResourceKey<>(ResourceLocation.tryParse(id))));
  }

  /** Runs one typed command and gives what it prints. */
  public String run(String command) {
    String[] words = command.trim().split("\\s+");
    StringBuilder out = new StringBuilder();
    joined.clear();
    try {
      switch (words[0]) {
        case "" -> { }
        case "registries" -> loader.registries.forEach((registry, entries) -> entries.entries().forEach(
            (id, value) -> out.append(registry).append(' ').append(id).append(" = ").append(value).append('\n')));
        default -> out.append("unknown command: ").append(words[0]).append('\n');
      }
    } catch (Exception e) {
      out.append("error: ").append(e).append('\n');
    }
    return out.toString();
  }
}
