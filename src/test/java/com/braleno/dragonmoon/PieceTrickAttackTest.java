/*
 * Sends cast commands to the shared server and checks the text it reports for compiling and
 * casting a damage trick.
 */
package com.braleno.dragonmoon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PieceTrickAttackTest extends StandIn {
  @Test
  void compilingAddsPotencyAndCostPerPointOfPositiveDamage() {
    // A damage of 2.5 reports potency 37 and cost 50.
    assertTrue(run("cast 2.5 5").contains("compiled: potency 37 cost 50"));
    assertTrue(run("cast 0 5").contains("compile error: psi.spellerror.nonpositivevalue"));
  }

  @Test
  void castingDealsMagicDamageFromTheCasterWithinTheRadius() {
    assertTrue(run("cast 4 5").contains("target health 20.0 -> 16.0, minecraft:magic damage caused by the caster"));
    // A second argument of 40 falls outside the radius, while 5 falls inside it.
    assertTrue(run("cast 4 40").contains("runtime error: psi.spellerror.outsideradius"));
  }
}
