// Stand-in for Minecraft 1.21.1's AttributeInstance: one entity's attribute, its base value and
// its modifiers by id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
  private final double baseValue;
  private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

  public AttributeInstance(Holder<Attribute> attribute, double baseValue) {
    this.baseValue = baseValue;
  }

  /** A modifier with the same id takes the old one's place. */
  public void addOrReplacePermanentModifier(AttributeModifier modifier) {
    modifiers.put(modifier.id(), modifier);
  }

  /** Added amounts first, then each multiplied total scales the sum by 1 + its amount. */
  public double getValue() {
    double value = baseValue;
    for (AttributeModifier modifier : modifiers.values()) {
      if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) value += modifier.amount();
    }
    for (AttributeModifier modifier : modifiers.values()) {
      if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + modifier.amount();
    }
    return value;
  }
}
