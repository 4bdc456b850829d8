/*
 * Declares deferred registers for Psi spell piece classes and advancement groups, and puts the
 * trick attack piece into both. The piece registry stores the class literal itself, not an
 * instance. The ATTACKS group lists, by class, the pieces it covers.
 */
package com.braleno.dragonmoon.psi.spell.base;

import com.braleno.dragonmoon.DragonMoon;
import com.braleno.dragonmoon.psi.lib.LibPieceGroups;
import com.braleno.dragonmoon.psi.lib.LibPieceNames;
import com.braleno.dragonmoon.psi.spell.trick.PieceTrickAttack;

import java.util.Arrays;
import java.util.Collection;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import vazkii.psi.api.PsiAPI;
import vazkii.psi.api.spell.SpellPiece;

public final class ModSpellPieces {

  /**
   * Entries land under the mod's namespace, so TRICK_ATTACK becomes the piece named trick_attack
   * in that namespace.
   */
  public static final DeferredRegister<Class<? extends SpellPiece>> SPELL_PIECES = DeferredRegister.create(PsiAPI.SPELL_PIECE_REGISTRY_TYPE_KEY, DragonMoon.MOD_ID);
  public static final DeferredRegister<Collection<Class<? extends SpellPiece>>> ADVANCEMENT_GROUPS = DeferredRegister.create(PsiAPI.ADVANCEMENT_GROUP_REGISTRY_KEY, DragonMoon.MOD_ID);

  /**
   * The supplier returns the class, so nothing is constructed at registration time.
   */
  public static final DeferredHolder<Class<? extends SpellPiece>, Class<PieceTrickAttack>> TRICK_ATTACK = ModSpellPieces.SPELL_PIECES.register(LibPieceNames.TRICK_ATTACK, () -> PieceTrickAttack.class);

  /**
   * Arrays.asList gives a fixed-size list. A new attack piece has to be added here as a class
   * literal as well as registered in SPELL_PIECES.
   */
  public static final DeferredHolder<Collection<Class<? extends SpellPiece>>, Collection<Class<? extends SpellPiece>>> ATTACKS =
      ModSpellPieces.ADVANCEMENT_GROUPS.register(LibPieceGroups.ATTACKS, () -> Arrays.asList(
              PieceTrickAttack.class
      ));

}
