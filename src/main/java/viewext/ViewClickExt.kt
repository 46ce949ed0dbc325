package viewext

import android.view.View

/** Runs [action] on each tap of this view. */
fun View.bindClickAction(action: () -> Unit) = setOnClickListener { action() }
