package notify

import android.content.Context
import android.content.SharedPreferences

/** The notification state kept on the device, e.g. whether a new member message came. */
class NotifyPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("com.torlanix.notifymessage", Context.MODE_PRIVATE)
}
