/*
 * Entry point that NeoForge constructs with the mod event bus, the running side and the mod
 * container. The constructor registers the server TOML config and hooks the config Loading and
 * Reloading events, and both of those rebuild the three JSON-backed mob configs in the same order.
 * It also registers the spell piece and advancement group registries on the mod bus, and adds a
 * material registry only when running on the client.
 */
package com.braleno.dragonmoon;

import com.mojang.logging.LogUtils;
import com.braleno.dragonmoon.config.DragonMoonConfig;
import com.braleno.dragonmoon.config.GenericBuffMobsConfig;
import com.braleno.dragonmoon.config.MobCullingConfig;
import com.braleno.dragonmoon.config.ReplaceAetherMobsConfig;
import com.braleno.dragonmoon.psi.client.render.spell.SpellPieceMaterial;
import com.braleno.dragonmoon.psi.spell.base.ModSpellPieces;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(DragonMoon.MOD_ID)
public class DragonMoon {
	public static final Logger LOGGER = LogUtils.getLogger();
	public static final String MOD_ID = "dragonmoon";

    public DragonMoon(IEventBus modEventBus, Dist dist, ModContainer modContainer) {
		LOGGER.info("DragonMoon: Initializing");

		LOGGER.info("DragonMoon: Registering Config");
        modContainer.registerConfig(ModConfig.Type.SERVER, DragonMoonConfig.SERVER_CONFIG, "dragonmoon-server.toml");

		LOGGER.info("DragonMoon: Registering Event Listeners");
        modEventBus.addListener(this::commonSetup);
		// Loading fires when the registered config is first read and Reloading fires when it is
		// read again, so the JSON files are re-read at both points through the same three static
		// calls.
		modEventBus.addListener(this::loadConfig);
		modEventBus.addListener(this::reloadConfig);

		ModSpellPieces.SPELL_PIECES.register(modEventBus);
		ModSpellPieces.ADVANCEMENT_GROUPS.register(modEventBus);

		// The side check means the material registry is only created in a client environment.
		if (dist.isClient()) {
			SpellPieceMaterial.SPELL_PIECE_MATERIAL.register(modEventBus);
		}
    }

	private void commonSetup(FMLCommonSetupEvent event) {

	}
	
	private void loadConfig(ModConfigEvent.Loading event) {
		LOGGER.info("DragonMoon: Loading Config");
		GenericBuffMobsConfig.reloadConfig();
		ReplaceAetherMobsConfig.reloadConfig();
		MobCullingConfig.reloadConfig();
	}

	private void reloadConfig(ModConfigEvent.Reloading event) {
		LOGGER.info("DragonMoon: Reloading Config");
		GenericBuffMobsConfig.reloadConfig();
		ReplaceAetherMobsConfig.reloadConfig();
		MobCullingConfig.reloadConfig();
	}

	/**
	 * Builds an id in this mod's namespace, so "foo" becomes dragonmoon:foo.
	 */
	public static ResourceLocation resourceLocation(String path) {
		return ResourceLocation.fromNamespaceAndPath(DragonMoon.MOD_ID, path);
	}
}
