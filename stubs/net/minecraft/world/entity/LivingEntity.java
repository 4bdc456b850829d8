// Stand-in for Minecraft 1.21.1's LivingEntity: attributes from its type, and health kept within
// 0 and max health.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
  private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
  private float health;
  private DamageSource lastDamageSource;

  public LivingEntity(EntityType<?> type, Level level) {
    super(type, level);
    type.attributes.forEach((attribute, base) -> attributes.put(attribute, new AttributeInstance(attribute, base)));
    health = getMaxHealth();
  }

  public AttributeInstance getAttribute(Holder<Attribute> attribute) {
    return attributes.get(attribute);
  }

  public Map<Holder<Attribute>, AttributeInstance> getAttributes() {
    return attributes;
  }

  public float getMaxHealth() {
    return (float) getAttribute(Attributes.MAX_HEALTH).getValue();
  }

  public float getHealth() {
    return health;
  }

  public void setHealth(float health) {
    this.health = Math.max(0, Math.min(health, getMaxHealth()));
  }

  public DamageSource getLastDamageSource() {
    return lastDamageSource;
  }

  @Override
  public boolean hurt(DamageSource source, float amount) {
    // Health drops by the full amount and the call always returns true, unlike Minecraft, which
    // first lowers damage by armor and ignores hits during invulnerability.
    lastDamageSource = source;
    setHealth(health - amount);
    return true;
  }
}
