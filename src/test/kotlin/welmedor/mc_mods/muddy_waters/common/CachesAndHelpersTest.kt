/*
 * Checks the eager caches against listed and unlisted inputs, and the small helpers on values,
 * lists, pairs, strings, chunks, blocks and positions, each against hand-worked results.
 */
package welmedor.mc_mods.muddy_waters.common

import net.minecraft.class_1923
import net.minecraft.class_2246
import net.minecraft.class_2960
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import welmedor.mc_mods.muddy_waters.common.cache.eagerCache
import welmedor.mc_mods.muddy_waters.common.cache.eagerCacheBoolean
import welmedor.mc_mods.muddy_waters.common.cache.eagerCacheDouble
import welmedor.mc_mods.muddy_waters.common.cache.eagerCacheInt
import welmedor.mc_mods.muddy_waters.common.cache.withPool
import welmedor.mc_mods.muddy_waters.common.ext.*

class CachesAndHelpersTest {
    private val all = listOf(1, 2, 3, 4, 5)

    @Test
    fun `caches give the function's value for listed inputs and the most common one for others`() {
        // 99 is not in all, so its entry shows the fallback, the value most of 1 to 5 give: true
        // for it > 1, which holds four times out of five, but false for it > 4.
        assertEquals(listOf("s", "s", "s", "s", "five", "s"), (all + 99).map(eagerCache(all) { if (it == 5) "five" else "s" }))
        assertEquals(listOf(false, false, false, false, true, false), (all + 99).map(eagerCacheBoolean(all) { it > 4 }))
        assertEquals(listOf(false, true, true, true, true, true), (all + 99).map(eagerCacheBoolean(all) { it > 1 }))
        assertEquals(listOf(1, 0, 1, 0, 1, 1), (all + 99).map(eagerCacheInt(all) { it % 2 }))
        assertEquals(listOf(0.0, 0.0, 0.0, 0.0, 2.5, 0.0), (all + 99).map(eagerCacheDouble(all) { if (it == 5) 2.5 else 0.0 }))
    }

    @Test
    fun `value, list, pair and string helpers`() {
        assertEquals(1, null.orDefault(1))
        // Only the first call applies its block; the others have a false condition, given directly
        // or from testing 2 > 5, and keep 2.
        assertEquals(listOf(3, 2, 2, 2), listOf(2.letIf(true) { 3 }, 2.letIf({ it > 5 }) { 3 }, 2.runIf(false) { 3 }, 2.runIf({ it > 5 }) { 3 }))
        assertTrue(null equals null)
        assertTrue(1 notEquals null)
        assertEquals(setOf(listOf(1, 2, 3), listOf(1, 3, 2), listOf(2, 1, 3), listOf(2, 3, 1), listOf(3, 1, 2), listOf(3, 2, 1)), listOf(1, 2, 3).permutations().toSet())
        // An empty list has exactly one permutation, itself empty.
        assertEquals(listOf(emptyList<Int>()), emptyList<Int>().permutations())
        assertEquals(listOf(2, null), listOf(all.indexOfFirstOrNull { it == 3 }, all.indexOfFirstOrNull { it > 9 }))
        // The block's receiver is the chosen side of the pair, so plus(1) and repeat(2) act on it.
        assertEquals(listOf(2 to "a", 1 to "aa"), listOf((1 to "a").mapLeft { plus(1) }, (1 to "a").mapRight { repeat(2) }))
        assertEquals(listOf(2 to "a"), listOf(1 to "a").mapLeft { plus(1) })
        assertEquals(listOf(1 to "aa"), listOf(1 to "a").mapRight { repeat(2) })
        assertEquals("el", "hello".substringOrNull(1, 3))
        // An end below the start, or past the length of 5, gives null instead of an exception.
        assertNull("hello".substringOrNull(3, 1))
        assertNull("hello".substringOrNull(1, 9))
        assertEquals("a" to "b=c", "a=b=c".splitOrNull("="))
        assertNull("abc".splitOrNull("="))
    }

    @Test
    fun `chunk, block and position helpers`() {
        val columns = mutableListOf<Pair<Int, Int>>()
        class_1923(1, 0).iterateSafeBlocks { x, z -> columns.add(x to z) }

        assertEquals(256, columns.toSet().size)
        // Chunk (1, 0) covers x 16..31 and z 0..15; the expected bounds are that square moved 8
        // blocks along both axes, still 16 by 16, giving 256 distinct columns.
        assertEquals(listOf(24, 39, 8, 23), listOf(columns.minOf { it.first }, columns.maxOf { it.first }, columns.minOf { it.second }, columns.maxOf { it.second }))
        assertTrue(class_2246.field_10382.method_9564().isEmpty)
        assertFalse(class_2246.field_10340.method_9564().isEmpty)
        assertEquals("minecraft:mud", class_2246.field_37576.id.toString())
        assertEquals(class_2246.field_10566, class_2960("minecraft:dirt").toBlock())
        // Reading the three coordinates back in order yields the arguments in the order they were
        // given.
        assertEquals(listOf(1, 2, 3), withPool(1, 2, 3) { listOf(it.method_10263(), it.method_10264(), it.method_10260()) })
    }
}
