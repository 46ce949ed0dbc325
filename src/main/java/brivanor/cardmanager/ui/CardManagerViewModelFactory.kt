/*
 * Builds the card manager view model around one repository, so ViewModelProvider can create it
 * with that dependency.
 */
package brivanor.cardmanager.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.brivanor.v3.cardmanager.CardManagerViewModel as MemberCardManagerViewModel

@StabilityInferred(parameters = 0)
class CardManagerViewModelFactory(val repo: MemberCardManagerRepo) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel::class.java also
        // gets the card manager view model; any unrelated class reaches the exception, which names
        // it.
        if (modelClass.isAssignableFrom(MemberCardManagerViewModel::class.java)) {
            return MemberCardManagerViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
