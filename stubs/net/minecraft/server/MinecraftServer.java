// Stand-in for the Minecraft 1.21.1 server under NeoForge: it starts the mod through the stand-in
// loader, keeps a level per dimension, runs queued tasks on its next tick and takes typed
// commands from standard input, one a line, until the input ends.
// Arguments: [--client] [game directory], the directory "run" by default.
package net.minecraft.server;

import com.github.alexmodguy.alexscaves.server.entity.util.MagnetUtil;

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

import net.minecraft.client.resources.model.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

import vazkii.psi.api.PsiAPI;
import vazkii.psi.api.spell.EnumSpellStat;
import vazkii.psi.api.spell.Spell;
import vazkii.psi.api.spell.SpellCompilationException;
import vazkii.psi.api.spell.SpellContext;
import vazkii.psi.api.spell.SpellMetadata;
import vazkii.psi.api.spell.SpellPiece;
import vazkii.psi.api.spell.SpellRuntimeException;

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

  /**
   * Here a tick only drains the queue, running the tasks queued before it started; the game's
   * tickServer takes a BooleanSupplier and ticks every level.
   */
  public void tickServer() {
    List<Runnable> due = new ArrayList<>(tasks);
    tasks.clear();
    due.forEach(Runnable::run);
  }

  /**
   * Any dimension id gets a level made on first use; the game's getLevel takes a ResourceKey and
   * gives null for a dimension it does not have.
   */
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
            (id, value) -> out.append(registry).append(' ').append(id).append(" = ").append(value).append(texture(value)).append('\n')));
        case "spawn", "load", "generate" -> {
          EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getOptional(ResourceLocation.tryParse(words[2])).orElse(null);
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
            spawn(words[0].equals("generate") ? new WorldGenRegion(level) : level, entity);
            tickServer();
          }
        }
        case "cast" -> cast(Double.parseDouble(words[1]), Double.parseDouble(words[2]), out);
        case "magnet" -> MagnetUtil.placeMagnet(getLevel("minecraft:overworld"), blockPos(words, 2), words[1].equals("attracting"));
        case "magnets" -> {
          BlockPos pos = blockPos(words, 1);
          int range = Integer.parseInt(words[4]);
          ServerLevel overworld = getLevel("minecraft:overworld");
          out.append("attracting: ").append(MagnetUtil.getNearbyAttractingMagnets(pos, overworld, range).toList()).append('\n');
          out.append("repelling: ").append(MagnetUtil.getNearbyRepellingMagnets(pos, overworld, range).toList()).append('\n');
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

  private static BlockPos blockPos(String[] words, int first) {
    return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
  }

  /** Whether a material's texture is found on the class path. */
  private static String texture(Object value) {
    if (!(value instanceof Material material)) return "";
    ResourceLocation texture = material.texture();
    String path = "/assets/" + texture.namespace() + "/textures/" + texture.getPath() + ".png";
    return MinecraftServer.class.getResource(path) != null ? " (texture found)" : " (texture missing)";
  }

  /**
   * A player at 0 64 0 in the overworld casts a spell whose trick_attack piece has the damage
   * wired as a constant number and, as target, a zombie spawned that many blocks away.
   */
  private void cast(double damage, double distance, StringBuilder out) throws Exception {
    ServerLevel overworld = getLevel("minecraft:overworld");
    Player caster = (Player) BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.withDefaultNamespace("player")).create(overworld);
    caster.setPos(0, 64, 0);
    LivingEntity target = (LivingEntity) BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.withDefaultNamespace("zombie")).create(overworld);
    target.setPos(distance, 64, 0);
    spawn(overworld, target);

    SpellPiece piece = BuiltInRegistries.get(PsiAPI.SPELL_PIECE_REGISTRY_TYPE_KEY)
        .get(ResourceLocation.fromNamespaceAndPath("dragonmoon", "trick_attack")).getConstructor(Spell.class).newInstance(new Spell());
    piece.wire("psi.spellparam.number", damage);
    piece.wire("psi.spellparam.target", target);
    SpellMetadata meta = new SpellMetadata();
    try {
      piece.addToMetadata(meta);
      out.append("compiled: potency ").append(meta.getStat(EnumSpellStat.POTENCY)).append(" cost ").append(meta.getStat(EnumSpellStat.COST)).append('\n');
    } catch (SpellCompilationException e) {
      out.append("compile error: ").append(e.getMessage()).append('\n');
      return;
    }
    SpellContext context = new SpellContext();
    context.caster = caster;
    float before = target.getHealth();
    try {
      piece.execute(context);
      DamageSource source = target.getLastDamageSource();
      out.append("target health ").append(before).append(" -> ").append(target.getHealth()).append(", ").append(source.type().location())
          .append(" damage caused by ").append(source.causingEntity() == caster ? "the caster" : source.causingEntity()).append('\n');
    } catch (SpellRuntimeException e) {
      out.append("runtime error: ").append(e.getMessage()).append('\n');
    }
  }

  /**
   * A spawn through a level or, as in chunk generation, a world-gen region of it: a mob's spawn is
   * finalized unless FinalizeSpawnEvent is cancelled.
   */
  public void spawn(ServerLevelAccessor level, Entity entity) {
    if (entity instanceof Mob mob) {
      DifficultyInstance difficulty = level.getCurrentDifficultyAt(mob.blockPosition());
      // The spawn type is NATURAL even for the generate command, where the game's chunk generation
      // passes CHUNK_GENERATION.
      FinalizeSpawnEvent event = new FinalizeSpawnEvent(mob, level, mob.getX(), mob.getY(), mob.getZ(), difficulty, MobSpawnType.NATURAL, null, null);
      // Cancelling here also keeps the mob out of the level; in NeoForge a cancelled
      // FinalizeSpawnEvent only skips finalizeSpawn, and stopping the spawn takes
      // setSpawnCancelled.
      if (NeoForge.EVENT_BUS.post(event).isCanceled()) return;
      mob.finalizeSpawn(level, difficulty, MobSpawnType.NATURAL, null);
    }
    level.addFreshEntity(entity);
  }
}
