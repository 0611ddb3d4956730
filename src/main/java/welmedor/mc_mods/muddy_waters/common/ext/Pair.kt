/*
 * Transforms one side of a pair, or of every pair in a list, and leaves the other side as it is;
 * fn runs with the value as receiver.
 */
package welmedor.mc_mods.muddy_waters.common.ext

fun <L, R, LR> Pair<L, R>.mapLeft(fn: L.() -> LR) =
    fn(this.first) to this.second

fun <L, R, RR> Pair<L, R>.mapRight(fn: R.() -> RR) =
    this.first to fn(this.second)

fun <L, R, LR> List<Pair<L, R>>.mapLeft(fn: L.() -> LR) =
    this.map { it.mapLeft(fn) }

fun <L, R, RR> List<Pair<L, R>>.mapRight(fn: R.() -> RR) =
    this.map { it.mapRight(fn) }
