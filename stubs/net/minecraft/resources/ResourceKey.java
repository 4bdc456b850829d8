// Stand-in for Minecraft 1.21.1's ResourceKey: the id of an entry, a registry or a dimension.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
