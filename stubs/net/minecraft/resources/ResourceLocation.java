// Stand-in for Minecraft 1.21.1's ResourceLocation: a namespaced id such as "minecraft:cow".
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
    return new ResourceLocation(namespace, path);
  }

  public static ResourceLocation withDefaultNamespace(String path) {
    return new ResourceLocation("minecraft", path);
  }

  /** Null when the text is no valid id; without a namespace it is "minecraft". */
  public static ResourceLocation tryParse(String id) {
    if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) return null;
    int colon = id.indexOf(':');
    return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
  }

  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return namespace + ":" + path;
  }
}
