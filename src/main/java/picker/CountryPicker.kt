package picker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import country.CountryItem

/** A row of a country list that reports the country picked on it. */
abstract class CountryPicker(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val onCountrySelected: (CountryItem) -> Unit
}
