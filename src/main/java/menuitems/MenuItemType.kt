package menuitems

import androidx.annotation.StringRes
import com.torlanix.R

/** The items a screen can put in its menu, each with its title. */
enum class MenuItemType(@StringRes val title: Int) {
    Share(R.string.share),
}
