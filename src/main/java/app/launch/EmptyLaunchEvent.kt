/*
 * Singleton with no members; every reference points to the same instance.
 */
package app.launch

object EmptyLaunchEvent
