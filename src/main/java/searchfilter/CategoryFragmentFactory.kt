/*
 * Singleton factory that builds a new SearchFilterCategoryFragment on every call, so it can serve
 * as a () -> Fragment page provider.
 */
package searchfilter

import com.torlanix.search.result.filter.SearchFilterCategoryFragment

object CategoryFragmentFactory : () -> SearchFilterCategoryFragment {
    override fun invoke(): SearchFilterCategoryFragment {
        return SearchFilterCategoryFragment()
    }
}
