/*
 * Keeps the app's stack of views. Each view is its id paired with a ViewContext whose body is a
 * scaffold item showing a page path. On creation the machine emits Initializing and an empty
 * Ready, then listens on its app's scaffold channel for CREATE_VIEW and DESTROY_VIEW. Each event
 * is handled in its own coroutine, which adds or removes views and then emits a fresh Ready built
 * from the current list.
 */
package com.quasatra.app.morpheus.machine.infra.scaffold

import com.quasatra.app.morpheus.appScope
import com.quasatra.app.morpheus.core.AppGlobal
import com.quasatra.app.morpheus.core.eventbus.SubscribeOption
import com.quasatra.app.morpheus.logger.DCLogger
import com.quasatra.app.morpheus.logger.LogLevel
import com.quasatra.app.morpheus.machine.ContextBase
import com.quasatra.app.morpheus.machine.DCMachine
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ContentIdType
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemContext
import com.quasatra.app.morpheus.machine.infra.scaffoldItem.ScaffoldItemMachine
import com.quasatra.app.morpheus.model.EventPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The scaffold's context: its stack of views, the last one shown. */
data class ScaffoldContext(
    override val id: String,
    override val parent: String = "",
    override val timestamp: String = "",
    override val error: String = "",
    override val appGlobal: AppGlobal,
) : ContextBase() {
    /**
     * Guarded by locking on the list itself. Ids are not unique: a second CREATE_VIEW with the
     * same id appends another entry, and DESTROY_VIEW removes every entry with that id.
     */
    val views: MutableList<Pair<String, ViewContext>> = mutableListOf()
}

/** Initializing until the scaffold listens for views; then Ready with the views, the shown one last. */
sealed class ScaffoldState {
    object Initializing : ScaffoldState()
    /**
     * Holds a copy of the contexts, so later changes to the stack do not alter a state already
     * emitted.
     */
    data class Ready(val views: List<ViewContext>) : ScaffoldState()
}

/**
 * Holds the app's views: CREATE_VIEW on the "<app id>.scaffold" channel pushes a view whose body
 * shows the page at the event's path, DESTROY_VIEW pops the view of the event's id.
 */
class ScaffoldMachine private constructor(override val context: ScaffoldContext, scope: CoroutineScope) : DCMachine<ScaffoldState>(scope) {
    override val initializingState: ScaffoldState get() = ScaffoldState.Initializing
    override val machineState: MutableSharedFlow<ScaffoldState> = MutableSharedFlow(replay = 1)
    private val appGlobal = context.appGlobal

    init {
        scope.launch {
            machineState.emit(ScaffoldState.Initializing)
            // The empty Ready comes before the subscription, so every handled event yields a newer
            // Ready after it.
            machineState.emit(ScaffoldState.Ready(emptyList()))
            // Each event is launched separately so the listener returns at once. Two events may
            // therefore be handled at the same time, and a DESTROY_VIEW can finish before an
            // earlier CREATE_VIEW adds its view.
            appGlobal.eventEmitter.subscribeWithChannel("${appGlobal.id}.scaffold", SubscribeOption(listOf("CREATE_VIEW", "DESTROY_VIEW"))) { event ->
                scope.launch { onEvent(event) }
            }
        }
    }

    private suspend fun onEvent(event: EventPayload) {
        // An event without a string id is dropped, and no new state is emitted.
        val id = event.payload["id"] as? String ?: return
        when (event.event) {
            "CREATE_VIEW" -> {
                // A missing or non-string path is passed on as null.
                val path = event.payload["path"] as? String
                DCLogger.log(LogLevel.Info) { "[KERNEL] Scaffold create view $id at $path" }
                // The body's id is "<view id>.body", e.g. "v1.body". It is created before the view
                // is added, so a view appears only once its body machine exists.
                val body = ScaffoldItemMachine.create(
                    ScaffoldItemContext(id = "$id.body", parent = id, appGlobal = appGlobal, contentIdType = ContentIdType.PagePath, contentId = path),
                    scope
                )
                // Appended at the end, so the last entry is the view on top.
                synchronized(context.views) { context.views += id to ViewContext(bodyRef = body) }
            }
            "DESTROY_VIEW" -> synchronized(context.views) { context.views.removeAll { it.first == id } }
        }
        // Emitted after each CREATE_VIEW or DESTROY_VIEW, even when DESTROY_VIEW names no existing
        // view and the list is unchanged.
        machineState.emit(ScaffoldState.Ready(synchronized(context.views) { context.views.map { it.second } }))
    }

    companion object {
        suspend fun create(context: ScaffoldContext, scope: CoroutineScope = appScope): ScaffoldMachine =
            DCMachine.create { ScaffoldMachine(context, scope) }
    }
}
