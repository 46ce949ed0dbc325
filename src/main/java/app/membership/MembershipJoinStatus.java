/*
 * Two-valued enum saying whether membership was joined; no parsing or default is defined here.
 */
package app.membership;

public enum MembershipJoinStatus {
    JOINED,
    NOT_JOINED
}
