package welmedor.mc_mods.muddy_waters.helper.noise

import kotlin.math.floor

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The distribution of sampled values, stored as sample counts in buckets of bucketSize; the bucket
 * of counts[0] starts at firstBucket * bucketSize.
 */
@Serializable
class CDF(
	val bucketSize: Double,
	val firstBucket: Long,
	val counts: List<Long>,
) {
	@Transient
	private val below = counts.runningFold(0L) { sum, count -> sum + count }

	/**
	 * The share of samples at or below value, interpolated inside its bucket.
	 */
	fun uniformize(value: Double): Double {
		val position = value / bucketSize - firstBucket
		val index = floor(position).toInt()
		if (index < 0)
			return 0.0
		if (index >= counts.size)
			return 1.0
		val inBucket = counts[index] * (position - index)
		return ((below[index] + inBucket) / below.last()).coerceIn(0.0, 1.0)
	}

	companion object {
		inline fun sample(total: Long, bucketSize: Double, fn: (index: Long) -> Double): CDF {
			val counts = Long2LongOpenHashMap()
			for (index in 0..<total)
				counts.addTo(floor(fn(index) / bucketSize).toLong(), 1)
			val first = counts.keys.min()
			return CDF(bucketSize, first, (first..counts.keys.max()).map { counts.get(it) })
		}
	}
}
