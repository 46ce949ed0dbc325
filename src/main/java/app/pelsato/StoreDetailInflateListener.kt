/*
 * When the view stub inflates, binds its root as a LinearRootBinding and stores it on the fragment
 * as galleryBinding.
 */
package app.pelsato

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment
import app.binding.LinearRootBinding

internal class StoreDetailInflateListener(private val fragment: O2OStoreDetailFragment) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, rootView: View?) {
        // The root must be a LinearLayout; any other type, or a null root, makes the cast throw.
        fragment.galleryBinding = LinearRootBinding.bind(rootView as LinearLayout)
    }

}
