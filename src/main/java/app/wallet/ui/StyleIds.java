/*
 * Exposes six style ids as static int fields that are not final, so an assignment made anywhere
 * changes what later readers get.
 */
package app.wallet.ui;

/* Style resource ids. */
public final class StyleIds {
    public static int CustomBottomSheet = 2132017455;
    public static int CustomBottomSheetDialogFragment = 2132017456;
    public static int CustomDialogFragment = 2132017457;
    public static int SwitchTheme = 2132017688;
    public static int Theme_Payments_Wallet = 2132017919;
    public static int Theme_Payments_Wallet_Parent = 2132017920;
}
