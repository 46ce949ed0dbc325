/*
 * Empty public singleton object with no members or behaviour.
 */
package brivanor.cardmanager.ui

object MemberCardStabilityHolder
