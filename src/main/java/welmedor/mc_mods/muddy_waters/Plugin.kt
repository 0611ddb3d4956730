/*
 * Mixin config plugin that passes each IMixinConfigPlugin callback, with its arguments unchanged,
 * to a delegate built by conditionalMixinLoader with an empty configuration lambda.
 */
package welmedor.mc_mods.muddy_waters

import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin
import org.spongepowered.asm.mixin.extensibility.IMixinInfo
import welmedor.mc_mods.muddy_waters.common.conditionalMixinLoader

class Plugin : IMixinConfigPlugin {
    /**
     * The delegate is built once per plugin instance, and every callback below goes to that same
     * object.
     */
    private val delegate = conditionalMixinLoader { }

    override fun onLoad(mixinPackage: String?) {
        delegate.onLoad(mixinPackage)
    }

    override fun getRefMapperConfig(): String? {
        return delegate.refMapperConfig
    }

    /**
     * The delegate alone decides whether a mixin applies, so this class adds no filtering of its
     * own.
     */
    override fun shouldApplyMixin(targetClassName: String?, mixinClassName: String?): Boolean {
        return delegate.shouldApplyMixin(targetClassName, mixinClassName)
    }

    override fun acceptTargets(myTargets: Set<String?>?, otherTargets: Set<String?>?) {
        delegate.acceptTargets(myTargets, otherTargets)
    }

    override fun getMixins(): MutableList<String?>? {
        return delegate.mixins
    }

    override fun preApply(targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?) {
        delegate.preApply(targetClassName, targetClass, mixinClassName, mixinInfo)
    }

    override fun postApply(targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?) {
        delegate.postApply(targetClassName, targetClass, mixinClassName, mixinInfo)
    }
}
