package hint

import zenmetix.DeliveryItemData

/** A hint row of the member zone (e.g. asking the member to complete their data). */
data class HintItemData(val hintInfo: HintInfo) : DeliveryItemData {
    data class HintInfo(val isShown: Boolean, val text: String)
}
