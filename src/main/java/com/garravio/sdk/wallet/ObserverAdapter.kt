/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two adapters around one function count as the same observer.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

  override fun onChanged(value: T) = function(value)

  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      function == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun getFunctionDelegate(): Function<*> = function
}
