// Stand-in for Psi's EnumSpellStat: the stats a spell sums while compiling.
package vazkii.psi.api.spell;

public enum EnumSpellStat {
  COMPLEXITY,
  POTENCY,
  COST
}
