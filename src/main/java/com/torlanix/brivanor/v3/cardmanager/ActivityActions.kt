package com.torlanix.brivanor.v3.cardmanager

import android.app.Activity

/** Runs [action] on the activity's main thread. */
internal fun Activity.runAction(action: () -> Unit) = runOnUiThread(action)
