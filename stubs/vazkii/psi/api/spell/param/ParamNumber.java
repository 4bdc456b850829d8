// Stand-in for Psi's ParamNumber: a param that takes a number.
package vazkii.psi.api.spell.param;

import vazkii.psi.api.spell.SpellParam;

public class ParamNumber extends SpellParam<Number> {
  public ParamNumber(String name, int color, boolean canDisable, boolean constant) {
    super(name, color, canDisable);
  }
}
