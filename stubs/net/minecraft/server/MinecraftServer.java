// Stand-in for Minecraft's dedicated server: the world seed and the biome registry
// (plains, swamp, mangrove_swamp).
package net.minecraft.server;

import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_5219;
import net.minecraft.class_5285;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final class_5219 saveProperties;
    private final class_5455 registryManager = new class_5455();

    public MinecraftServer(long seed) {
        this.saveProperties = new class_5219(new class_5285(seed));
        // Only three biomes exist here, while the game's registry holds all vanilla and datapack
        // biomes.
        class_2378<class_1959> biomes = new class_2378<>();
        for (String id : new String[] {"plains", "swamp", "mangrove_swamp"})
            class_2378.method_10226(biomes, id, new class_1959());
        registryManager.add(class_7924.field_41236, biomes);
    }

    public class_5219 method_27728() {
        return saveProperties;
    }

    public class_5455 method_30611() {
        return registryManager;
    }
}
