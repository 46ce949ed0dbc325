/*
 * Names two sort choices, Newest and ComingToEnd, with no data attached.
 */
package app.promotion2;

public enum SortOrder {
    Newest,
    ComingToEnd
}
