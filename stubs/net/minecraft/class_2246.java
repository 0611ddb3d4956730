// Stand-in for Minecraft's Blocks (intermediary names): the blocks this mod and its launcher use,
// registered in the block registry.
package net.minecraft;

public class class_2246 {
    /**
     * Only these few blocks exist here, while the game's Blocks registers every vanilla block.
     */
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_10340 = register("stone", true);
    public static final class_2248 field_10219 = register("grass_block", true);
    public static final class_2248 field_10566 = register("dirt", true);
    public static final class_2248 field_10253 = register("coarse_dirt", true);
    public static final class_2248 field_10520 = register("podzol", true);
    public static final class_2248 field_10382 = register("water", false);
    public static final class_2248 field_10295 = register("ice", true);
    public static final class_2248 field_37576 = register("mud", true);
    public static final class_2248 field_37557 = register("packed_mud", true);

    private static class_2248 register(String id, boolean blocksMovement) {
        return class_2378.method_10226(class_7923.field_41175, id, new class_2248(blocksMovement));
    }
}
