// Stand-in for Fabric Loader's launch: reads the mod's fabric.mod.json, boots Mixin and MixinExtras
// with its mixin configs, and runs the game's side (Game) through a class loader that applies them.
package launcher;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher {
    private static IMixinTransformer transformer;

    /** Arguments: the layout file, the seed, the tick count and the game directory. */
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(resource("fabric.mod.json")));
        List<String> entrypoints = new ArrayList<>();
        // An entrypoint object is read only for its value and its adapter field is ignored,
        // whereas Fabric Loader hands the value to the named language adapter.
        for (JsonElement entrypoint : JsonElementKt.getJsonArray(JsonElementKt.getJsonObject(mod.get("entrypoints")).get("main")))
            entrypoints.add(entrypoint instanceof JsonObject object ? text(object.get("value")) : text(entrypoint));

        TransformingLoader loader = new TransformingLoader(Launcher.class.getClassLoader());
        MixinService.loader = loader;
        boot(mod);
        try {
            loader.loadClass("launcher.Game").getMethod("run", String[].class, List.class).invoke(null, args, entrypoints);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

    // Mixin's state belongs to the whole JVM: a later launch keeps the first one's transformer.
    private static synchronized void boot(JsonObject mod) {
        if (transformer != null)
            return;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        // Each mixins entry is read as a plain string; Fabric Loader also accepts an object naming
        // the config and its environment, which this stub cannot read.
        for (JsonElement config : JsonElementKt.getJsonArray(mod.get("mixins")))
            Mixins.addConfiguration(text(config));
        transformer = MixinService.createTransformer();
        MixinExtrasBootstrap.init();
        MixinService.gotoPhase(MixinEnvironment.Phase.DEFAULT);
    }

    private static String text(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element).getContent();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null)
                throw new IOException(name + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Defines the game, the loader, the mod and Game itself, after Mixin has transformed them. */
    static class TransformingLoader extends ClassLoader {
        TransformingLoader(ClassLoader parent) {
            super(parent);
        }

        private static boolean isGameSide(String name) {
            return name.startsWith("net.minecraft.") || name.startsWith("net.fabricmc.")
                    || name.startsWith("welmedor.") || name.equals("launcher.Game");
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!isGameSide(name))
                return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes;
                    try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null)
                            throw new ClassNotFoundException(name);
                        bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve)
                    resolveClass(loaded);
                return loaded;
            }
        }
    }
}
