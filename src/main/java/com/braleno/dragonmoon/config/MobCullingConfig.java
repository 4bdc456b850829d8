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
import java.util.HashMap;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 * Reads the mob ids to cull, each with its percentage chance, from
 * config/dragonmoon/mobs_to_cull.json. The file is written from the defaults the first time it is
 * missing.
 */
public class MobCullingConfig {

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setPrettyPrinting().create();

	/**
	 * The map is null until the first reloadConfig runs.
	 */
	private static CullMobData MOBS_TO_CULL = new CullMobData.Builder().build();

	/**
	 * Defaults cull nothing.
	 */
	private static final CullMobData DEFAULT_MOBS_TO_CULL = new CullMobData.Builder()
		.mobsToCull(new HashMap<String, Integer>())
		.build();

	public static void reloadConfig() {
		// Swapped in one assignment, as in ReplaceAetherMobsConfig. When reading fails, this
		// becomes DEFAULT_MOBS_TO_CULL itself.
		MOBS_TO_CULL = getConfigData("mobs_to_cull", DEFAULT_MOBS_TO_CULL);
	}

	private static <T> T getOrCreateConfigFile(File configDir, String configName, T defaults, Type type) {
        File configFile = new File(configDir, configName + ".json");

        if(!configFile.exists()) {
            try {
                FileUtils.write(configFile, GSON.toJson(defaults), "UTF-8");
            } catch (IOException e) {
                LOGGER.error("DragonMoon Mob Culling Config: Could not write " + configFile, e);
            }
        }

        // read the config file into the given type, or else return default values
        try {
            T found = GSON.fromJson(FileUtils.readFileToString(configFile, "UTF-8"), type);
            // An empty file parses to null and falls back to the defaults.
            if(found == null) {
                return defaults;
            }
            return found;
        } catch (Exception e) {
            LOGGER.error("DragonMoon Mob Culling Config: Could not load " + configFile, e);
            return defaults;
        }
    }

	private static File getConfigDirectory() {
		Path configPath = FMLPaths.CONFIGDIR.get();

		Path jsonPath = Paths.get(configPath.toAbsolutePath().toString(), "dragonmoon");

		return jsonPath.toFile();
	}

    private static CullMobData getConfigData(String fileName, CullMobData defaultConfigData) {
		// Gson reads the map's generic types from the field declaration of CullMobData.
		return getOrCreateConfigFile(getConfigDirectory(), fileName, defaultConfigData, CullMobData.class);
	}

	public static CullMobData getCullMobData() {
		return MOBS_TO_CULL;
	}
}
