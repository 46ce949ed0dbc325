/*
 * Assigns the stored Int to the typeValue of a FragmentArgsBuilder, the same field that
 * FragmentTypeSetter writes.
 */
package app.router.generated

import navigation.FragmentArgsBuilder

class FragmentPageSetter(
    private val value: Int
) : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.typeValue = value
    }
}
