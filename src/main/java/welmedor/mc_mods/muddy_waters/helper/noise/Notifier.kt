package welmedor.mc_mods.muddy_waters.helper.noise

/**
 * Prints the progress at every whole percent of total.
 */
class Notifier(private val total: Long) {

	private val step = maxOf(total / 100, 1)
	private var count = 0L

	fun increment() {
		count++
		if (count % step == 0L)
			println("${count * 100 / total}% ($count of $total)")
	}
}
