/*
 * Turns a function over a known, finite list of inputs into a table lookup by calling it on every
 * input up front. Each builder finds a default answer, either the most frequent result or the
 * larger boolean partition, and stores only the inputs that differ from it. Inputs not in the list
 * get the default.
 */
package welmedor.mc_mods.muddy_waters.common.cache

import it.unimi.dsi.fastutil.objects.Object2DoubleOpenHashMap
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

// Precomputes fn for every input; only results differing from the most common one are stored
fun <I : Any, O> eagerCache(all: List<I>, fn: (I) -> O): (I) -> O {
    val map = mutableMapOf<I, O>()

    // fn runs here and again in the loop below, so it is called twice per input. An empty list
    // makes maxBy throw.
    val mostCommon = all.map(fn)
        .groupBy { it }
        .entries
        .maxBy { entry -> entry.value.size }
        .key

    for (input in all) {
        fn(input).let { result ->
            if (result != mostCommon) {
                map[input] = result
            }
        }
    }

    return {
        // Checking the key rather than testing for null lets a stored null result still be
        // returned when the default is non-null.
        if (map.containsKey(it)) {
            @Suppress("UNCHECKED_CAST")
            map[it] as O
        } else {
            mostCommon
        }
    }
}

// Stores only the smaller of the true/false partitions
fun <T : Any> eagerCacheBoolean(all: List<T>, fn: (T) -> Boolean): (T) -> Boolean {
    val truthy = mutableSetOf<T>()
    val falsey = mutableSetOf<T>()

    for (input in all) {
        if (fn(input)) {
            truthy.add(input)
        } else {
            falsey.add(input)
        }
    }

    // On a tie the true set is kept. For example, A and B true with C false stores {C} with
    // isMinority false, so looking up A returns true.
    val (minority, isMinority) = if (truthy.size <= falsey.size) truthy to true else falsey to false

    return {
        if (minority.contains(it)) {
            isMinority
        } else {
            !isMinority
        }
    }
}

fun <I : Any> eagerCacheInt(all: List<I>, fn: (I) -> Int): (I) -> Int {
    val map = Object2IntOpenHashMap<I>()

    val mostCommon = all.map(fn)
        .groupBy { it }
        .entries
        .maxBy { entry -> entry.value.size }
        .key

    for (input in all) {
        fn(input).let { result ->
            if (result != mostCommon) {
                map[input] = result
            }
        }
    }

    return {
        // getInt returns the map's default of 0 for a missing key, so containsKey is what
        // separates a stored 0 from the fallback.
        if (map.containsKey(it)) {
            map.getInt(it)
        } else {
            mostCommon
        }
    }
}

fun <I : Any> eagerCacheDouble(all: List<I>, fn: (I) -> Double): (I) -> Double {
    val map = Object2DoubleOpenHashMap<I>()

    val mostCommon = all.map(fn)
        .groupBy { it }
        .entries
        .maxBy { entry -> entry.value.size }
        .key

    for (input in all) {
        fn(input).let { result ->
            if (result != mostCommon) {
                map[input] = result
            }
        }
    }

    return {
        if (map.containsKey(it)) {
            map.getDouble(it)
        } else {
            mostCommon
        }
    }
}
