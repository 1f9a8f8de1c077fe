/*
 * Defines the mod's drinkable water bottle item and, at startup, registers it in the game's item
 * registry and adds it to the food-and-drinks creative tab. The item is built once as a static
 * constant, with durability taken from the config, the standard drink consumable behaviour, and
 * custom data and model data both seeded with a starting charge count. onInitialize loads the
 * config, registers that constant under its key, then hooks the creative tab event.
 */
package com.valredor.advancedwaterbottle;

import com.valredor.advancedwaterbottle.config.ModConfig;
import com.valredor.advancedwaterbottle.item.AdvancedWaterBottleItem;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.CustomModelData;

public class AdvancedWaterBottleMod implements ModInitializer {
    public static final String MOD_ID = "advancedwaterbottle";
    /**
     * Seeds both the "DrinkCharges" tag and the first custom model float, so a fresh bottle holds
     * 3 charges and its model data reads 3.0.
     */
    private static final int DEFAULT_DRINK_CHARGES = 3;

    /**
     * The same key goes to setId and to Registry.register, so the item's id matches its registry
     * entry.
     */
    public static final ResourceKey<Item> ADVANCED_WATER_BOTTLE_KEY = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "advanced_water_bottle"));
    /**
     * Built during class initialization, which may run before onInitialize calls ModConfig.load;
     * ModConfig.getInstance loads the saved file on its first call, so the saved maxDurability
     * applies. A change made later (from the config screen) takes effect at the next start.
     */
    public static final Item ADVANCED_WATER_BOTTLE = new AdvancedWaterBottleItem(new Item.Properties()
        .setId(ADVANCED_WATER_BOTTLE_KEY)
        .durability(ModConfig.getInstance().maxDurability)
        .component(DataComponents.CONSUMABLE, Consumables.DEFAULT_DRINK)
        .component(DataComponents.CUSTOM_DATA, defaultCustomData())
        .component(DataComponents.CUSTOM_MODEL_DATA, defaultCustomModelData()));

    /**
     * Every stack of the item starts with this component, holding the starting charge count under
     * "DrinkCharges".
     */
    private static CustomData defaultCustomData() {
        CompoundTag custom = new CompoundTag();
        custom.putInt("DrinkCharges", DEFAULT_DRINK_CHARGES);
        return CustomData.of(custom);
    }

    private static CustomModelData defaultCustomModelData() {
        // The charge count is the single entry in the floats list (3 becomes 3.0f); the flags,
        // strings and colors lists stay empty.
        return new CustomModelData(List.of((float) DEFAULT_DRINK_CHARGES), List.of(), List.of(), List.of());
    }

    @Override
    public void onInitialize() {
        ModConfig.load();
        Registry.register(BuiltInRegistries.ITEM, ADVANCED_WATER_BOTTLE_KEY, ADVANCED_WATER_BOTTLE);
        // Adds the registered item to the food and drinks tab's output each time that tab's
        // contents are built.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS)
            .register(output -> output.accept(ADVANCED_WATER_BOTTLE));
    }
}
