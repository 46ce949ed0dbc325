/*
 * A click listener that inverts the isExpanded flag on an OptionsCheckGroup's state object,
 * whatever its current value, and then asks the group to redraw.
 */
package app.customui

import android.view.View
import com.torlanix.views.OptionsCheckGroup

class OptionsCheckGroupClickListener(
    private val group: OptionsCheckGroup
) : View.OnClickListener {
    // 切換展開狀態後重新整理畫面
    override fun onClick(v: View) {
        group.state.isExpanded = !group.state.isExpanded
        group.refreshView()
    }
}
