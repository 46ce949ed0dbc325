package gaevent

import android.content.Context

/** The analytics category and action a tap on a product's shipping line is reported with. */
interface GaEventSource {
    fun getCategory(context: Context): String
    fun getAction(context: Context): String
}
