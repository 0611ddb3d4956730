/*
 * Converts between ids and values by lookups on class_7923.field_41175. The class_1959 helpers
 * instead use the table the server returns for class_7924.field_41236, fetched again on every
 * call.
 */
package welmedor.mc_mods.muddy_waters.common.ext

import net.minecraft.class_1959
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_7923
import net.minecraft.class_7924
import net.minecraft.server.MinecraftServer

val class_2248.id: class_2960 get() = class_7923.field_41175.method_10221(this)
fun class_2960.toBlock(): class_2248 = class_7923.field_41175.method_10223(this)
/**
 * Copies the entries into a new list at call time, so later changes to the source do not show up
 * in it.
 */
fun allBlocks(): List<class_2248> = class_7923.field_41175.toList()

/**
 * The !! throws NullPointerException when the lookup yields null, so an unknown value or id fails
 * here.
 */
fun class_1959.getId(server: MinecraftServer): class_2960 =
    server
        .method_30611()
        .method_30530(class_7924.field_41236)
        .method_10221(this)!!

fun class_2960.toBiome(server: MinecraftServer): class_1959 =
    server
        .method_30611()
        .method_30530(class_7924.field_41236)
        .method_10223(this)!!

fun allBiomes(server: MinecraftServer): List<class_1959> =
    server
        .method_30611()
        .method_30530(class_7924.field_41236)
        .toList()
