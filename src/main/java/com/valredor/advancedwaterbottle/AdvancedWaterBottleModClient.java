/*
 * Client entry point that does no client-side setup and hands Mod Menu a factory that opens the
 * mod's config screen.
 */
package com.valredor.advancedwaterbottle;

import com.valredor.advancedwaterbottle.config.ModConfig;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;

public class AdvancedWaterBottleModClient implements ClientModInitializer, ModMenuApi {
    @Override
    public void onInitializeClient() {
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu calls this factory with the parent screen when the player opens the mod's
        // settings.
        return ModConfig::createConfigScreen;
    }
}
