/*
 * Pairs a page name with a factory that builds that page's fragment on demand.
 */
package searchfilter

import androidx.fragment.app.Fragment

data class FragmentProvider(val name: String, val provider: () -> Fragment)
