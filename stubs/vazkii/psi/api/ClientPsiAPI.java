// Stand-in for Psi's ClientPsiAPI: the key of the client's spell piece material registry.
package vazkii.psi.api;

import net.minecraft.client.resources.model.Material;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ClientPsiAPI {
  public static final ResourceKey<Registry<Material>> SPELL_PIECE_MATERIAL =
      new ResourceKey<>(ResourceLocation.fromNamespaceAndPath("psi", "spell_piece_material"));
}
