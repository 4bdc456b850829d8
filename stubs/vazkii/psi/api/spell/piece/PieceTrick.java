// Stand-in for Psi's PieceTrick: a piece that acts on the world; each trick adds 1 complexity.
package vazkii.psi.api.spell.piece;

import vazkii.psi.api.spell.EnumSpellStat;
import vazkii.psi.api.spell.Spell;
import vazkii.psi.api.spell.SpellCompilationException;
import vazkii.psi.api.spell.SpellMetadata;
import vazkii.psi.api.spell.SpellPiece;

public abstract class PieceTrick extends SpellPiece {
  public PieceTrick(Spell spell) {
    super(spell);
  }

  @Override
  public void addToMetadata(SpellMetadata meta) throws SpellCompilationException {
    meta.addStat(EnumSpellStat.COMPLEXITY, 1);
  }
}
