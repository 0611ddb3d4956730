// Stand-in for Minecraft's ChunkGenerator (intermediary names); it places no features.
package net.minecraft;

public class class_2794 {
    public void method_12102(class_5281 world, class_2791 chunk, class_5138 structureAccessor) {
    }
}
