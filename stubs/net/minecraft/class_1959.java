// Stand-in for Minecraft's Biome (intermediary names).
package net.minecraft;

public class class_1959 {
}
