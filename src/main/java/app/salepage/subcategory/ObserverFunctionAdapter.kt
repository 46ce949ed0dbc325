/*
 * Wraps a ListVisibilityHandler as a LiveData Observer, forwarding each changed list to the
 * handler.
 */
package app.salepage.subcategory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    private val function: ListVisibilityHandler,
) : Observer<List<SubCategoryWrapper>>, FunctionAdapter {
    override fun onChanged(value: List<SubCategoryWrapper>) = function(value)

    /**
     * Two adapters wrapping the same handler compare equal and share a hash code.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
