/*
 * Keeps the generic per-mob buff table in a static map loaded from
 * config/dragonmoon/generic_mobs_to_buff.json. reloadConfig runs from the mod's config listeners.
 * It writes the built-in defaults to the file if the file is missing, reads the file back as a map
 * of mob id to BuffMobData, and replaces the map's contents. A read or parse failure, or an empty
 * file, falls back to the defaults.
 */
package com.braleno.dragonmoon.config;

import com.google.common.reflect.TypeToken;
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
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class GenericBuffMobsConfig {

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setPrettyPrinting().create();

	/**
	 * The same map instance lives for the whole run. getMobs hands out this reference, so callers
	 * see each reload's new contents. Access is not synchronized.
	 */
	private static final HashMap<String, BuffMobData> GENERIC_MOBS_TO_BUFF = new HashMap<>();

	private static final HashMap<String, BuffMobData> DEFAULT_GENERIC_BUFFED_MOBS = new HashMap<String, BuffMobData>(Map.of(
		"aether:flying_cow", new BuffMobData.Builder()
			.mobId("aether:flying_cow")
			.multiplyMaxHealth(false)
			.maxHealth(0)
			.multiplyAttackDamage(false)
			.attackDamage(0)
			.multiplyArmor(false)
			.armor(0)
			.multiplyArmorToughness(false)
			.armorToughness(0)
			.multiplyMagicResistance(false)
			.magicResistance(0)
			.multiplyMovementSpeed(false)
			.movementSpeed(0)
			.multiplyFlyingSpeed(false)
			.flyingSpeed(0)
			.build()
	));
	
	public static void reloadConfig() {
		// Clearing first drops mobs that were removed from the file. putAll copies the entries, so
		// the defaults map itself is never handed out. Between clear and putAll the map is briefly
		// empty.
		GENERIC_MOBS_TO_BUFF.clear();
		GENERIC_MOBS_TO_BUFF.putAll(getConfigData("generic_mobs_to_buff", DEFAULT_GENERIC_BUFFED_MOBS));
	}

	private static <T> T getOrCreateConfigFile(File configDir, String configName, T defaults, Type type) {
        File configFile = new File(configDir, configName + ".json");

        // Commons IO's write creates missing parent directories, so the dragonmoon folder appears
        // on first run. If the write fails, the read below fails too and the defaults are
        // returned.
        if(!configFile.exists()) {
            try {
                FileUtils.write(configFile, GSON.toJson(defaults), "UTF-8");
            } catch (IOException e) {
                LOGGER.error("DragonMoon Generic Buff Mobs Config: Could not write " + configFile, e);
            }
        }

        // read the config file into the given type, or else return default values
        try {
            T found = GSON.fromJson(FileUtils.readFileToString(configFile, "UTF-8"), type);
            // Gson returns null for an empty file, and that case is treated the same as a failed
            // read.
            if(found == null) {
                return defaults;
            }
            return found;
        } catch (Exception e) {
            LOGGER.error("DragonMoon Generic Buff Mobs Config: Could not load " + configFile, e);
            return defaults;
        }
    }

	private static File getConfigDirectory() {
		Path configPath = FMLPaths.CONFIGDIR.get();

		Path jsonPath = Paths.get(configPath.toAbsolutePath().toString(), "dragonmoon");

		return jsonPath.toFile();
	}

	private static HashMap<String, BuffMobData> getConfigData(String fileName, HashMap<String, BuffMobData> defaultConfigData) {
		// The anonymous TypeToken subclass keeps the BuffMobData value type, so Gson builds
		// BuffMobData objects for the map values instead of plain nested maps.
		return getOrCreateConfigFile(getConfigDirectory(), fileName, defaultConfigData, new TypeToken<HashMap<String, BuffMobData>>() {}.getType());
	}

	public static HashMap<String, BuffMobData> getMobs() {
		return GENERIC_MOBS_TO_BUFF;
	}
}
