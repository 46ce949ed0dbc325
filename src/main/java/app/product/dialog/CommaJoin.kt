/*
 * Joins strings with the app's localized comma string.
 */
package app.product.dialog

import androidx.fragment.app.FragmentActivity
import na.AppStrings

public fun joinWithComma(fragmentActivity: FragmentActivity, list: List<String>): String {
    val sb = StringBuilder()
    list.forEachIndexed { index, str ->
        if (index == 0) {
            sb.append(str)
        } else {
            // The separator goes before every element but the first, so a, b, c gives
            // a+sep+b+sep+c, and an empty list gives an empty string.
            val string = fragmentActivity.getString(AppStrings.punctuation_comma)
            sb.append(string + str)
        }
    }
    return sb.toString()
}
