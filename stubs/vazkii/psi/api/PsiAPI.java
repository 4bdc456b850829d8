// Stand-in for Psi's PsiAPI: the keys of Psi's spell piece and advancement group registries.
package vazkii.psi.api;

import java.util.Collection;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import vazkii.psi.api.spell.SpellPiece;

public class PsiAPI {
  public static final ResourceKey<Registry<Class<? extends SpellPiece>>> SPELL_PIECE_REGISTRY_TYPE_KEY =
      new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("psi", "spell_piece_registry"));
  public static final ResourceKey<Registry<Collection<Class<? extends SpellPiece>>>> ADVANCEMENT_GROUP_REGISTRY_KEY =
      new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("psi", "advancement_group_registry"));
}
