package app.shoppingcart.listener

import androidx.appcompat.app.AppCompatActivity
import app.resources.StringResources

/** The other delivery options page's action bar: its title. */
class OtherOptionToolbarHelper(val activity: AppCompatActivity) {
    init {
        activity.supportActionBar?.title = activity.getString(StringResources.shoppingcart_other_options)
    }
}
