package app.phoneinput

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/** Lets the window resize for the keyboard while the phone input is on screen; [close] restores it. */
class PhoneInputState {
    private var activity: FragmentActivity? = null
    private var savedMode = 0

    fun initialize(activity: FragmentActivity) {
        this.activity = activity
        savedMode = activity.window.attributes.softInputMode
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun close() {
        activity?.window?.setSoftInputMode(savedMode)
        activity = null
    }
}
