/*
 * Shared route-info step that applies MemberBindCardInfoConfigurer's instance to the fragment part
 * of the route being built; the private constructor leaves instance as the only object.
 */
package brivanor.cardmanager.ui

import router.InfoBuilder

internal class MemberBindCardInfoAction private constructor(): Function1<InfoBuilder, Unit> {

    companion object {
        val instance = MemberBindCardInfoAction()
    }

    override fun invoke(
        withInfo: InfoBuilder,
    ) {
        withInfo.fragment(MemberBindCardInfoConfigurer.instance)
    }
}
