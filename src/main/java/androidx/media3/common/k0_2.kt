package androidx.media3.common

import android.content.Intent
import androidx.core.os.bundleOf
import com.torlanix.data.model.newo2o.LocationListDataList
import com.torlanix.pelsato.dotNet.O2OStoreDetailFragment
import com.torlanix.pelsato.newlocation.O2OLocationListFragment
import routing.RouterService

/**
 * A tap on a store of the store list, as the shrunk code names it: the store's detail page
 * (O2OStoreDetailFragment) opens
 * with the store.
 */
@Suppress("ClassName")
class k0_2(private val fragment: O2OLocationListFragment) : (LocationListDataList) -> Unit {
    override fun invoke(location: LocationListDataList) {
        val activity = fragment.requireActivity()
        activity.startActivity(
            Intent(RouterService.ACTION_CONTENT_REDIRECT)
                .setClassName(activity, RouterService.CONTENT_HOLDER)
                .putExtra("targetName", O2OStoreDetailFragment::class.java.name)
                .putExtra("targetArguments", bundleOf("o2oStore" to location))
        )
    }
}
