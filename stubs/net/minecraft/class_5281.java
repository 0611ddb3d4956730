// Stand-in for Minecraft's ServerWorldAccess (intermediary names): the world reads and writes the mod makes.
package net.minecraft;

public interface class_5281 {
    class_2680 method_8320(class_2338 pos);

    boolean method_22351(class_2338 pos);

    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    int method_31600();

    int method_31607();

    class_6880<class_1959> method_23753(class_2338 pos);

    class_3218 method_8410();
}
