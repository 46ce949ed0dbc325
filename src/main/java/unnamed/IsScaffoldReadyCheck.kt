/*
 * Used as a lambda that reports whether a scaffold state holder exists and currently holds Ready.
 */
package unnamed

import androidx.compose.runtime.State
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState

class IsScaffoldReadyCheck(
        private val scaffoldState: State<ScaffoldState>?
        ) : ()->Boolean {
    override fun invoke(): Boolean {
        // A null holder, a null value or any non-Ready value all give false.
        return scaffoldState?.value != null && scaffoldState.value is ScaffoldState.Ready
    }
}
