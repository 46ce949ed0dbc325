/*
 * Builds LiveData observers for two screens. One mirrors a loading flag onto a list fragment's
 * progress bar, empty view and three buttons. The other turns a welcome-page loading error into
 * either an offline page or a toast. Each observer keeps a reference to the screen it was created
 * for.
 */
package app.launch

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.WelcomePageActivity
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.ixrorix.IxroRixListFragment
import loading.LoadingError
import na.AppStrings
import app.util.ToastHelper
import app.util.ToastHelperStatic

/**
 * Observer factories for the staff board loading state and the welcome page loading errors.
 */
object LoadingErrorObserver {
    fun createLoadingObserver(fragment: IxroRixListFragment): Observer<Boolean> {
        return Observer { isLoading ->
            if (isLoading) {
                fragment.progressBar.visibility = View.VISIBLE
                // The empty view is hidden only when loading starts, and the false branch does not
                // show it again.
                fragment.emptyView.hide()

                fragment.run {
                    // While loading, all three buttons ignore taps, and they become clickable
                    // again only when the flag turns false.
                    firstButton.isClickable = false
                    secondButton.isClickable = false
                    thirdButton.isClickable = false
                }
            } else {
                fragment.progressBar.visibility = View.GONE

                fragment.run {
                    firstButton.isClickable = true
                    secondButton.isClickable = true
                    thirdButton.isClickable = true
                }
            }
        }
    }

    fun createLoadingErrorObserver(activity: WelcomePageActivity): Observer<LoadingError> {
        return Observer { errorState ->
            val throwable = errorState.throwable
            when (errorState) {
                is LoadingError.Offline -> {
                    // The offline page gets the exception only when it is a DisplayCodeException,
                    // and null otherwise.
                    if (throwable is DisplayCodeException) {
                        activity.showOfflinePage(throwable)
                    } else {
                        activity.showOfflinePage(null)
                    }
                }

                else ->
                    when (throwable) {
                        is DisplayCodeException -> {
                            ToastHelperStatic.show(activity = activity, message = throwable.displayCode)
                        }

                        else -> {
                            ToastHelper.showToast(activity, activity.getString(AppStrings.data_error))
                        }
                    }
            }
        }
    }
}
