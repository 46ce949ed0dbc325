/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener, forwarding the
 * success value unchanged.
 */
package app.launch

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val function: Function1<Any?, Unit>) : OnSuccessListener<Any?> {

    override fun onSuccess(value: Any?) {
        function(value)
    }
}
