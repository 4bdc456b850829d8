/*
 * Replaces configured mobs spawning in the Aether dimension with a weighted random pick from
 * config. replaceMob checks the dimension, the configured mob set and a percent roll, then calls
 * replaceWithRandomMob, which resolves a replacement type and queues its spawn on the server
 * thread. When a type resolves, the original mob is moved far below the world instead of being
 * removed. Every roll uses one shared Random.
 */
package com.braleno.dragonmoon.spawning;

import com.braleno.dragonmoon.config.ReplaceAetherMobsConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public class RandomAetherMobReplace {

	private static final Random RANDOM = new Random();

	/**
	 * Walks the entries, subtracting each weight from a roll in [0, total) until the roll falls
	 * under one. For {a=3, b=1}, the total is 4: a roll of 2 returns a, and a roll of 3 skips a
	 * (3-3=0) and returns b because 0 < 1. A zero total makes nextInt throw.
	 */
	public static String weightedRandom(Map<String, Integer> map) {
		int totalWeight = map.values().stream().mapToInt(Integer::intValue).sum();
		int random = RANDOM.nextInt(totalWeight);

		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			if (random < entry.getValue()) {
				return entry.getKey();
			}
			random -= entry.getValue();
		}

		return null;
	}

	public static boolean replaceMob(Mob mob, FinalizeSpawnEvent event) {
		String mobName = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
		String dimensionName = mob.level().dimension().location().toString();

		HashSet<String> mobsToReplace = ReplaceAetherMobsConfig.getReplaceMobData().getMobsToReplace();
		Integer replaceChance = ReplaceAetherMobsConfig.getReplaceMobData().getReplacementChance();

		if (dimensionName.equals("aether:the_aether") && mobsToReplace.contains(mobName) &&
				RANDOM.nextInt(100) < replaceChance) {
			boolean mobWasReplaced = replaceWithRandomMob(mob, event, mobName);
			// True means only that the type resolved; the actual spawn happens later and can still
			// be cancelled.
			if (mobWasReplaced) {
				// Teleport the original mob to the void to "despawn" it
				mob.setPos(mob.getX(), -256, mob.getZ());
				return true;
			}
		}

		return false;
	}

	private static boolean replaceWithRandomMob(Mob mob, FinalizeSpawnEvent event, String mobName) {
		String replacementMob = weightedRandom(ReplaceAetherMobsConfig.getReplaceMobData().getReplacementMobWeights());
		ResourceLocation mobResourceLocation = ResourceLocation.tryParse(replacementMob);
		EntityType<?> newMob = BuiltInRegistries.ENTITY_TYPE.getOptional(mobResourceLocation).orElse(null);

		if (newMob == null) {
			return false;
		}

		// The position and difficulty are read now, so the deferred task uses the original mob's
		// spot.
		BlockPos pos = mob.blockPosition();
		ServerLevel levelRef = event.getLevel().getLevel();
		DifficultyInstance difficulty = levelRef.getCurrentDifficultyAt(pos);
		// Queuing this on the server spawns the replacement after the current spawn event
		// finishes, not inside it.
		levelRef.getServer().execute(() -> {
			Mob replacement = (Mob) newMob.create(levelRef);
			if (replacement != null) {
				replacement.moveTo(pos, 0.0f, 0.0f);
				// Post a FinalizeSpawnEvent for the replacement so other listeners see it
				FinalizeSpawnEvent newMobSpawnEvent = new FinalizeSpawnEvent(replacement, levelRef, replacement.getX(), replacement.getY(), replacement.getZ(), difficulty, MobSpawnType.NATURAL, null, null);
				NeoForge.EVENT_BUS.post(newMobSpawnEvent);
				// If a listener cancels this event, no replacement is added, but the original mob
				// has still been moved away.
				if (!newMobSpawnEvent.isCanceled()) {
					replacement.finalizeSpawn(levelRef, difficulty, MobSpawnType.NATURAL, null);
					levelRef.addFreshEntity(replacement);
				}
			}
		});

		return true;
	}
}
