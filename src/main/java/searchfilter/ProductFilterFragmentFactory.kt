/*
 * Singleton factory that builds a fresh ProductFilterFragment, passing null to its constructor, on
 * every call.
 */
package searchfilter

import com.torlanix.productfilter.ProductFilterFragment

object ProductFilterFragmentFactory : () -> ProductFilterFragment {
    override fun invoke(): ProductFilterFragment {
        return ProductFilterFragment(null)
    }
}
