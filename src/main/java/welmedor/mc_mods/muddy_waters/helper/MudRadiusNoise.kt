/*
 * Turns a world seed and noise config into a radius for each x/z column. OpenSimplex noise sampled
 * at the stretched x and z, with y fixed at 0, is flattened through a CDF and then scaled into the
 * configured min–max radius. The CDF is read lazily from a bundled JSON resource on first use, and
 * pregenerate builds that file from a seed-0 noise.
 */
package welmedor.mc_mods.muddy_waters.helper

import java.io.File

import kotlinx.serialization.json.Json

import welmedor.mc_mods.muddy_waters.Mod
import welmedor.mc_mods.muddy_waters.config.Radius
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius
import welmedor.mc_mods.muddy_waters.config.WorldGenMudNoise
import welmedor.mc_mods.muddy_waters.helper.noise.CDF
import welmedor.mc_mods.muddy_waters.helper.noise.OpenSimplexNoise

class MudRadiusNoise(seed: Long, val config: WorldGenMudNoise) {

	val baseNoise = OpenSimplexNoise(seed)

	fun getRadius(x: Int, z: Int): Radius =
		baseNoise.eval(
			config.stretch.apply(x),
			0.0,
			config.stretch.apply(z)
		).let { noiseDist.uniformize(it) }
			.let { it.toRange(config.radius.min.value, config.radius.max.value) }
			.let { it.asRadius() }

	/**
	 * Splits 0..1 into equal buckets over the inclusive range min..max, and the clamp keeps
	 * exactly 1.0 in the top bucket: with min 2 and max 5 the size is 4, so 1.0 gives 4, which is
	 * clamped to 3 and yields 5.
	 */
	private fun Double.toRange(min: Int, max: Int): Int {
		require(this in 0.0..1.0)
		require(min <= max)

		val size = max - min + 1
		return min + (this * size).toInt().coerceAtMost(size - 1)
	}

	companion object {
		private val json = Json {
			prettyPrint = true
			prettyPrintIndent = "\t"
		}


		private val FILE = Mod.MOD_ID + ".open-simplex-cdf.json"

		private val noiseDist: CDF by lazy {
			MudRadiusNoise::class.java.classLoader.getResourceAsStream(FILE)
				.bufferedReader().use { it.readText() }
				.let { json.decodeFromString<CDF>(it) }
		}

		fun pregenerate(fn: (((Double, Double, Double) -> Double) -> CDF)) {
			val noise = OpenSimplexNoise(0)


			val cdf = fn { x, y, z -> noise.eval(x, y, z) }
			// The path is relative to the working directory, so this only lands in the resources
			// folder when run from the project root.
			File("./src/main/resources/$FILE")
				.writeText(json.encodeToString(cdf))
		}
	}
}
