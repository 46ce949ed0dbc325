package welcomestate

import loading.LoadingError

/** Outcome of the welcome page start-up: a required task failed ([Failure]) or an optional one did ([Error]). */
sealed class WelcomeResult(override val throwable: Throwable) : LoadingError {
    class Failure(throwable: Throwable) : WelcomeResult(throwable), LoadingError.Offline
    class Error(throwable: Throwable) : WelcomeResult(throwable)
}
