// Stand-in for Minecraft 1.21.1's BuiltInRegistries: every registry by its id, and the game's
// entity types with their 1.21.1 base attributes (pig is the default type).
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class BuiltInRegistries {
  private static final Map<ResourceLocation, Registry<?>> REGISTRY = new LinkedHashMap<>();
  public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = new DefaultedRegistry<>(ResourceLocation.withDefaultNamespace("pig"));

  static {
    REGISTRY.put(ResourceLocation.withDefaultNamespace("entity_type"), ENTITY_TYPE);
    // Only nine types are registered, where the game registers every entity type; each carries
    // only the attributes listed here, fewer than the game's, which also include knockback
    // resistance and, for mobs, follow range.
    mob("cow", 10, 0.2);
    mob("pig", 10, 0.25);
    mob("sheep", 8, 0.23);
    mob("chicken", 4, 0.25);
    mob("villager", 20, 0.5);
    mob("creeper", 20, 0.25);
    mob("zombie", 20, 0.23, Attributes.ATTACK_DAMAGE, 3.0, Attributes.ARMOR, 2.0);
    mob("bee", 10, 0.3, Attributes.FLYING_SPEED, 0.6, Attributes.ATTACK_DAMAGE, 2.0);
    ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace("player"),
        new EntityType<>(Player::new, attributes(20, 0.1, Attributes.ATTACK_DAMAGE, 1.0)));
  }

  @SuppressWarnings("unchecked")
  public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
    return (Registry<T>) REGISTRY.computeIfAbsent(key.location(), id -> new Registry<>());
  }

  private static void mob(String id, double maxHealth, double movementSpeed, Object... more) {
    ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(id), new EntityType<>(Mob::new, attributes(maxHealth, movementSpeed, more)));
  }

  /** Every living entity has max health, movement speed, armor and armor toughness. */
  @SuppressWarnings("unchecked")
  private static Map<Holder<Attribute>, Double> attributes(double maxHealth, double movementSpeed, Object... more) {
    Map<Holder<Attribute>, Double> base = new LinkedHashMap<>();
    base.put(Attributes.MAX_HEALTH, maxHealth);
    base.put(Attributes.MOVEMENT_SPEED, movementSpeed);
    base.put(Attributes.ARMOR, 0.0);
    base.put(Attributes.ARMOR_TOUGHNESS, 0.0);
    for (int i = 0; i < more.length; i += 2) {
      base.put((Holder<Attribute>) more[i], (Double) more[i + 1]);
    }
    return base;
  }
}
