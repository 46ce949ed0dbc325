/*
 * Adapts a Kotlin function to OnSuccessListener, passing the task result straight through.
 */
package app.routing

import com.google.android.gms.tasks.OnSuccessListener

class SuccessListenerAdapter(val function: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(p0: Any?) {
        function(p0)
    }
}
