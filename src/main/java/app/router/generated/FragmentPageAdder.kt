/*
 * Works like FragmentInfoAdder, but the setter it adds to the InfoBuilder is a FragmentPageSetter.
 */
package app.router.generated

import router.InfoBuilder

class FragmentPageAdder(
    private val value: Int
) : (InfoBuilder) -> Unit {
    override fun invoke(builder: InfoBuilder) {
        builder.add(FragmentPageSetter(value))
    }
}
