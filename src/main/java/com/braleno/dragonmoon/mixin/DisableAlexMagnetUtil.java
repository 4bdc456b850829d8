/*
 * Makes the targeted MagnetUtil class report no nearby magnets. Both nearby-magnet lookups are
 * cancelled on entry, so callers get an empty stream of positions whatever the position, level or
 * range.
 */
package com.braleno.dragonmoon.mixin;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Prevents the behavior of Magnet blocks from Alex's Caves by reporting no nearby magnets,
 * including:
 * <ul>
 *   <li>Attracting entities</li>
 *   <li>Repelling entities</li>
 * </ul>
 */
@Mixin(targets = "com.github.alexmodguy.alexscaves.server.entity.util.MagnetUtil")
public class DisableAlexMagnetUtil {

  /**
   * Injecting at HEAD with cancellable set lets setReturnValue end the original method before any
   * of its body runs.
   */
  @Inject(method = "getNearbyAttractingMagnets",
          at = @At("HEAD"),
          cancellable = true)
  private static void cancelNearbyAttractingMagnets(BlockPos blockpos, ServerLevel world, int range, CallbackInfoReturnable<Stream<BlockPos>> cir) {
    // A fresh empty stream is returned on every call, so none of the arguments has any effect on
    // the result.
    cir.setReturnValue(Stream.empty());
  }

  @Inject(method = "getNearbyRepellingMagnets",
          at = @At("HEAD"),
          cancellable = true)
  private static void cancelNearbyRepellingMagnets(BlockPos blockpos, ServerLevel world, int range, CallbackInfoReturnable<Stream<BlockPos>> cir) {
    cir.setReturnValue(Stream.empty());
  }

}
