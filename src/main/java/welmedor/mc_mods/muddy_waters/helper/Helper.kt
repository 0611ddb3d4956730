package welmedor.mc_mods.muddy_waters.helper

import kotlin.math.abs

import net.minecraft.class_2246
import net.minecraft.class_5281

import welmedor.mc_mods.muddy_waters.common.cache.pool
import welmedor.mc_mods.muddy_waters.common.ext.isEmpty
import welmedor.mc_mods.muddy_waters.config.Radius

/**
 * Searches rings of growing Manhattan distance, so the nearest matches are checked first; radius 1
 * checks five positions.
 */
fun hasWaterNearby(x: Int, y: Int, z: Int, world: class_5281, radius: Radius): Boolean {
	// generate positions using "Taxicab Geometry" aka "Manhattan Distance"

	for (dist in 0..radius.value) {
		for (xMod in -dist..dist) {
			val zMod = dist - abs(xMod)
			// One pooled position is reused for every read in this ring step.
			val mutablePos = pool.get()
			// the center itself is checked one block higher
			val currentY = if (dist == 0) y + 1 else y
			// beyond the first ring the block above the center has to be empty
			if (dist > 1)
				if (!world.method_8320(mutablePos.method_10103(x, currentY + 1, z)).isEmpty)
					return false

			// The second read uses the position set by the first call, so these two must stay in
			// this order.
			if (world.method_22351(mutablePos.method_10103(x + xMod, currentY, z + zMod))
				|| world.method_8320(mutablePos).method_27852(class_2246.field_10295))
				return true
			// Positions with zMod 0 sit on the x axis and would otherwise be checked twice.
			if (zMod != 0)
				if (world.method_22351(mutablePos.method_10103(x + xMod, currentY, z - zMod))
					|| world.method_8320(mutablePos).method_27852(class_2246.field_10295))
					return true
		}
	}

	return false
}


/**
 * Visits every cell at each Manhattan distance exactly once; r = 2 gives 8 cells, and an empty
 * range calls nothing.
 */
inline fun diamondNeighbor(x: Int, z: Int, radius: IntRange, fn: (nx: Int, nz: Int, radius: Int) -> Unit) {
	for (r in radius) {
		for (ix in -r..r) {
			val iz = r - abs(ix)
			fn(x + ix, z + iz, r)
			if (iz != 0)
				fn(x + ix, z - iz, r)
		}
	}
}
