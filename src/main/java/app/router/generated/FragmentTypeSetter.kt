/*
 * Assigns the stored Int to typeValue. FragmentPageSetter writes the same field, so if both run,
 * the later one wins.
 */
package app.router.generated

import navigation.FragmentArgsBuilder

class FragmentTypeSetter(
    private val value: Int
) : (FragmentArgsBuilder) -> Unit {
    override fun invoke(builder: FragmentArgsBuilder) {
        builder.typeValue = value
    }
}
