/*
 * Checks that CDF reports the share of samples at or below a value, and that MudRadiusNoise
 * spreads its radii evenly over the configured range.
 */
package welmedor.mc_mods.muddy_waters.helper

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import welmedor.mc_mods.muddy_waters.common.config.units.Range
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius
import welmedor.mc_mods.muddy_waters.config.Stretch.Companion.asStretch
import welmedor.mc_mods.muddy_waters.config.WorldGenMudNoise
import welmedor.mc_mods.muddy_waters.helper.noise.CDF

class RadiusNoiseTest {
    @Test
    fun `the distribution gives the share of samples at or below a value`() {
        val cdf = CDF.sample(10000, 0.01) { it / 10000.0 }

        assertEquals(listOf(0.0, 1.0), listOf(cdf.uniformize(-1.0), cdf.uniformize(2.0)))
        // 0.305 lies halfway into bucket 30: 3000 samples below plus half of its 100 gives 3050 of
        // 10000.
        assertEquals(0.305, cdf.uniformize(0.305), 0.001)
    }

    @Test
    fun `each radius of the range gets about the same share`() {
        val noise = MudRadiusNoise(7, WorldGenMudNoise(Range(2.asRadius(), 5.asRadius()), 8.0.asStretch()))
        val counts = IntArray(8)
        // Every third block of 2048 gives 683 by 683 points; each of the four radii 2 to 5 should
        // take a quarter, within 0.03.
        for (x in 0..<2048 step 3)
            for (z in 0..<2048 step 3)
                counts[noise.getRadius(x, z).value]++

        assertEquals(0, counts[0] + counts[1] + counts[6] + counts[7])
        (2..5).forEach { assertEquals(0.25, counts[it] / counts.sum().toDouble(), 0.03) }
    }
}
