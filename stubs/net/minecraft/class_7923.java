// Stand-in for Minecraft's Registries (intermediary names): the static block registry.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    static {
        // as in the game, the block registry is filled by the Blocks class as it loads
        class_2248 loaded = class_2246.field_10124;
    }
}
