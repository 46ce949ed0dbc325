/*
 * Lets composables navigate and manage scaffold views. navigate passes the configured path set and
 * the request to the navigator. popView and pushView publish view lifecycle events on the
 * "<appId>.scaffold" channel from a background coroutine. Every dependency is nullable: with
 * paths, navigator, scope or emitter null, the matching call does nothing.
 */
package com.quasatra.app.androiduicore.presentation.context

import androidx.compose.runtime.Stable
import com.quasatra.app.androiduicore.presentation.navigation.NavigationInfo
import com.quasatra.app.androiduicore.presentation.navigation.Navigator
import com.quasatra.app.morpheus.core.eventbus.IEventEmitter
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Stable
class NavigationContext(
  private val paths: Set<String>?,
  private val scope: CoroutineScope?,
  private val eventEmitter: IEventEmitter?,
  private val appId: String?,
  private val navigator: Navigator?
) {
  val navController get() = navigator?.navController
  fun navigate(info: NavigationInfo) {
    // The navigator receives the whole path set together with the request, not a single route.
    paths?.let { navigator?.navigate(it, info) }
  }

  fun popView(id: String) {
    // The fresh SupervisorJob becomes the parent of this coroutine instead of scope's job.
    // Cancelling scope therefore does not cancel the publish, which runs on the Default
    // dispatcher.
    scope?.launch(SupervisorJob() + Dispatchers.Default) {
      eventEmitter?.publish(
        "$appId.scaffold",
        EventPayload(
          "DESTROY_VIEW",
          mapOf("id" to id)
        )
      )
    }
  }

  fun pushView(id: String, path: String?, tags: List<String>) {
    scope?.launch(SupervisorJob() + Dispatchers.Default) {
      eventEmitter?.publish(
        "$appId.scaffold",
        EventPayload(
          "CREATE_VIEW",
          mapOf("id" to id, "path" to path)
        )
      )
      // This is published in the same coroutine right after CREATE_VIEW, so for one pushView the
      // dialog event always follows the view event.
      eventEmitter?.publish(
        "$appId.scaffold",
        EventPayload(
          "CREATE_BODY_DIALOGS",
          mapOf("id" to id, "dialogTags" to tags)
        )
      )
    }
  }
}
