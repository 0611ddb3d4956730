/*
 * Wraps one position-producing call inside method_18203 so that each position it yields is also
 * handed to replaceOnRandomTick, along with that position's block, the level and its field_9229
 * value. The caller still receives the same position.
 */
package welmedor.mc_mods.muddy_waters.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import welmedor.mc_mods.muddy_waters.helper.ReplaceOnRandomTickKt;

@Mixin(class_3218.class)
public class ServerLevelMixin {

    /**
     * The ordinal is zero-based, so only the third method_8536 call in the method is wrapped; the
     * others are left untouched.
     */
    @WrapOperation(
            method = "method_18203",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3218;method_8536(IIII)Lnet/minecraft/class_2338;",
                    ordinal = 2
            )
    )
    class_2338 replaceMudOnRandomTick(
            class_3218 instance,
            int x,
            int y,
            int z,
            int mask,
            Operation<class_2338> original
    ) {
        // The original call must run first, since the replacement needs the position it chooses.
        class_2338 randomTickPos = original.call(instance, x, y, z, mask);

        ReplaceOnRandomTickKt.replaceOnRandomTick(
                instance.method_8320(randomTickPos).method_26204(),
                randomTickPos,
                instance,
                instance.field_9229
        );

        // Returning the position unchanged leaves the caller's own logic as it was.
        return randomTickPos;
    }

}
