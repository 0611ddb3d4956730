// Stand-in for Minecraft's Random (intermediary names).
package net.minecraft;

import java.util.Random;

/**
 * A class here; the game's Random is an interface.
 */
public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public double method_43058() {
        return random.nextDouble();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
