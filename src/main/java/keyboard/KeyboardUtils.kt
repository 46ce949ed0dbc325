package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for a view. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val token = view?.windowToken ?: return
        context?.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(token, 0)
    }
}
