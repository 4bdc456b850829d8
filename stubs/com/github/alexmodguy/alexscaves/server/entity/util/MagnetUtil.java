// Stand-in for Alex's Caves' MagnetUtil: finds the magnets of each kind near a position. Each
// search begins as Mixin leaves a method with a HEAD injection.
package com.github.alexmodguy.alexscaves.server.entity.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.ModLoader;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class MagnetUtil {
  private static final Map<ServerLevel, List<BlockPos>> ATTRACTING = new HashMap<>();
  private static final Map<ServerLevel, List<BlockPos>> REPELLING = new HashMap<>();

  /** Places a magnet block of either kind. */
  public static void placeMagnet(ServerLevel level, BlockPos pos, boolean attracting) {
    (attracting ? ATTRACTING : REPELLING).computeIfAbsent(level, key -> new ArrayList<>()).add(pos);
  }

  public static Stream<BlockPos> getNearbyAttractingMagnets(BlockPos blockpos, ServerLevel world, int range) {
    CallbackInfoReturnable<Stream<BlockPos>> callback = ModLoader.callInjectors(MagnetUtil.class, "getNearbyAttractingMagnets", blockpos, world, range);
    if (callback.isCancelled()) return callback.getReturnValue();
    return near(ATTRACTING, blockpos, world, range);
  }

  public static Stream<BlockPos> getNearbyRepellingMagnets(BlockPos blockpos, ServerLevel world, int range) {
    CallbackInfoReturnable<Stream<BlockPos>> callback = ModLoader.callInjectors(MagnetUtil.class, "getNearbyRepellingMagnets", blockpos, world, range);
    if (callback.isCancelled()) return callback.getReturnValue();
    return near(REPELLING, blockpos, world, range);
  }

  private static Stream<BlockPos> near(Map<ServerLevel, List<BlockPos>> magnets, BlockPos blockpos, ServerLevel world, int range) {
    return magnets.getOrDefault(world, List.of()).stream().filter(magnet -> magnet.distSqr(blockpos) <= (double) range * range);
  }
}
