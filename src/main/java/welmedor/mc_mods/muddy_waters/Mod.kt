/*
 * Fabric entry point that exposes the mod id, a logger named after it and a lazily loaded config.
 * MOD_ID must be declared first, because the logger and the config loader read it while the object
 * initializes.
 */
package welmedor.mc_mods.muddy_waters

import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import kotlin.jvm.JvmField
import welmedor.mc_mods.muddy_waters.common.config.ConfigLoaderBuilder.Companion.withDefaultLocation
import welmedor.mc_mods.muddy_waters.common.config.ConfigLoaderBuilder.Companion.withDefaultSerialization
import welmedor.mc_mods.muddy_waters.common.config.ConfigLoaderBuilder.Companion.withLogger
import welmedor.mc_mods.muddy_waters.common.config.loadConfig
import welmedor.mc_mods.muddy_waters.config.Config

object Mod : ModInitializer {
    /**
     * The last package segment, so "welmedor.mc_mods.muddy_waters" gives "muddy_waters".
     */
    @JvmField
    val MOD_ID: String = Mod::class.java.packageName.split(".").last()

    @JvmStatic
    val logger: Logger = LoggerFactory.getLogger(MOD_ID)

    @JvmStatic
    val config by lazy {
        loadConfig<Config> {
            withDefaultLocation(MOD_ID)
            withLogger(logger)
            withDefaultSerialization(Config.default)
        }
    }

    override fun onInitialize() {
        // Reading the lazy property here loads the config during mod initialization instead of at
        // its first use.
        Mod.config
    }
}
