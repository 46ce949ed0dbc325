/*
 * Shows each ToastMessage's text as a long toast using the fragment's current context. As a
 * function type, an instance can be passed wherever a (ToastMessage) -> Unit is expected.
 */
package brivanor

import android.widget.Toast
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import brivanor.model.ToastMessage

class ShowToastLambda(
    private val fragment: BrivaNorFragmentV3
) : (ToastMessage) -> Unit {
    override fun invoke(message: ToastMessage) {
        Toast
            .makeText(
                fragment.context,
                message.message,
                Toast.LENGTH_LONG
            )
            .show()
    }
}
