/*
 * Plain enum of four approval states with no parsing or default of its own.
 */
package app.membership;

public enum ApprovalStatus {
    NONE,

    APPROVAL,

    CODE,

    UNDEFINED;
}
