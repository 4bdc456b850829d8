// Stand-in for Psi's SpellRuntimeException: a cast's error message key.
package vazkii.psi.api.spell;

public class SpellRuntimeException extends Exception {
  public SpellRuntimeException(String message) {
    super(message);
  }
}
