package items;

/** A row of the reach-quantity page: what its holder binds. */
public interface ReachQtyListItem {
    Object getResult();
}
