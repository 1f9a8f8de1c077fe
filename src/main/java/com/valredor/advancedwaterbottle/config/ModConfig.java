/*
 * Keeps one shared settings object, read from a pretty-printed JSON file in the game's config
 * directory and created with defaults when that file is absent. getInstance loads that object on
 * first use, load replaces it from disk, and save writes it back. The config screen edits
 * maxDurability through a text box. When the screen closes, it stores a valid value in the shared
 * object and the file, then returns to the parent screen.
 */
package com.valredor.advancedwaterbottle.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Settings saved as JSON in the game's config directory, with Mod Menu's screen to edit them.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("advancedwaterbottle.json");
    /**
     * Shared by getInstance, load, save and the screen, and null until the first load.
     */
    private static ModConfig instance;

    /**
     * Gson builds the object through the implicit no-argument constructor, so a file without this
     * field keeps 3.
     */
    public int maxDurability = 3;

    public static ModConfig getInstance() {
        // The bottle reads this before onInitialize calls load, so the first call loads the file.
        if (instance == null) {
            load();
        }
        return instance;
    }

    public static void load() {
        if (!Files.exists(FILE)) {
            // Written with the defaults so there is a file to edit.
            instance = new ModConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            // Wrapped as unchecked so getInstance and its callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    private static void save() {
        try {
            // Creates a missing config directory first, so the write does not fail for lack of a
            // parent.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Screen createConfigScreen(Screen parent) {
        return new Screen(Component.literal("Advanced Water Bottle")) {
            private EditBox maxDurabilityBox;

            @Override
            protected void init() {
                // A 100-wide box at width / 2 - 50 is centred, so on a 400-wide screen it spans
                // 150 to 250.
                maxDurabilityBox = addRenderableWidget(new EditBox(font, width / 2 - 50, height / 2 - 10, 100, 20, Component.literal("Max durability")));
                maxDurabilityBox.setValue(String.valueOf(getInstance().maxDurability));
            }

            @Override
            public void onClose() {
                try {
                    int value = Integer.parseInt(maxDurabilityBox.getValue());
                    // Zero and negative numbers are dropped like non-numbers, so typing 0 keeps
                    // the old value.
                    if (value > 0) {
                        getInstance().maxDurability = value;
                        save();
                    }
                } catch (NumberFormatException e) {
                    // Not a whole number: the saved value stays.
                }
                minecraft.setScreen(parent);
            }
        };
    }
}
