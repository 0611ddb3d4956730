// Stand-in for Minecraft's DynamicRegistryManager (intermediary names): registries by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public <E> void add(class_5321<class_2378<E>> key, class_2378<E> registry) {
        registries.put(key, registry);
    }

    /**
     * A missing key gives null here, unlike the game, which throws.
     */
    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<class_2378<E>> key) {
        return (class_2378<E>) registries.get(key);
    }
}
