// Stand-in for Psi's ParamEntity: a param that takes an entity.
package vazkii.psi.api.spell.param;

import net.minecraft.world.entity.Entity;

import vazkii.psi.api.spell.SpellParam;

public class ParamEntity extends SpellParam<Entity> {
  public ParamEntity(String name, int color, boolean canDisable, boolean constant) {
    super(name, color, canDisable);
  }
}
