/*
 * List helpers: a backtracking permutation generator, and an index search that reports a miss as
 * null instead of -1.
 */
package welmedor.mc_mods.muddy_waters.common.ext

/**
 * Returns every possible ordering of the elements in a list
 */
fun <T> List<T>.permutations(): List<List<T>> {
    val results = mutableListOf<List<T>>()
    val current = this.toMutableList()

    fun <T> swap(list: MutableList<T>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun <T> backtrack(current: MutableList<T>, results: MutableList<List<T>>, start: Int) {
        // An empty list reaches this at once and yields one empty permutation, and n elements
        // yield n! lists.
        if (start == current.size) {
            // The copy is needed because current keeps being swapped afterwards, so without it
            // every entry would be the same mutated list.
            results.add(current.toList())
            return
        }
        for (i in start..<current.size) {
            // Fix element i at position start, recurse on the rest, then swap back so the next
            // pass sees the original order; [a,b] gives [a,b] then [b,a].
            swap(current, start, i)
            backtrack(current, results, start + 1)
            swap(current, start, i)
        }
    }

    backtrack(current, results, 0)
    return results
}

inline fun <T> List<T>.indexOfFirstOrNull(fn: (T) -> Boolean): Int? =
    this
        .indexOfFirst(fn)
        .let {
            when(it) {
                -1 -> null
                else -> it
            }
        }
