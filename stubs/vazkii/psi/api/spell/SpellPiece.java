// Stand-in for Psi's SpellPiece: a piece of a spell with its params. The host wires a value into
// each param, as Psi wires the piece beside it on the grid; a number wired in is a constant.
package vazkii.psi.api.spell;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SpellPiece {
  public int x, y;
  public final Map<String, SpellParam<?>> params = new LinkedHashMap<>();
  private final Map<SpellParam<?>, Object> wired = new HashMap<>();

  public SpellPiece(Spell spell) {
    initParams();
  }

  public void initParams() {
  }

  public void addParam(SpellParam<?> param) {
    params.put(param.name, param);
  }

  /** Labels show only in Psi's spell programmer, which the stand-in has not. */
  public void setStatLabel(EnumSpellStat stat, StatLabel label) {
  }

  public void wire(String param, Object value) {
    wired.put(params.get(param), value);
  }

  /** The param's value when it is known while compiling: a constant number, as a Double. */
  @SuppressWarnings("unchecked")
  public <T> T getParamEvaluation(SpellParam<T> param) {
    return wired.get(param) instanceof Number n ? (T) Double.valueOf(n.doubleValue()) : null;
  }

  @SuppressWarnings("unchecked")
  public <T> T getParamValue(SpellContext context, SpellParam<T> param) {
    return (T) wired.get(param);
  }

  public void addToMetadata(SpellMetadata meta) throws SpellCompilationException {
  }

  public abstract Object execute(SpellContext context) throws SpellRuntimeException;
}
