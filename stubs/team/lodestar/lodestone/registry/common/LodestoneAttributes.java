// Stand-in for Lodestone's LodestoneAttributes: its attribute register and magic resistance.
package team.lodestar.lodestone.registry.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LodestoneAttributes {
  public static final DeferredRegister<Attribute> ATTRIBUTES =
      DeferredRegister.create(new ResourceKey<Registry<Attribute>>(ResourceLocation.withDefaultNamespace("attribute")), "lodestone");
  public static final DeferredHolder<Attribute, Attribute> MAGIC_RESISTANCE =
      ATTRIBUTES.register("magic_resistance", () -> new Attribute("lodestone:magic_resistance", 0));
}
