package app.launch

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import app.view.util.ThemeManager
import app.wallet.ActionReducer

/** Paints a screen's action bar in the shop's theme and ties the screen's wallet to its lifecycle. */
object ActivityLayoutHelper {
    @JvmStatic
    fun attach(activity: AppCompatActivity, reducer: ActionReducer) {
        reducer.observeState(activity)
        resume(activity, false)
    }

    @JvmStatic
    fun apply(activity: AppCompatActivity, reducer: ActionReducer) = attach(activity, reducer)

    /** Paints [activity]'s action bar in the theme colour. */
    @JvmStatic
    fun apply(activity: androidx.fragment.app.FragmentActivity) {
        (activity as? AppCompatActivity)?.let { resume(it, false) }
    }

    /** Re-applies the theme colour to the action bar, which [transparent] leaves see-through. */
    @JvmStatic
    fun resume(activity: AppCompatActivity, transparent: Boolean) {
        val bar = activity.supportActionBar ?: return
        bar.setBackgroundDrawable(ColorDrawable(if (transparent) Color.TRANSPARENT else ThemeManager.getInstance().getThemeColor()))
    }
}
