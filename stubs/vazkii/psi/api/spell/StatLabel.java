// Stand-in for Psi's StatLabel: the per-unit rate a piece shows for a stat.
package vazkii.psi.api.spell;

public record StatLabel(int value) {
}
