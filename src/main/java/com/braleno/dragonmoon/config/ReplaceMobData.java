/*
 * Holds the aether replacement settings: a set of mob ids, a map from replacement mob id to
 * integer weight, and an integer chance. The values are filled by the Builder or by Gson from the
 * keys mobs_to_replace, replacement_mob_weights and replacement_chance. The collections are stored
 * and returned without copying, so a change made through a getter's result changes this object.
 */
package com.braleno.dragonmoon.config;

import java.util.HashSet;
import java.util.Map;

public class ReplaceMobData {

    private final HashSet<String> mobsToReplace;
    private final Map<String, Integer> replacementMobWeights;
    private final Integer replacementChance;

    private ReplaceMobData(HashSet<String> mobsToReplace, Map<String, Integer> replacementMobWeights, Integer replacementChance) {
        this.mobsToReplace = mobsToReplace;
        this.replacementMobWeights = replacementMobWeights;
        this.replacementChance = replacementChance;
    }

    public HashSet<String> getMobsToReplace() {
        return mobsToReplace;
    }

    public Map<String, Integer> getReplacementMobWeights() {
        return replacementMobWeights;
    }

    public Integer getReplacementChance() {
        return replacementChance;
    }

    /**
     * Fields that are never set stay null in the built object. Each build call creates a new
     * instance that shares the same collection references.
     */
    public static final class Builder {
        private HashSet<String> mobsToReplace;
        private Map<String, Integer> replacementMobWeights;
        private Integer replacementChance;

        public Builder mobsToReplace(HashSet<String> mobsToReplace) {
            this.mobsToReplace = mobsToReplace;
            return this;
        }

        public Builder replacementMobWeights(Map<String, Integer> replacementMobWeights) {
            this.replacementMobWeights = replacementMobWeights;
            return this;
        }

        public Builder replacementChance(Integer replacementChance) {
            this.replacementChance = replacementChance;
            return this;
        }

        public ReplaceMobData build() {
            return new ReplaceMobData(mobsToReplace, replacementMobWeights, replacementChance);
        }
    }
}
