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

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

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
        case "spawn", "load" -> {
          EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(words[2]));
          if (type == null) {
            out.append("unknown entity type: ").append(words[2]).append('\n');
            break;
          }
          ServerLevel level = getLevel(words[1]);
          Entity entity = type.create(level);
          boolean at = words.length > 5;
          entity.setPos(at ? Double.parseDouble(words[3]) : 0, at ? Double.parseDouble(words[4]) : 64, at ? Double.parseDouble(words[5]) : 0);
          if (words[0].equals("load")) {
            level.addEntity(entity, true);
          } else {
            spawn(level, entity);
            tickServer();
          }
        }
        case "reload" -> {
          for (ModConfig config : loader.container.getConfigs()) {
            ModLoader.loadConfig(config);
            loader.container.getEventBus().post(new ModConfigEvent.Reloading(config));
          }
        }
        default -> out.append("unknown command: ").append(words[0]).append('\n');
      }
    } catch (Exception e) {
      out.append("error: ").append(e).append('\n');
    }
    for (Entity entity : joined) {
      out.append(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType())).append(" in ").append(entity.level().dimension().location())
          .append(" at ").append(entity.getX()).append(' ').append(entity.getY()).append(' ').append(entity.getZ());
      if (entity instanceof LivingEntity living) {
        out.append(" health ").append(living.getHealth()).append('/').append(living.getMaxHealth());
        living.getAttributes().forEach((attribute, instance) -> out.append(' ').append(attribute.value().name()).append('=').append(instance.getValue()));
      }
      out.append('\n');
    }
    return out.toString();
  }

  /** A natural spawn: a mob's spawn is finalized unless FinalizeSpawnEvent is cancelled. */
  public void spawn(ServerLevel level, Entity entity) {
    if (entity instanceof Mob mob) {
      DifficultyInstance difficulty = level.getCurrentDifficultyAt(mob.blockPosition());
      FinalizeSpawnEvent event = new FinalizeSpawnEvent(mob, level, mob.getX(), mob.getY(), mob.getZ(), difficulty, MobSpawnType.NATURAL, null, null);
      if (NeoForge.EVENT_BUS.post(event).isCanceled()) return;
      mob.finalizeSpawn(level, difficulty, MobSpawnType.NATURAL, null);
    }
    level.addFreshEntity(entity);
  }
}
