/*
 * A dialog for picking a period from a list. It sets the title, limits the list to half the screen
 * height and fills it through PeriodListAdapter. Tapping a row first dismisses the dialog and then
 * passes the chosen item to the caller's listener. The close button only dismisses.
 */
package app.shoppingcart.period

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.base.views.custom.MaxHeightRecyclerView
import dropdown.DropdownItem
import shoppingcart.R

internal class PeriodSelectDialog(
    context: Context,
    private val title: String,
    private val periodList: List<DropdownItem>,
    private val onPeriodSelectedListener: (DropdownItem) -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutInflater.from(context).inflate(R.layout.shoppingcart_dropdown_dialog, null))

        // The !! throws if the inflated layout has no view with this id.
        findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_title)!!.text = title

        val recyclerView = findViewById<MaxHeightRecyclerView>(
            R.id.shoppingcart_dropdown_dialog_list
        )!!
        // For example, a screen 1920 px tall gives a maximum list height of 960 px.
        recyclerView.setMaxHeightPx((context.resources.displayMetrics.heightPixels * 0.5).toInt())
        recyclerView.adapter = PeriodListAdapter(periodList) { data ->
            dismiss()
            onPeriodSelectedListener(data)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)

        val selectedItemPosition = periodList.indexOfFirst { it.isSelected }
        // indexOfFirst gives -1 when nothing is selected. The check skips both -1 and 0, since the
        // first row is already in view.
        if (selectedItemPosition > DEFAULT_POSITION) {
            recyclerView.scrollToPosition(selectedItemPosition)
        }

        findViewById<TextView>(R.id.shoppingcart_dropdown_dialog_close)!!
            .setOnClickListener { dismiss() }
    }

    companion object {
        private const val DEFAULT_POSITION = 0
    }
}
