// Stand-in for Psi's SpellParam: a named input of a spell piece.
package vazkii.psi.api.spell;

public class SpellParam<T> {
  public final String name;

  public SpellParam(String name, int color, boolean canDisable) {
    this.name = name;
  }
}
