/*
 * Gives a ViewModelProvider a SearchResultViewModel built over the application and the search
 * repository passed in.
 */
package searchresult

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import search.SearchRepository
import search.result.SearchResultViewModel

/** Builds the search result page's view model over its repository. */
class SearchResultViewModelFactory(private val application: Application, private val repo: SearchRepository) : ViewModelProvider.Factory {
    /**
     * Every call returns a new SearchResultViewModel whatever class is asked for; the cast is
     * unchecked, so the provider must be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchResultViewModel(application, repo) as T
}
