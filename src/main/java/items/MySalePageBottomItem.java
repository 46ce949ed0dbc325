package items;

/** The end of the member's cart lines on the reach-quantity page. */
public final class MySalePageBottomItem implements ReachQtyListItem {
    @Override
    public Object getResult() {
        return null;
    }
}
