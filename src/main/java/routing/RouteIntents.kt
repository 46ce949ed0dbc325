package routing

import android.content.Context
import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta

/** The intent that starts the route's screen, for callers that launch it for a result. */
fun RouteMeta.createIntent(context: Context): Intent = app.routing.createIntent(this, context)
