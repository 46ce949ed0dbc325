package items;

/** A section heading of the reach-quantity page. */
public final class PromotionHeadItem implements ReachQtyListItem {
    public final CharSequence title;

    public PromotionHeadItem(CharSequence title) {
        this.title = title;
    }

    @Override
    public Object getResult() {
        return title;
    }
}
