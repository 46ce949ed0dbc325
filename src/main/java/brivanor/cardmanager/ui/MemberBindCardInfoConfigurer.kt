/*
 * Sets the fragment arguments of a route: the tag MemberBindCardFragment and the AddStack launch
 * mode. Because the constructor is private, the companion instance is the only object.
 */
package brivanor.cardmanager.ui

import navigation.FragmentArgsBuilder

internal class MemberBindCardInfoConfigurer private constructor(): Function1<FragmentArgsBuilder, Unit> {
    override fun invoke(
        fragment: FragmentArgsBuilder,
    ) {
        fragment.tag = "MemberBindCardFragment"
        fragment.launchMode = FragmentArgsBuilder.Action.AddStack
    }

    companion object {
        val instance = MemberBindCardInfoConfigurer()
    }
}
