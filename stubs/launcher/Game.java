// Stand-in for the game's server side, run by the launcher inside its transforming class loader:
// calls the mods' main entrypoints, starts the server, builds a world from a layout file, generates
// its chunks' features and ticks its chunks, printing the surface before and after the ticks.
package launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5138;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class Game {
    private static final int SEA_LEVEL = 63;
    private static final int SURFACE = SEA_LEVEL - 1;
    /** Layout characters: grass_block, dirt, podzol, water, ice, stone, and grass_block in a swamp. */
    private static final String LEGEND = ".dp~*#s";
    private static final String[] BLOCKS = {"grass_block", "dirt", "podzol", "water", "ice", "stone", "grass_block"};

    public static void run(String[] args, List<String> entrypoints) throws Exception {
        Path layout = Path.of(args.length > 0 ? args[0] : "stubs/example-world.txt");
        long seed = args.length > 1 ? Long.parseLong(args[1]) : 0;
        int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 2000;
        FabricLoader.getInstance().setGameDir(Path.of(args.length > 3 ? args[3] : "run"));

        for (String entrypoint : entrypoints) {
            Class<?> type = Class.forName(entrypoint);
            // a Kotlin object is its INSTANCE, as the kotlin language adapter gives it
            Object instance = kotlinObject(type);
            ((ModInitializer) (instance != null ? instance : type.getConstructor().newInstance())).onInitialize();
        }

        MinecraftServer server = new MinecraftServer(seed);
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);

        List<String> rows = Files.readAllLines(layout).stream().filter(row -> !row.isEmpty()).toList();
        int sizeX = rows.get(0).length();
        int sizeZ = rows.size();
        class_2378<class_1959> biomes = server.method_30611().method_30530(class_7924.field_41236);
        class_3218 world = new class_3218(server, sizeX, sizeZ, 0, 128, SEA_LEVEL, biomes.method_10223(new class_2960("plains")));
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int z = 0; z < sizeZ; z++)
            for (int x = 0; x < sizeX; x++) {
                char c = rows.get(z).charAt(x);
                for (int y = 0; y < SURFACE; y++)
                    world.method_8652(pos.method_10103(x, y, z), (y < SURFACE - 4 ? class_2246.field_10340 : class_2246.field_10566).method_9564(), 2);
                world.method_8652(pos.method_10103(x, SURFACE, z), block(BLOCKS[LEGEND.indexOf(c)]).method_9564(), 2);
                if (c == 's')
                    world.setBiome(x, z, biomes.method_10223(new class_2960("swamp")));
            }

        // features of a chunk reach 8 blocks into the next, so the chunk before the world's first one generates too
        class_2794 generator = new class_2794();
        for (int chunkX = -1; chunkX <= (sizeX - 1) >> 4; chunkX++)
            for (int chunkZ = -1; chunkZ <= (sizeZ - 1) >> 4; chunkZ++)
                generator.method_12102(world, new class_2818(new class_1923(chunkX, chunkZ)), new class_5138());
        print("After world generation", world, rows);

        for (int tick = 0; tick < ticks; tick++)
            for (int chunkX = 0; chunkX <= (sizeX - 1) >> 4; chunkX++)
                for (int chunkZ = 0; chunkZ <= (sizeZ - 1) >> 4; chunkZ++)
                    world.method_18203(new class_2818(new class_1923(chunkX, chunkZ)), 3);
        print("After " + ticks + " ticks", world, rows);
    }

    private static Object kotlinObject(Class<?> type) {
        try {
            return type.getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(new class_2960(id));
    }

    /** The surface as the layout, with mud as M, then the count of mud blocks in the whole world. */
    private static void print(String title, class_3218 world, List<String> rows) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        StringBuilder map = new StringBuilder(title + ":\n");
        int mud = 0;
        for (int z = 0; z < rows.size(); z++) {
            for (int x = 0; x < rows.get(z).length(); x++) {
                boolean surfaceMud = world.method_8320(pos.method_10103(x, SURFACE, z)).method_27852(class_2246.field_37576);
                map.append(surfaceMud ? 'M' : rows.get(z).charAt(x));
                for (int y = world.method_31607(); y < world.method_31600(); y++)
                    if (world.method_8320(pos.method_10103(x, y, z)).method_27852(class_2246.field_37576))
                        mud++;
            }
            map.append('\n');
        }
        System.out.print(map.append("Mud blocks: ").append(mud).append('\n'));
    }
}
