/*
 * Checks the config units three ways: out-of-range values are refused with each unit's own error
 * text, units serialize as bare numbers inside their holders, and random picks follow weights and
 * chances over 4000 draws.
 */
package welmedor.mc_mods.muddy_waters.common

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import net.minecraft.class_5819
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import welmedor.mc_mods.muddy_waters.common.config.units.Blocks.Companion.blocks
import welmedor.mc_mods.muddy_waters.common.config.units.Probability
import welmedor.mc_mods.muddy_waters.common.config.units.Probability.Companion.asProbability
import welmedor.mc_mods.muddy_waters.common.config.units.Range
import welmedor.mc_mods.muddy_waters.common.config.units.Seconds.Companion.seconds
import welmedor.mc_mods.muddy_waters.common.config.units.Ticks
import welmedor.mc_mods.muddy_waters.common.config.units.Ticks.Companion.ticks
import welmedor.mc_mods.muddy_waters.common.config.units.WeightedMap
import welmedor.mc_mods.muddy_waters.config.Radius
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius
import welmedor.mc_mods.muddy_waters.config.Stretch
import welmedor.mc_mods.muddy_waters.config.Stretch.Companion.asStretch
import welmedor.mc_mods.muddy_waters.config.WorldGenMudNoise

class UnitsTest {
    @Test
    fun `out of range values are refused with the unit's error`() {
        // assertThrows fails the test if a value is accepted, and the message must equal the
        // unit's ERROR constant exactly.
        listOf(
            Radius.ERROR to { 8.asRadius() },
            Stretch.ERROR to { 0.0.asStretch() },
            Probability.ERROR to { 1.5.asProbability() },
            Range.ERROR to { Range(2, 1) },
            WeightedMap.CANNOT_BE_EMPTY to { WeightedMap<String>() },
            WeightedMap.CANNOT_BE_NEGATIVE to { WeightedMap("a" to 2, "b" to -1) },
        ).forEach { (error, create) -> assertEquals(error, assertThrows<IllegalArgumentException> { create() }.message) }
    }

    @Test
    fun `units serialize as their bare values`() {
        val noise = WorldGenMudNoise(Range(1.asRadius(), 3.asRadius()), 8.0.asStretch())
        val noiseText = """{"minRadius":1,"maxRadius":3,"noiseStretch":8.0}"""

        // The radius range is written as flat minRadius and maxRadius keys, whereas a plain Range
        // uses min and max.
        assertEquals(noiseText, Json.encodeToString(noise))
        assertEquals(noise, Json.decodeFromString<WorldGenMudNoise>(noiseText))
        assertEquals("""{"min":2,"max":5}""", Json.encodeToString(Range(2.blocks, 5.blocks)))
        // 1.5 seconds give 30.0 ticks at 20 per second.
        assertEquals("[0.5,1.5,30.0]", Json.encodeToString(listOf(0.5.asProbability().value, 1.5.seconds.value, 1.5.seconds.ticks.value)))
        assertEquals("""{"a":1}""", Json.encodeToString(WeightedMap("a" to 1)))
        // Replacing 3 with 9 makes maxRadius 9, above the 8 that already fails when built, so
        // decoding runs the same range check.
        assertThrows<IllegalArgumentException> { Json.decodeFromString<WorldGenMudNoise>(noiseText.replace("3", "9")) }
    }

    @Test
    fun `seconds give 20 ticks each, and picks follow the weights and the chance`() {
        val random = class_5819(1)
        val picks = List(4000) { WeightedMap("a" to 1, "b" to 3, "c" to 0).weightedPick(random) }
        val trues = List(4000) { 0.25.asProbability().pickBool(random) }.count { it }

        assertEquals(Ticks(30.0), 1.5.seconds.ticks)
        // Weight 0 keeps c out; b holds 3 of each 4 weight, about 3000 of 4000 picks, and chance
        // 0.25 gives about 1000 trues, each within 100.
        assertEquals(setOf("a", "b"), picks.toSet())
        assertEquals(3000.0, picks.count { it == "b" }.toDouble(), 100.0)
        assertEquals(1000.0, trues.toDouble(), 100.0)
    }
}
