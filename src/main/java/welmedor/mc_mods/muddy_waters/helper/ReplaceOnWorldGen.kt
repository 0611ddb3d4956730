/*
 * Converts blocks in a chunk during world generation. For each column given by iterateSafeBlocks,
 * it scans from 16 below to 16 above a height read via method_8624, clamped to the world's limits.
 * Each config-replaceable block is set to the field_37576 state when the sea-level test or
 * hasWaterNearby passes, using the noise-derived radius for that column.
 */
package welmedor.mc_mods.muddy_waters.helper

import kotlin.math.max
import kotlin.math.min

import net.minecraft.class_1923
import net.minecraft.class_2246
import net.minecraft.class_2902
import net.minecraft.class_5281

import welmedor.mc_mods.muddy_waters.Mod
import welmedor.mc_mods.muddy_waters.common.cache.pool
import welmedor.mc_mods.muddy_waters.common.ext.iterateSafeBlocks
import welmedor.mc_mods.muddy_waters.common.ext.isEmpty
import welmedor.mc_mods.muddy_waters.config.Config.Companion.getRadius
import welmedor.mc_mods.muddy_waters.config.Config.Companion.isMudReplaceable
import welmedor.mc_mods.muddy_waters.config.Config.Companion.isSeaLevelMudBiome

fun replaceOnWorldGen(chunkPos: class_1923, worldGenLevel: class_5281) {
	chunkPos.iterateSafeBlocks { x, z ->
		val groundHeight = worldGenLevel.method_8624(class_2902.class_2903.field_13195, x, z)
		val top = min(groundHeight + 16, worldGenLevel.method_31600())
		val bottom = max(groundHeight - 16, worldGenLevel.method_31607())

		for (y in bottom..top) {
			val mutablePos = pool.get().method_10103(x, y, z)

			val block = worldGenLevel.method_8320(mutablePos).method_26204()
			if (!block.isMudReplaceable(Mod.config))
				continue

			val radius = Pair(x, z).getRadius(Mod.config)
			// The sea-level test runs first, so the neighbour search is skipped whenever it
			// succeeds.
			if (!isSeaLevelApplicableAndAtRightHeight(x, y, z, worldGenLevel) && !hasWaterNearby(x, y, z, worldGenLevel, radius))
				continue

			// Coordinates are set again rather than reusing mutablePos, since the checks above
			// also take positions from pool and set them.
			worldGenLevel.method_8652(pool.get().method_10103(x, y, z), class_2246.field_37576.method_9564(), 2)
		}
	}
}

/**
 * Passes only one block below the value from method_8615, in a biome accepted by
 * isSeaLevelMudBiome, with an empty block above: if that value is 63, only y 62 qualifies.
 */
private fun isSeaLevelApplicableAndAtRightHeight(x: Int, y: Int, z: Int, world: class_5281): Boolean {
	if (y != (world.method_8410().method_8615() - 1))
		return false
	val biome = world.method_23753(pool.get().method_10103(x, y, z)).comp_349()
	if (!biome.isSeaLevelMudBiome(Mod.config))
		return false

	val above = world.method_8320(pool.get().method_10103(x, y + 1, z))
	return above.isEmpty
}
