package zenmetix;

/**
 * Marker for the items shown in the member-zone list.
 */
public interface DeliveryItemData {
}
