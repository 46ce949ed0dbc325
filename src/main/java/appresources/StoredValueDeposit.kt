package appresources

/** Style attributes of the order and filter lists. */
object StoredValueDeposit {
    /** The filter list's radio buttons take the platform's radio button style. */
    @JvmField val OrderRadioButtonStyle: Int = android.R.attr.radioButtonStyle
}
