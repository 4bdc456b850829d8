// Stand-in for Minecraft 1.21.1's DefaultedRegistry: a registry in which a missing id gives the
// value of its default id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> extends Registry<T> {
  private final ResourceLocation defaultKey;

  public DefaultedRegistry(ResourceLocation defaultKey) {
    this.defaultKey = defaultKey;
  }

  @Override
  public T get(ResourceLocation id) {
    T value = super.get(id);
    return value == null ? super.get(defaultKey) : value;
  }
}
