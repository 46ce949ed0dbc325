/*
 * Shared route-info step that applies MemberCardFragmentConfig's fragment config; the private
 * constructor leaves instance as the only object.
 */
package brivanor.cardmanager.ui

import router.InfoBuilder

internal class StackInfoConfigurer private constructor(): Function1<InfoBuilder, Unit> {

    companion object {
        val instance = StackInfoConfigurer()
    }

    override fun invoke(
        withInfo: InfoBuilder,
    ) {
        withInfo.fragment(MemberCardFragmentConfig.fragmentConfig)
    }
}
