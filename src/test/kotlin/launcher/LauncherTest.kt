/*
 * Runs the launcher end to end in a temporary game directory on tiny text layouts, then checks the
 * surface maps it prints and the config file it leaves. launch captures standard output and error
 * around Launcher.main, and map cuts one titled map out of that output, indexed by layout row,
 * then column.
 */
package launcher

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.readText
import kotlin.io.path.writeText
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import welmedor.mc_mods.muddy_waters.common.config.units.Probability

class LauncherTest {
    @TempDir
    lateinit var gameDir: Path

    private val config get() = gameDir.resolve("config/muddy_waters.json")

    /** Launches the game with the layout and returns what it printed to standard output and error. */
    private fun launch(layout: String, ticks: Int, configText: String? = null): Pair<String, String> {
        configText?.let { config.parent.createDirectories(); config.writeText(it) }
        val layoutFile = gameDir.resolve("layout.txt").apply { writeText(layout) }
        val (out, err) = ByteArrayOutputStream() to ByteArrayOutputStream()
        val (systemOut, systemErr) = System.out to System.err
        System.setOut(PrintStream(out))
        System.setErr(PrintStream(err))
        // Restoring the real streams in finally keeps later tests' output visible even when main
        // throws.
        try {
            Launcher.main(arrayOf(layoutFile.toString(), "1", ticks.toString(), gameDir.toString()))
        } finally {
            System.setOut(systemOut)
            System.setErr(systemErr)
        }
        return out.toString() to err.toString()
    }

    /**
     * Later maps and the mud count follow in the returned lines, so tests only index the first
     * rows.
     */
    private fun String.map(title: String) = substringAfter("$title:\n").lines()

    private fun config(minRadius: Int, chance: Double) = """{"mudReplaceableBlocks": ["minecraft:grass_block"],
        "worldGenMudNoise": {"minRadius": $minRadius, "maxRadius": $minRadius, "noiseStretch": 8.0},
        "waterLevelMudBiomes": [], "randomTickMudConversionChance": $chance}"""

    @Test
    fun `world generation turns replaceable blocks near water and at a swamp's sea level into mud`() {
        // Row 0 has water at column 0 and swamp at columns 7 and 8; row 1 has stone at column 0
        // and water at column 1, so column 7 of row 1 is six or more columns from any water.
        val map = launch("~......ss\n#~.......\n", 0).first.map("After world generation")

        assertEquals('M', map[0][1])
        assertEquals('#', map[1][0])
        assertEquals('.', map[1][7])
        assertEquals('M', map[0][8])
        // No config text was given, so this is the file written during the run.
        assertTrue(config.readText().contains("\"randomTickMudConversionChance\": 0.5"))
    }

    @Test
    fun `random ticks turn replaceable blocks beside water into mud`() {
        // Radius 0 leaves the block beside water unchanged by world generation, so its mud after
        // the ticks comes from random ticks, at chance 1.0.
        val out = launch("~.\n", 20000, config(0, 1.0)).first

        assertEquals('.', out.map("After world generation")[0][1])
        assertEquals('M', out.map("After 20000 ticks")[0][1])
    }

    @Test
    fun `a config that can't be decoded is logged, left alone and replaced by the defaults`() {
        val (out, err) = launch("~.\n", 0, config(0, 1.5))

        assertTrue(err.contains(Probability.ERROR), err)
        assertEquals(config(0, 1.5), config.readText())
        // Mud already after world generation means the default radius was used rather than the
        // file's 0.
        assertEquals('M', out.map("After world generation")[0][1])
    }
}
