/*
 * Wraps a two-argument Kotlin lambda as an RxJava BiFunction, so it can merge two upstream values
 * into a CombinedResult.
 */
package search

import com.torlanix.search.SearchViewModel
import io.reactivex.functions.BiFunction

internal class BiFunctionAdapter(
    private val function: (
        first: Any,
        second: Any
    ) -> SearchViewModel.CombinedResult
) : BiFunction<Any, Any, SearchViewModel.CombinedResult> {
    override fun apply(first: Any, second: Any): SearchViewModel.CombinedResult {
        return function(first, second)
    }
}
