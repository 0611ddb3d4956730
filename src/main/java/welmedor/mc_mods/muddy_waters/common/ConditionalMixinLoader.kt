/*
 * Gives Mixin a config plugin whose hooks neither filter nor add anything: every callback is empty
 * or returns a fixed true or null. conditionalMixinLoader creates one, runs a setup block with it
 * as receiver and returns it typed as the plugin interface.
 */
package welmedor.mc_mods.muddy_waters.common

import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin
import org.spongepowered.asm.mixin.extensibility.IMixinInfo

/**
 * A mixin config plugin that applies every mixin of its config; it adds no mixins and names no
 * refmap.
 */
class ConditionalMixinLoader : IMixinConfigPlugin {
    override fun onLoad(mixinPackage: String?) {}

    override fun getRefMapperConfig(): String? = null

    override fun shouldApplyMixin(targetClassName: String?, mixinClassName: String?) = true

    override fun acceptTargets(myTargets: Set<String?>?, otherTargets: Set<String?>?) {}

    override fun getMixins(): MutableList<String?>? = null

    override fun preApply(targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?) {}

    override fun postApply(targetClassName: String?, targetClass: ClassNode?, mixinClassName: String?, mixinInfo: IMixinInfo?) {}
}

/**
 * apply returns the same instance the block ran on.
 */
fun conditionalMixinLoader(configure: ConditionalMixinLoader.() -> Unit): IMixinConfigPlugin =
    ConditionalMixinLoader().apply(configure)
