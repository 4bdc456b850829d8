// Stand-in for Psi's Spell: the spell that a piece belongs to.
package vazkii.psi.api.spell;

public class Spell {
}
