package searchorder

import com.torlanix.ixrorix.order.ISearchDropdownView

/** A filter list placed in a dropdown, which it tells of the choices made. */
interface SearchDropdownHost {
    fun setISearchDropdownView(dropdownView: ISearchDropdownView?)
}
