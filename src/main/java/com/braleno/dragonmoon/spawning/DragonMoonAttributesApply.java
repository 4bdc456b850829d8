/*
 * When the mod bus fires the attribute modification event, adds Lodestone's magic resistance
 * attribute to every entity type the event offers. This lets the buff code find a magic resistance
 * instance on mobs.
 */
package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.DragonMoon;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

import team.lodestar.lodestone.registry.common.LodestoneAttributes;

@EventBusSubscriber(modid = DragonMoon.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class DragonMoonAttributesApply {

  @SubscribeEvent
  public static void applyAttributes(EntityAttributeModificationEvent event) {
    DragonMoon.LOGGER.info("DragonMoon: Applying Attributes");
    event.getTypes().forEach(e -> {
      for (DeferredHolder<Attribute, ? extends Attribute> entry : LodestoneAttributes.ATTRIBUTES.getEntries()) {
        // Matching is by path only and ignores the namespace. The attribute list is rescanned for
        // each entity type.
        if(entry.getId().getPath().equals("magic_resistance")) {
          event.add(e, entry);
        }
      }
    });
  }
}
