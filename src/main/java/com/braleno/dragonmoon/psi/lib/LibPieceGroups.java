/*
 * Holds string ids used to register spell piece advancement groups.
 */
package com.braleno.dragonmoon.psi.lib;

public final class LibPieceGroups {

  public static final String
      ATTACKS = "attacks"
  ;

}
