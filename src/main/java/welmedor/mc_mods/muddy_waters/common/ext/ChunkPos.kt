/*
 * Calls fn once for each column of a 16 by 16 grid, 256 calls in all, with ox in the outer loop.
 */
package welmedor.mc_mods.muddy_waters.common.ext

import net.minecraft.class_1923

fun class_1923.iterateSafeBlocks(fn: (x: Int, z: Int) -> Unit) {
    (0 until 16).forEach { ox ->
        (0 until 16).forEach { oz ->
            val x = this.method_8326() + ox + 8
            // The extra 8 shifts the whole grid; if method_8326 returned 32, x would run from 40
            // to 55.
            val z = this.method_8328() + oz + 8
            fn(x, z)
        }
    }
}
