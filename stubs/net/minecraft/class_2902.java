// Stand-in for Minecraft's Heightmap (intermediary names).
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        // OCEAN_FLOOR_WG: the lowest y above every block that blocks movement
        field_13195
    }
}
