package app.launch

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import app.customui.engine.CustomUINavController
import app.view.util.ThemeManager
import app.wallet.ActionReducer
import com.torlanix.data.model.customui.type.CustomUIAction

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

    /** Paints [activity]'s action bar in the theme colour, with the up button when [showUp]. */
    @JvmStatic
    fun apply(activity: AppCompatActivity, showUp: Boolean) {
        resume(activity, false)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
    }

    /**
     * Opens the app page a custom UI action names by its [value] (search, cart, coupons, the side
     * menu, home); the wallet, member and link actions are left to the bar that raised them.
     */
    @JvmStatic
    fun navigate(context: Context, value: String) {
        val action = CustomUIAction.entries.firstOrNull { it.value == value } ?: return
        if (action != CustomUIAction.Wallet && action != CustomUIAction.Member && action != CustomUIAction.CustomUrl) {
            CustomUINavController(context).navigate(action, null, null)
        }
    }

    /** Shows or hides [activity]'s action bar. */
    @JvmStatic
    fun setToolbarVisible(activity: androidx.fragment.app.FragmentActivity?, visible: Boolean) {
        val bar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        if (visible) bar.show() else bar.hide()
    }

    /** Re-applies the theme colour to the action bar, which [transparent] leaves see-through. */
    @JvmStatic
    fun resume(activity: AppCompatActivity, transparent: Boolean) {
        val bar = activity.supportActionBar ?: return
        bar.setBackgroundDrawable(ColorDrawable(if (transparent) Color.TRANSPARENT else ThemeManager.getInstance().getThemeColor()))
    }
}
