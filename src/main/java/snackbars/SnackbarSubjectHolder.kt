package snackbars

import io.reactivex.subjects.ReplaySubject

/** A screen that reports its snackbars to the enclosing screen through the subject it is handed. */
interface SnackbarSubjectHolder {
    fun setSnackbarSubject(observable: ReplaySubject<SnackbarEvent>)
}
