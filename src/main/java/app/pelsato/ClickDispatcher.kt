/*
 * One click listener with two behaviours chosen by kind: kind 0 runs target as a no-argument
 * function, and any other kind treats target as an OptionsCheckGroup and flips all of its checks
 * together.
 */
package app.pelsato

import android.view.View
import com.torlanix.views.OptionsCheckGroup

internal class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val handler = target as Function0<*>
                handler.invoke()
            }
            else -> {
                val p = target as OptionsCheckGroup
                // The new state is the opposite of checkedAll and is copied to all four category
                // flags so they stay in step; for example, checkedAll true turns every flag false.
                // updateChecks runs only after all flags are set.
                val newAllState = !p.options.checkedAll
                p.options.checkedAll = newAllState
                p.options.checkedCategory = newAllState
                p.options.checkedBrand = newAllState
                p.options.checkedPrice = newAllState
                p.options.checkedOthers = newAllState
                p.updateChecks()
            }
        }
    }

}
