/*
 * Plain enum of three account states with no lookup or fallback of its own.
 */
package app.membership;

public enum AccountStatus {
    ALIVE,

    DELETED,

    SUSPENDED
}
