/*
 * Holds two boolean flags, isSmsOutOfLimit and isOpenFlow, each defaulting to false.
 */
package login.social

data class SocialChecksum(
    val isSmsOutOfLimit: Boolean = false,
    val isOpenFlow: Boolean = false,
)
