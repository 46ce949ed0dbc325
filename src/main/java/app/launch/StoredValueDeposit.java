package app.launch;

/**
 * Style resource ids of the app package, read by field name.
 */
public final class StoredValueDeposit {
    public static int NewOrderRadioButtonStyle = com.torlanix.R.style.NewOrderRadioButtonStyle;
}
