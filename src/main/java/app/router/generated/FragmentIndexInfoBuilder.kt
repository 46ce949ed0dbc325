/*
 * Holds a fragment index and, when invoked, writes it into the builder's fragment spec.
 */
package app.router.generated

import router.InfoBuilder

public class FragmentIndexInfoBuilder(
    private val index: Int,
) : (InfoBuilder) -> Unit {
    override fun invoke(p1: InfoBuilder) {
        p1.fragmentSpec {
            index = this@FragmentIndexInfoBuilder.index
        }
    }
}
