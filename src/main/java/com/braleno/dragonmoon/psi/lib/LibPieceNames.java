/*
 * Holds registry path strings shared by piece and material registrations.
 */
package com.braleno.dragonmoon.psi.lib;

public final class LibPieceNames {

  public static final String
      TRICK_ATTACK = "trick_attack"
  ;

}
