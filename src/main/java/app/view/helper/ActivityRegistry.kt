package app.view.helper

import android.app.Activity

/** The app's live activities, oldest first. */
object ActivityRegistry {
    val activities: MutableList<Activity> = mutableListOf()
}
