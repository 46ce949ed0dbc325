package app.ui.common

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.ListUpdateCallback
import com.google.android.material.chip.ChipGroup

/**
 * Keeps the chips of a ChipGroup in step with a list, as a RecyclerView adapter does with its rows:
 * DiffUtil results are dispatched to it, and it adds, removes, moves and rebinds the chip views.
 */
abstract class ChipGroupAdapter(private val chipGroup: ChipGroup) : ListUpdateCallback {
    abstract fun createView(inflater: LayoutInflater, parent: ChipGroup): View

    abstract fun bindView(position: Int, view: View)

    override fun onInserted(position: Int, count: Int) {
        val inflater = LayoutInflater.from(chipGroup.context)
        for (i in position until position + count) {
            val view = createView(inflater, chipGroup)
            chipGroup.addView(view, i)
            bindView(i, view)
        }
    }

    override fun onRemoved(position: Int, count: Int) = chipGroup.removeViews(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        val view = chipGroup.getChildAt(fromPosition)
        chipGroup.removeViewAt(fromPosition)
        chipGroup.addView(view, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (i in position until position + count) bindView(i, chipGroup.getChildAt(i))
    }
}
