// Stand-in for Minecraft's ServerWorld (intermediary names): a box of block states with a biome per
// column, sea level, the OCEAN_FLOOR_WG heightmap and the game's chunk ticking; outside the box lies air.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 implements class_5281 {
    public final class_5819 field_9229;
    private final int sizeX;
    private final int sizeZ;
    private final int bottomY;
    private final int height;
    private final int seaLevel;
    private final class_2680[] states;
    private final class_6880<class_1959>[] biomes;

    @SuppressWarnings("unchecked")
    public class_3218(MinecraftServer server, int sizeX, int sizeZ, int bottomY, int height, int seaLevel, class_1959 biome) {
        this.field_9229 = new class_5819(server.method_27728().method_28057().method_28028());
        this.sizeX = sizeX;
        this.sizeZ = sizeZ;
        this.bottomY = bottomY;
        this.height = height;
        this.seaLevel = seaLevel;
        this.states = new class_2680[sizeX * sizeZ * height];
        java.util.Arrays.fill(states, class_2246.field_10124.method_9564());
        this.biomes = new class_6880[sizeX * sizeZ];
        java.util.Arrays.fill(biomes, new class_6880<>(biome));
    }

    private int index(int x, int y, int z) {
        if (x < 0 || x >= sizeX || z < 0 || z >= sizeZ || y < bottomY || y >= method_31600())
            return -1;
        return ((y - bottomY) * sizeZ + z) * sizeX + x;
    }

    public void setBiome(int x, int z, class_1959 biome) {
        biomes[z * sizeX + x] = new class_6880<>(biome);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        int i = index(pos.method_10263(), pos.method_10264(), pos.method_10260());
        // Out-of-range positions read as plain air here, whereas the game gives void air above and
        // below the height limit.
        return i < 0 ? class_2246.field_10124.method_9564() : states[i];
    }

    @Override
    public boolean method_22351(class_2338 pos) {
        return method_8320(pos).method_27852(class_2246.field_10382);
    }

    /**
     * The flags argument is ignored here, while the game uses it for neighbor updates and client
     * notification.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        int i = index(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (i < 0)
            return false;
        states[i] = state;
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int y = method_31600() - 1; y >= bottomY; y--)
            if (method_8320(pos.method_10103(x, y, z)).method_51366())
                return y + 1;
        return bottomY;
    }

    @Override
    public int method_31600() {
        return bottomY + height;
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        // Biomes repeat across the box edges here, while the game's world has no such wrapping.
        int x = Math.floorMod(pos.method_10263(), sizeX);
        int z = Math.floorMod(pos.method_10260(), sizeZ);
        return biomes[z * sizeX + x];
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public int method_8615() {
        return seaLevel;
    }

    /**
     * Each call draws three values from the world random here, whereas the game steps its own
     * block-seed generator and leaves this random untouched.
     */
    public class_2338 method_8536(int x, int y, int z, int mask) {
        return new class_2338(
                x + (field_9229.method_43048(16) & mask),
                y + (field_9229.method_43048(16) & mask),
                z + (field_9229.method_43048(16) & mask));
    }

    /**
     * Ticks a chunk as the game does: a lightning pick, a precipitation pick, then randomTickSpeed
     * random-tick picks in each 16-high section. The stand-in has no weather and no block with a
     * random tick, so the picks change nothing by themselves.
     */
    public void method_18203(class_2818 chunk, int randomTickSpeed) {
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();
        if (field_9229.method_43048(100000) == 0)
            method_8536(startX, 0, startZ, 15);
        if (field_9229.method_43048(16) == 0)
            method_8536(startX, 0, startZ, 15);
        for (int sectionY = bottomY; sectionY < method_31600(); sectionY += 16)
            for (int i = 0; i < randomTickSpeed; i++)
                method_8536(startX, sectionY, startZ, 15);
    }
}
