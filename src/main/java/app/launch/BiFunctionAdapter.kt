/*
 * Wraps an AppInfoCombiner so it can be passed where RxJava expects a BiFunction; apply forwards
 * both untyped arguments unchanged and returns the combiner's result.
 */
package app.launch

import appinfo.AppInfoResult
import io.reactivex.functions.BiFunction

class BiFunctionAdapter : BiFunction<Any, Any, AppInfoResult> {
    private val function: (Any, Any) -> AppInfoResult

    constructor(
        function: AppInfoCombiner
    ) : super() {
        this.function = function
    }

    override fun apply(
        first: Any,
        second: Any,
    ): AppInfoResult {
        return function(first, second)
    }
}
