// Stand-in for Minecraft's SaveProperties (intermediary names).
package net.minecraft;

/**
 * A class here, unlike the game's interface.
 */
public class class_5219 {
    private final class_5285 generatorOptions;

    public class_5219(class_5285 generatorOptions) {
        this.generatorOptions = generatorOptions;
    }

    public class_5285 method_28057() {
        return generatorOptions;
    }
}
