package welmedor.mc_mods.muddy_waters.common.ext

import net.minecraft.class_2680

/**
 * Simply the negation of method_51366 on the receiver.
 */
val class_2680.isEmpty get() = !this.method_51366()
