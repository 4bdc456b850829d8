/*
 * Holder for a map from mob id to integer, set through its Builder; the map is stored and returned
 * as passed in, without copying.
 */
package com.braleno.dragonmoon.config;

import java.util.Map;

public class CullMobData {
	private final Map<String, Integer> mobsToCull;

	private CullMobData(Map<String, Integer> mobsToCull) {
		this.mobsToCull = mobsToCull;
	}

	public Map<String, Integer> getMobsToCull() {
		return mobsToCull;
	}

	public static final class Builder {
		private Map<String, Integer> mobsToCull;

		public Builder mobsToCull(Map<String, Integer> mobsToCull) {
			this.mobsToCull = mobsToCull;
			return this;
		}

		public CullMobData build() {
			return new CullMobData(mobsToCull);
		}

	}
}
