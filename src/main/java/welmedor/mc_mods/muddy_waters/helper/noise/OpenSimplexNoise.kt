/*
 * Wraps JNoise's seeded FastSimplexNoiseGenerator so callers sample three-dimensional noise
 * through one eval call.
 */
package welmedor.mc_mods.muddy_waters.helper.noise

import de.articdive.jnoise.generators.noisegen.opensimplex.FastSimplexNoiseGenerator

class OpenSimplexNoise(seed: Long) {

	private val generator = FastSimplexNoiseGenerator.newBuilder().setSeed(seed).build()

	fun eval(x: Double, y: Double, z: Double): Double = generator.evaluateNoise(x, y, z)
}
