/*
 * Declares an empty class that holds no state or behaviour.
 */
package app.invitecode.ui

class InviteCodeComponents
