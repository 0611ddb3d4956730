package welmedor.mc_mods.muddy_waters.common.cache

import net.minecraft.class_2338

// One reusable mutable position per thread, to avoid allocating a new one on every lookup
@PublishedApi
internal val pool: ThreadLocal<class_2338.class_2339> = ThreadLocal.withInitial { class_2338.class_2339() }

inline fun <T> withPool(x: Int, y: Int, z: Int, fn: (class_2338) -> T): T =
    pool.get().run {
        // fn must not keep this position: later calls on the same thread overwrite it.
        method_10103(x, y, z)
        fn(this)
    }
