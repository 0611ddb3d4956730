// Stand-in for Minecraft's Identifier (intermediary names): "namespace:path", namespace minecraft when left out.
package net.minecraft;

public class class_2960 {
    private final String namespace;
    private final String path;

    /**
     * There is no character check here, while the game's Identifier throws on invalid characters.
     */
    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2960 id && namespace.equals(id.namespace) && path.equals(id.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
