package app.checkout.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Row contents of a store list: the store's name and address, marked when it is the picked one. */
internal object CyleTixActions {
    @Composable
    fun Content(modifier: Modifier, item: CouponStoreInfo, isSelected: Boolean) {
        Row(modifier.padding(16.dp)) {
            RadioButton(isSelected, null)
            Column {
                Text(item.name)
                item.address?.let { Text(it) }
            }
        }
    }
}
