package app.launch;

/**
 * Drawable resource ids of the member card, read by field name.
 */
public final class InstalmentItem {
    /** The card shown when the member's tier has no card image: the default member card. */
    public static int bg_sidebar_card = com.torlanix.R.drawable.default_member_card;

    private InstalmentItem() {
    }
}
