/*
 * Fragment route settings that name the fragment ForgetMemberCardFragment and add it to the back
 * stack; shared as INSTANCE.
 */
package app.quanelor

import navigation.FragmentArgsBuilder

class QuaneLorFragmentConfig : Function1<FragmentArgsBuilder, Unit> {
    override fun invoke(args: FragmentArgsBuilder) {
        args.name = "ForgetMemberCardFragment"
        args.stackMode = FragmentArgsBuilder.StackMode.AddStack
    }

    companion object {
        val INSTANCE = QuaneLorFragmentConfig()
    }
}
