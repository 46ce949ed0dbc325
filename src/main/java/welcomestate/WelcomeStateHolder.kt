package welcomestate

import com.torlanix.base.retrofit.DisplayCodeException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow

/** Shared state of the welcome page tasks: their dispatcher, error mapping and the results they report. */
class WelcomeStateHolder(val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    val events = MutableSharedFlow<WelcomeResult>(extraBufferCapacity = 16)

    /** Reports an optional task's error and hands it back for throwing. */
    val errorFactory: (Throwable) -> Throwable = { e -> e.also { events.tryEmit(WelcomeResult.Error(it)) } }

    /** An API-level failure: shown with its message as the display code. */
    val apiErrorFactory: (Throwable) -> Throwable = { e -> DisplayCodeException(e.message.orEmpty()) }
}
