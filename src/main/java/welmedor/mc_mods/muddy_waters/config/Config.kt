/*
 * Holds the mod's serializable settings and turns them into fast lookups for other code. The block
 * test is cached when a Config is constructed. The biome test and the radius noise need a running
 * server, so listeners build them when the server starts. Companion extension functions let
 * callers query blocks, biomes, random ticks and coordinate pairs against a given Config. Calling
 * the biome or radius lookups before a server has started throws, because their fields are still
 * uninitialized.
 */
package welmedor.mc_mods.muddy_waters.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.minecraft.class_1959
import net.minecraft.class_2248
import net.minecraft.class_5819
import net.minecraft.server.MinecraftServer
import welmedor.mc_mods.muddy_waters.Mod
import welmedor.mc_mods.muddy_waters.common.cache.eagerCacheBoolean
import welmedor.mc_mods.muddy_waters.common.config.units.Probability
import welmedor.mc_mods.muddy_waters.common.config.units.Probability.Companion.asProbability
import welmedor.mc_mods.muddy_waters.common.config.units.Range
import welmedor.mc_mods.muddy_waters.common.ext.allBiomes
import welmedor.mc_mods.muddy_waters.common.ext.allBlocks
import welmedor.mc_mods.muddy_waters.common.ext.getId
import welmedor.mc_mods.muddy_waters.common.ext.id
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius
import welmedor.mc_mods.muddy_waters.config.Stretch.Companion.asStretch
import welmedor.mc_mods.muddy_waters.helper.MudRadiusNoise

@Serializable
data class Config (
    private val mudReplaceableBlocks: Set<String>,
    private val worldGenMudNoise: WorldGenMudNoise,
    private val waterLevelMudBiomes: Set<String>,
    private val randomTickMudConversionChance: Probability
) {

    /**
     * Transient keeps the cache out of serialized data; it is built from allBlocks() by matching
     * each block's id string against mudReplaceableBlocks.
     */
    @Transient
    private val mudReplaceableCache = eagerCacheBoolean(allBlocks()) { mudReplaceableBlocks.contains(it.id.toString()) }

    // Biome lookups and the noise need the server, so they are built once it starts.
    init {
        // Every construction, the default one included, registers both listeners, so the two
        // lookups are rebuilt on each server start.
        ServerLifecycleEvents.SERVER_STARTING.register { server: MinecraftServer ->
            waterLevelMudBiomeCache = eagerCacheBoolean(allBiomes(server)) {
                // The biome set is read from Mod.config here, not from this instance's field.
                Mod.config.waterLevelMudBiomes.contains(it.getId(server).toString())
            }
        }

        ServerLifecycleEvents.SERVER_STARTING.register { server: MinecraftServer ->
            mudNoise =
                MudRadiusNoise(
                    server.method_27728().method_28057().method_28028(),
                    worldGenMudNoise,
                )
        }
    }

    /**
     * Reading this lateinit field before SERVER_STARTING has run throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    private lateinit var waterLevelMudBiomeCache: (class_1959) -> Boolean

    @Transient
    private lateinit var mudNoise: MudRadiusNoise

    companion object {
        /**
         * The defaults are five block ids, a radius range from 1 to 3 with stretch 8.0, two swamp
         * biomes and a 0.5 chance.
         */
        val default = Config(
            setOf(
                "minecraft:dirt",
                "minecraft:coarse_dirt",
                "minecraft:grass_block",
                "minecraft:podzol",
                "minecraft:packed_mud"
            ),
            WorldGenMudNoise(Range(1.asRadius(), 3.asRadius()), 8.0.asStretch()),
            setOf(
                "minecraft:swamp",
                "minecraft:mangrove_swamp"
            ),
            0.5.asProbability()
        )

        fun class_1959.isSeaLevelMudBiome(config: Config) =
            config.waterLevelMudBiomeCache(this)

        fun class_2248.isMudReplaceable(config: Config) =
            config.mudReplaceableCache(this)

        fun class_5819.passesRandomTickChance(config: Config) =
            config.randomTickMudConversionChance.pickBool(this)

        /**
         * The pair's first and second values go to the noise in that order.
         */
        fun Pair<Int, Int>.getRadius(config: Config) =
            config.mudNoise.getRadius(this.first, this.second)
    }
}
