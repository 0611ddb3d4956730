/*
 * Runs replaceOnWorldGen once the target generation method on class_2794 has finished, handing it
 * the chunk's method_12004 result together with the level passed to that method.
 */
package welmedor.mc_mods.muddy_waters.mixin;

import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_5138;
import net.minecraft.class_5281;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import welmedor.mc_mods.muddy_waters.helper.ReplaceOnWorldGenKt;

@Mixin(class_2794.class)
class ChunkGeneratorMixin {

    /**
     * TAIL puts the call just before the method's final return, so the replacement works on
     * whatever the rest of the method body has already done to the chunk.
     */
    @Inject(
            method = "method_12102",
            at = @At("TAIL")
    )
    private void convertDirtNearWater(
            class_5281 worldGenLevel,
            class_2791 chunk,
            class_5138 structureManager,
            CallbackInfo ci
    ) {
        ReplaceOnWorldGenKt.replaceOnWorldGen(chunk.method_12004(), worldGenLevel);
    }

}
