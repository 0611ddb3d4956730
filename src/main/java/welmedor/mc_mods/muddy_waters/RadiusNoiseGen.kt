/*
 * Standalone program that runs three steps in order: noise pregeneration, a test image, and a
 * printed radius distribution. Pregeneration feeds pseudo-random coordinates through the supplied
 * noise, and CDF.sample collects the results. The other two steps each build their own
 * MudRadiusNoise with a fixed seed and settings, then query getRadius over a square grid.
 */
package welmedor.mc_mods.muddy_waters

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import welmedor.mc_mods.muddy_waters.common.config.units.Range
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius
import welmedor.mc_mods.muddy_waters.config.Stretch.Companion.asStretch
import welmedor.mc_mods.muddy_waters.config.WorldGenMudNoise
import welmedor.mc_mods.muddy_waters.helper.MudRadiusNoise
import welmedor.mc_mods.muddy_waters.helper.noise.CDF
import welmedor.mc_mods.muddy_waters.helper.noise.Notifier

/**
 * 2^28 = 268,435,456 samples.
 */
private const val TOTAL = 1L shl 28
/**
 * Bucket width of 1/256 = 0.00390625.
 */
private const val BUCKET_SIZE = 1.0 / (1L shl 8)

fun main() {
    pregenerate()
    printImg()
    printDist()
}

// Scrambles a sample index into a pseudo-random value
private fun mix64(value: Long): Long {
    // The shift-xor and multiply constants match the SplitMix64 finalizer, so neighbouring indices
    // give unrelated values.
    var z = value
    z = z xor (z ushr 30)
    z *= -0x40a7b892e31b1a47
    z = z xor (z ushr 27)
    z *= -0x6b2fb644ecceee15
    return z xor (z ushr 31)
}

/**
 * Kotlin's % keeps the dividend's sign, so coordinates fall between about -2,097,152 and 2,097,152
 * in steps of 1/1024.
 */
private fun toCoord(value: Long): Double = (value % 0x7fff_ffff) / 1024.0

private fun pregenerate() {
    MudRadiusNoise.pregenerate { noise ->
        val notifier = Notifier(TOTAL)

        CDF.sample(TOTAL, BUCKET_SIZE) {
            val x = toCoord(mix64(it))
            // Mixing the already mixed value again keeps z different from x for the same index.
            val z = toCoord(mix64(mix64(it)))

            val r = noise(x, 0.0, z)

            notifier.increment()
            r
        }
    }
}

private fun printImg() {
    val length = 1024
    // Seed 0 with radii 1 to 3; the when below throws Error for any other radius.
    val noise = MudRadiusNoise(0, WorldGenMudNoise(Range(1.asRadius(), 3.asRadius()), 4.0.asStretch()))
    val img = BufferedImage(length, length, BufferedImage.TYPE_INT_RGB)

    for (y in 0 ..<length) {
        for (x in 0..<length) {
            val r = noise.getRadius(x, y).value

            img.setRGB(x, y, when(r) {
                1 -> Color.BLUE
                2 -> Color.GREEN
                3 -> Color.RED
                else -> throw Error()
            }.rgb)
        }
    }

    ImageIO.write(img, "png", File("noise.png"))
}

private fun printDist() {
    val stretch = 4.0.asStretch()
    val radius = Range(1.asRadius(), 7.asRadius())

    // Seed 1 with radii 1 to 7, sampled at 4096 × 4096 = 16,777,216 points.
    val noise = MudRadiusNoise(1, WorldGenMudNoise(radius, stretch))
    val length = 1024*4

    fun histogram(): Map<Int, Int> = buildMap {
        for (y in 0 ..<length) {
            for (x in 0..<length) {
                val radius = noise.getRadius(x, y).value
                merge(radius, 1) { a, b -> a + b }
            }
        }
    }

    fun Map<Int, Int>.toPercentMap(): Map<Int, Double> {
        val sum = values.sum().toDouble()
        return mapValues { (_, v) -> v / sum }
    }

    val map = histogram().toPercentMap()

    fun printIndividualPercentageOff(map: Map<Int, Double>) {
        // The expected share counts only radii that occurred, so 7 keys give 1/7 ≈ 0.1429.
        val expected = 1.0/map.keys.size
        println(map.mapValues { (_, v) -> v - expected })
    }

    fun printTotalPercentageOff(map: Map<Int, Double>) {
        val expected = 1.0/map.keys.size
        var totalOff = 0.0
        // The shares and the expected values both sum to 1, so the positive excess summed here
        // equals the total shortfall.
        map.mapValues { (_, v) ->
            if (v - expected > 0) {
                totalOff += v - expected
            }
        }
        println(totalOff)
    }

    printIndividualPercentageOff(map)
    printTotalPercentageOff(map)
}
