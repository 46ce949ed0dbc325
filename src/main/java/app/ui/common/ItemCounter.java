/*
 * Contract for reporting an item count and an item type as plain ints.
 */
package app.ui.common;

public interface ItemCounter {

    int getCount();

    int getItemType();
}
