/*
 * Turns a block into the field_37576 state on a random tick and reports whether it did. The block
 * must pass the configured random chance, be replaceable per config, and pass hasWaterNearby with
 * radius 1.
 */
package welmedor.mc_mods.muddy_waters.helper

import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_3218
import net.minecraft.class_5819

import welmedor.mc_mods.muddy_waters.Mod
import welmedor.mc_mods.muddy_waters.config.Config.Companion.isMudReplaceable
import welmedor.mc_mods.muddy_waters.config.Config.Companion.passesRandomTickChance
import welmedor.mc_mods.muddy_waters.config.Radius.Companion.asRadius

fun replaceOnRandomTick(block: class_2248, pos: class_2338, world: class_3218, randomSource: class_5819): Boolean {
	if (!randomSource.passesRandomTickChance(Mod.config))
		return false

	if (!block.isMudReplaceable(Mod.config))
		return false

	if (!hasWaterNearby(pos.method_10263(), pos.method_10264(), pos.method_10260(), world, 1.asRadius()))
		return false

	// Only reached after all three checks pass.
	world.method_8501(pos, class_2246.field_37576.method_9564())
	return true
}
