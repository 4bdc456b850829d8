/*
 * Loads the aether mob replacement settings as a single ReplaceMobData object from
 * config/dragonmoon/mobs_to_replace_in_aether.json, using the same load-or-create steps as the
 * generic buff config. If the file is missing, the defaults are written first. A null or failed
 * read falls back to the defaults. Each reload replaces the static reference instead of changing
 * the object in place.
 */
package com.braleno.dragonmoon.config;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class ReplaceAetherMobsConfig {

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setPrettyPrinting().create();
    
	/**
	 * Starts as an object whose three fields are all null, so getReplaceMobData returns nulls
	 * until reloadConfig has run.
	 */
	private static ReplaceMobData MOBS_TO_REPLACE = new ReplaceMobData.Builder().build();

	private static final ReplaceMobData DEFAULT_MOBS_TO_REPLACE = new ReplaceMobData.Builder()
		.mobsToReplace(new HashSet<String>(Set.of("minecraft:cow", "minecraft:sheep", "minecraft:pig", "minecraft:chicken", "minecraft:villager")))
		.replacementMobWeights(Map.of("minecraft:creeper", 1))
		.replacementChance(100)
		.build();
	
	public static void reloadConfig() {
		// A caller holding an earlier result keeps the old object. After any fallback, the stored
		// reference is DEFAULT_MOBS_TO_REPLACE itself.
		MOBS_TO_REPLACE = getConfigData("mobs_to_replace_in_aether", DEFAULT_MOBS_TO_REPLACE);
	}

	private static <T> T getOrCreateConfigFile(File configDir, String configName, T defaults, Type type) {
        File configFile = new File(configDir, configName + ".json");

        if(!configFile.exists()) {
            try {
                FileUtils.write(configFile, GSON.toJson(defaults), "UTF-8");
            } catch (IOException e) {
                LOGGER.error("DragonMoon Replace Aether Mobs Config: Could not write " + configFile, e);
            }
        }

        // read the config file into the given type, or else return default values
        try {
            T found = GSON.fromJson(FileUtils.readFileToString(configFile, "UTF-8"), type);
            if(found == null) {
                return defaults;
            }
            return found;
        } catch (Exception e) {
            LOGGER.error("DragonMoon Replace Aether Mobs Config: Could not load " + configFile, e);
            return defaults;
        }
    }
    
	private static File getConfigDirectory() {
		Path configPath = FMLPaths.CONFIGDIR.get();

		Path jsonPath = Paths.get(configPath.toAbsolutePath().toString(), "dragonmoon");

		return jsonPath.toFile();
	}
    
    private static ReplaceMobData getConfigData(String fileName, ReplaceMobData defaultConfigData) {
		// Reading by class means a key missing from the JSON leaves its field null.
		// replacementChance is boxed, so it stays null rather than becoming 0.
		return getOrCreateConfigFile(getConfigDirectory(), fileName, defaultConfigData, ReplaceMobData.class);
	}

	public static ReplaceMobData getReplaceMobData() {
		return MOBS_TO_REPLACE;
	}
}
