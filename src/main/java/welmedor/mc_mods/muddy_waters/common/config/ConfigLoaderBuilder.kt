package welmedor.mc_mods.muddy_waters.common.config

import java.nio.file.Path
import kotlin.io.path.createDirectories
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import net.fabricmc.loader.api.FabricLoader
import org.slf4j.Logger

/**
 * Says where a config file lies, how it is read and written, and where its errors are logged.
 */
class ConfigLoaderBuilder<T : Any> {
    @PublishedApi
    internal lateinit var location: Path

    // Not named logger: inside a loadConfig block it would shadow the caller's own logger.
    @PublishedApi
    internal lateinit var errorLogger: Logger

    @PublishedApi
    internal lateinit var serializer: KSerializer<T>

    @PublishedApi
    internal lateinit var default: T

    /**
     * Writes the default when the file is absent. A file that can't be decoded is left as it is:
     * its error is logged and the default is used.
     */
    @PublishedApi
    internal fun load(): T {
        if (!location.exists()) {
            location.parent?.createDirectories()
            location.writeText(json.encodeToString(serializer, default))
            return default
        }
        return try {
            json.decodeFromString(serializer, location.readText())
        } catch (e: IllegalArgumentException) {
            errorLogger.error("Could not load config {}, using the defaults: {}", location, e.message)
            default
        }
    }

    companion object {
        private val json = Json { prettyPrint = true }

        fun <T : Any> ConfigLoaderBuilder<T>.withDefaultLocation(modId: String) {
            location = FabricLoader.getInstance().configDir.resolve("$modId.json")
        }

        fun <T : Any> ConfigLoaderBuilder<T>.withLogger(logger: Logger) {
            errorLogger = logger
        }

        inline fun <reified T : Any> ConfigLoaderBuilder<T>.withDefaultSerialization(default: T) {
            serializer = serializer<T>()
            this.default = default
        }
    }
}

inline fun <T : Any> loadConfig(configure: ConfigLoaderBuilder<T>.() -> Unit): T =
    ConfigLoaderBuilder<T>().apply(configure).load()
