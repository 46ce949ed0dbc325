/*
 * Finds the radio group in the filter layout's inflated view on every call; the cast fails if the
 * id is missing or not a RadioGroup.
 */
package ixrorix.view

import android.view.View
import android.widget.RadioGroup
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import app.launch.ResourceIds

internal class RadioGroupGetter constructor(
    private val layout: IxroRixFilterLayout
) : () -> RadioGroup {

    override fun invoke(): RadioGroup {
        return layout.inflatedView.findViewById<View>(ResourceIds.radio_group) as RadioGroup
    }
}
