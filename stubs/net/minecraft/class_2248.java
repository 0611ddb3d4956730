// Stand-in for Minecraft's Block (intermediary names): a block with one state.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(boolean blocksMovement) {
        this.defaultState = new class_2680(this, blocksMovement);
    }

    public class_2680 method_9564() {
        return defaultState;
    }
}
