/*
 * Defines a spell trick that deals magic damage to a target entity, with the amount taken from a
 * number parameter. At compile time addToMetadata evaluates the number, rejects missing or
 * non-positive values and scales potency and cost from it. At cast time execute reads both
 * parameters and passes them to attack, which checks the target and radius before hurting it.
 */
package com.braleno.dragonmoon.psi.spell.trick;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import vazkii.psi.api.spell.EnumSpellStat;
import vazkii.psi.api.spell.Spell;
import vazkii.psi.api.spell.SpellCompilationException;
import vazkii.psi.api.spell.SpellContext;
import vazkii.psi.api.spell.SpellMetadata;
import vazkii.psi.api.spell.SpellParam;
import vazkii.psi.api.spell.SpellRuntimeException;
import vazkii.psi.api.spell.StatLabel;
import vazkii.psi.api.spell.param.ParamEntity;
import vazkii.psi.api.spell.param.ParamNumber;
import vazkii.psi.api.spell.piece.PieceTrick;

public class PieceTrickAttack extends PieceTrick {

  SpellParam<Entity> target;
  SpellParam<Number> number;

  public PieceTrickAttack(Spell spell) {
    super(spell);
    // The label factors 15 and 20 match the per-damage multipliers applied in addToMetadata.
    setStatLabel(EnumSpellStat.POTENCY, new StatLabel(15));
    setStatLabel(EnumSpellStat.COST, new StatLabel(20));
  }

  public void initParams() {
    addParam(target = new ParamEntity("psi.spellparam.target", 0xD2CC2A, false, false));
    // The number parameter's last flag is true, unlike the target's. addToMetadata depends on
    // being able to evaluate this value during compilation.
    addParam(number = new ParamNumber("psi.spellparam.number", 0xD22A2A, false, true));
  }

  @Override
  public void addToMetadata(SpellMetadata meta) throws SpellCompilationException {
    super.addToMetadata(meta);
    // Worked example: a damage of 2.5 gives potency (int) 37.5 = 37 and cost 50. A damage of 2.0
    // gives 30 and 40.
    Double damageVal = (Double) getParamEvaluation(number);
    if (damageVal != null && !(damageVal <= 0)) {
      meta.addStat(EnumSpellStat.POTENCY, (int) (damageVal * 15));
      meta.addStat(EnumSpellStat.COST, (int) (damageVal * 20));
    } else {
      // A null evaluation, zero or a negative amount all end up here, and the error is reported at
      // this piece's grid position.
      throw new SpellCompilationException("psi.spellerror.nonpositivevalue", x, y);
    }
  }

  public static void attack(SpellContext context, Entity targetVal, float damageVal) throws SpellRuntimeException {
    Player caster = context.caster;

    // The target and radius checks both throw before any damage is dealt.
    context.verifyEntity(targetVal);

    if (!context.isInRadius(targetVal)) {
      throw new SpellRuntimeException("psi.spellerror.outsideradius");
    }

    // The damage uses the MAGIC damage type with the caster as the attacker, and the float amount
    // is passed through unscaled.
    targetVal.hurt(
            targetVal.damageSources().source(DamageTypes.MAGIC, caster),
            damageVal
    );
  }

  public Object execute(SpellContext context) throws SpellRuntimeException {
    Entity targetVal = getParamValue(context, target);
    float damageVal = getParamValue(context, number).floatValue();

    attack(context, targetVal, damageVal);

    // The trick yields no value to the rest of the spell.
    return null;
  }

}
