// Stand-in for Minecraft's BlockState (intermediary names).
package net.minecraft;

/**
 * Carries no properties, unlike the game's BlockState.
 */
public class class_2680 {
    private final class_2248 block;
    private final boolean blocksMovement;

    public class_2680(class_2248 block, boolean blocksMovement) {
        this.block = block;
        this.blocksMovement = blocksMovement;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_51366() {
        return blocksMovement;
    }
}
