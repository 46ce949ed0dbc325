/*
 * Returns a new, separate SingleLiveEvent of Any on every invocation.
 */
package productcard

import livedata.SingleLiveEvent

object MutableLiveDataSupplierAlt : () -> SingleLiveEvent<Any>{ override fun invoke(): SingleLiveEvent<Any> { return SingleLiveEvent() } }
