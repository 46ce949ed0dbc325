/*
 * Builds a content-redirect intent for the router's content holder activity, carrying the
 * fragment's class name and arguments as extras; show and navigate both just call launch.
 */
package com.torlanix.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import routing.RouterService

/** Opens [fragmentClass] with [arguments] as a full screen in the content holder activity. */
class FragmentLauncher(private val fragmentClass: Class<out Fragment>, private val arguments: Bundle) {
    fun launch(context: Context) {
        val intent = Intent(RouterService.ACTION_CONTENT_REDIRECT)
            .setClassName(context, RouterService.CONTENT_HOLDER)
            .putExtra("targetName", fragmentClass.name)
            .putExtra("targetArguments", arguments)
        // A non-activity context has no task to join, so startActivity needs a new task here.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun show(context: Context) = launch(context)

    fun navigate(context: Context) = launch(context)
}
