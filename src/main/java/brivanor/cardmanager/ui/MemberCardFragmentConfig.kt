/*
 * Fills fragment navigation args with the tag MemberCardManagerFragment and AddStack mode.
 */
package brivanor.cardmanager.ui

import kotlin.jvm.internal.Lambda
import navigation.FragmentArgsBuilder

internal class MemberCardFragmentConfig : Lambda<Unit>(1), (FragmentArgsBuilder) -> Unit {
    companion object {
        /**
         * Shared stateless instance that callers reuse.
         */
        val fragmentConfig = MemberCardFragmentConfig()
    }

    override fun invoke(builder: FragmentArgsBuilder) {
        builder.tag = "MemberCardManagerFragment"
        builder.mode = FragmentArgsBuilder.Mode.AddStack
    }
}
