/*
 * Passes each emitted list to the fragment's list controller, and a null emission throws at the
 * non-null assertion.
 */
package search

import com.torlanix.search.SearchPageFragment

class SearchListObserver(searchPageFragment: SearchPageFragment) : (List<*>?) -> Unit {
    private val fragment: SearchPageFragment = searchPageFragment

    override fun invoke(value: List<*>?) {
        val listController = fragment.listController
        listController.submitList(value!!)
    }
}
