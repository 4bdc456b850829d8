// Stand-in for FML's mod loading, NeoForge's part of a start and no more: it finds the mod by the
// id in its neoforge.mods.toml, builds the mod's @Mod class with a mod bus, registers its
// @EventBusSubscriber classes, posts the mod-bus events of a start and loads its configs. It also
// does Mixin's part for HEAD injections: it collects them from the mod's mixin configs, and a
// stand-in target method calls them as it begins.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ModLoader {
  public final ModContainer container;
  /** The registries that the mod's DeferredRegisters filled, by registry id. */
  public final Map<ResourceLocation, Registry<?>> registries;

  /** HEAD injectors by their target, "class#method". */
  private static final Map<String, List<Method>> INJECTORS = new HashMap<>();

  public ModLoader(Dist dist) throws Exception {
    URL modsToml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
    Config mods = TomlFormat.instance().createParser().parse(modsToml);
    for (Config mixins : mods.<List<Config>>getOrElse("mixins", List.of())) {
      collectInjectors(mixins.get("config"));
    }
    String modId = mods.<List<Config>>get("mods").get(0).get("modId");
    IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    container = new ModContainer(bus);

    List<Class<?>> classes = modClasses(modsToml);
    for (Class<?> type : classes) {
      EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
      if (subscriber != null && subscriber.modid().equals(modId)) {
        (subscriber.bus() == EventBusSubscriber.Bus.MOD ? bus : NeoForge.EVENT_BUS).register(type);
      }
    }
    for (Class<?> type : classes) {
      Mod mod = type.getAnnotation(Mod.class);
      if (mod != null && mod.value().equals(modId)) {
        type.getConstructor(IEventBus.class, Dist.class, ModContainer.class).newInstance(bus, dist, container);
      }
    }

    registries = bus.post(new RegisterEvent()).getFilled();
    bus.post(new EntityAttributeModificationEvent(List.copyOf(BuiltInRegistries.ENTITY_TYPE.entries().values())));
    bus.post(new FMLCommonSetupEvent());
    for (ModConfig config : container.getConfigs()) {
      loadConfig(config);
      bus.post(new ModConfigEvent.Loading(config));
    }
  }

  /**
   * Each class that a mixin config lists: its @Mixin targets (kept in the class file only, so read
   * with ASM) and its @Inject(at = @At("HEAD")) methods, whose parameters must be the target
   * method's followed by CallbackInfoReturnable.
   */
  private static void collectInjectors(String configFile) throws Exception {
    JsonObject config;
    try (Reader in = new InputStreamReader(ModLoader.class.getResourceAsStream("/" + configFile), StandardCharsets.UTF_8)) {
      config = JsonParser.parseReader(in).getAsJsonObject();
    }
    for (JsonElement name : config.getAsJsonArray("mixins")) {
      Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
      ClassNode node = new ClassNode();
      try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
        new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
      }
      for (AnnotationNode annotation : node.invisibleAnnotations) {
        if (!annotation.desc.equals(Type.getDescriptor(Mixin.class))) continue;
        @SuppressWarnings("unchecked")
        List<String> targets = (List<String>) annotation.values.get(annotation.values.indexOf("targets") + 1);
        for (String target : targets) {
          Class<?> targetClass = Class.forName(target);
          for (Method injector : mixin.getDeclaredMethods()) {
            Inject inject = injector.getAnnotation(Inject.class);
            if (inject == null || !inject.at()[0].value().equals("HEAD")) continue;
            for (String method : inject.method()) {
              Method original = Arrays.stream(targetClass.getDeclaredMethods()).filter(m -> m.getName().equals(method)).findFirst()
                  .orElseThrow(() -> new IllegalStateException(injector + ": no method " + method + " in " + target));
              List<Class<?>> expected = new ArrayList<>(List.of(original.getParameterTypes()));
              expected.add(CallbackInfoReturnable.class);
              if (!expected.equals(List.of(injector.getParameterTypes()))) {
                throw new IllegalStateException(injector + " does not match the parameters of " + original);
              }
              injector.setAccessible(true);
              INJECTORS.computeIfAbsent(target + "#" + method, key -> new ArrayList<>()).add(injector);
            }
          }
        }
      }
    }
  }

  /** Calls the HEAD injectors of a method with a cancellable callback, until one cancels. */
  public static <R> CallbackInfoReturnable<R> callInjectors(Class<?> owner, String method, Object... args) {
    CallbackInfoReturnable<R> callback = new CallbackInfoReturnable<>(method, true);
    Object[] withCallback = Arrays.copyOf(args, args.length + 1);
    withCallback[args.length] = callback;
    for (Method injector : INJECTORS.getOrDefault(owner.getName() + "#" + method, List.of())) {
      if (callback.isCancelled()) break;
      try {
        injector.invoke(null, withCallback);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return callback;
  }

  /** The classes beside neoforge.mods.toml, in a directory or a jar, loaded without running them. */
  private static List<Class<?>> modClasses(URL modsToml) throws Exception {
    URI uri = modsToml.toURI();
    if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
    Path root = Path.of(uri).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
        String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
        classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
      }
    }
    return classes;
  }

  /**
   * Reads a SERVER config's file, serverconfig/ under the game directory, written from the
   * defaults when it is missing.
   */
  public static void loadConfig(ModConfig config) throws IOException {
    Path file = FMLPaths.GAMEDIR.get().resolve("serverconfig").resolve(config.fileName());
    if (Files.notExists(file)) {
      CommentedConfig defaults = CommentedConfig.of(LinkedHashMap::new, TomlFormat.instance());
      for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
        defaults.set(List.of(value.path), value.defaultValue);
        if (value.comment != null) defaults.setComment(List.of(value.path), " " + value.comment);
      }
      Files.createDirectories(file.getParent());
      TomlFormat.instance().createWriter().write(defaults, file, WritingMode.REPLACE);
    }
    Config read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
    for (ModConfigSpec.ConfigValue<?> value : config.spec().getValues()) {
      value.load(read.get(List.of(value.path)));
    }
  }
}
