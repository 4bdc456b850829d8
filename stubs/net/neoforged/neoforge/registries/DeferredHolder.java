// Stand-in for NeoForge's DeferredHolder: an entry's id and its value, made once when first asked.
package net.neoforged.neoforge.registries;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
  private final ResourceLocation id;
  private final Supplier<T> value;

  DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) {
    this.id = id;
    this.value = Suppliers.memoize(factory::get);
  }

  public ResourceLocation getId() {
    return id;
  }

  @Override
  public T get() {
    return value.get();
  }

  @Override
  public R value() {
    return get();
  }
}
