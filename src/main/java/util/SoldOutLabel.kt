package util

import android.graphics.Color
import app.launch.StringIds
import com.torlanix.ui.AddShoppingCartButton

/** Shows the button as the sold-out label. */
fun AddShoppingCartButton.showSoldOut() {
    setText(StringIds.btn_label_soldout)
    setTextColor(Color.WHITE)
}
