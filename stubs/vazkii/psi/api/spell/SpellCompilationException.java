// Stand-in for Psi's SpellCompilationException: a compile error's message key and grid place.
package vazkii.psi.api.spell;

public class SpellCompilationException extends Exception {
  public final int x, y;

  public SpellCompilationException(String message, int x, int y) {
    super(message);
    this.x = x;
    this.y = y;
  }
}
