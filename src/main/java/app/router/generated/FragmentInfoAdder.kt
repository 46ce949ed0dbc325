/*
 * When invoked, adds a FragmentTypeSetter that carries the stored Int to the given InfoBuilder.
 */
package app.router.generated

import router.InfoBuilder

class FragmentInfoAdder(
    private val value: Int
) : (InfoBuilder) -> Unit {
    override fun invoke(builder: InfoBuilder) {
        builder.add(FragmentTypeSetter(value))
    }
}
