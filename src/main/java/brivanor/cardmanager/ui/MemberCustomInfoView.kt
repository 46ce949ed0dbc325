/*
 * Builds a title/value row that inflates its own layout into itself and keeps the generated
 * binding for callers to fill in.
 */
package brivanor.cardmanager.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TitleValueBinding
import app.launch.ContentLayoutIds
import app.util.ToastHelper
import app.view.util.DensityUtils

@StabilityInferred(parameters = 0)
class MemberCustomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: TitleValueBinding

    init {
        // The layout is inflated with attachToRoot false and then added once with addView; bind
        // must run after that so it wraps the added view.
        val view = ToastHelper.inflater(context).inflate(
            ContentLayoutIds.member_custom_info_view,
            this,
            false
        )
        addView(view)
        binding = TitleValueBinding.bind(view)
    }

    fun applyTopMargin() {
        // Replaces any layout params the parent has set with full width, content height and a 6 dp
        // top margin converted to pixels.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = DensityUtils.dpToPx(6, context.resources.displayMetrics)
        }
        setLayoutParams(layoutParams)
    }
}
