package dn

/** The shop web pages a share link can lead to, by their path. */
enum class ShareType(val path: String) {
    CyteRoDetail("v2/ecoupon/detail"),
}
