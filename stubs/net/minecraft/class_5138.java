// Stand-in for Minecraft's StructureAccessor (intermediary names); the stand-in world has no structures.
package net.minecraft;

public class class_5138 {
}
