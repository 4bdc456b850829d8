/*
 * Registers client-only render materials for spell pieces in the Psi API's spell piece material
 * registry. Each material uses the same registry name as its spell piece.
 */
package com.braleno.dragonmoon.psi.client.render.spell;

import com.braleno.dragonmoon.DragonMoon;
import com.braleno.dragonmoon.psi.lib.LibPieceNames;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import vazkii.psi.api.ClientPsiAPI;

@OnlyIn(Dist.CLIENT)
public class SpellPieceMaterial {

  /**
   * Entries are created only once this register is added to the mod event bus. Registering under
   * LibPieceNames.TRICK_ATTACK pairs this material with the spell piece registered under the same
   * name.
   */
  public static final DeferredRegister<Material> SPELL_PIECE_MATERIAL = DeferredRegister.create(ClientPsiAPI.SPELL_PIECE_MATERIAL, DragonMoon.MOD_ID);

  /**
   * The texture is taken from the block atlas at dragonmoon:spell/trick_attack.
   */
  public static final DeferredHolder<Material, Material> TRICK_ATTACK = SPELL_PIECE_MATERIAL.register(
          LibPieceNames.TRICK_ATTACK,
          () -> new Material(InventoryMenu.BLOCK_ATLAS, ResourceLocation.fromNamespaceAndPath(DragonMoon.MOD_ID, "spell/trick_attack"))
  );

}
