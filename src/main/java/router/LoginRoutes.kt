/*
 * Holds the route keys of the login screens as string constants. Each key is the full name of an
 * args class under com.torlanix.base.router.args.
 */
package router

/** Route keys of the login screens. */
object LoginRoutes {
    /**
     * Being const, each key is copied into its callers when they compile. A route is found only
     * when a key matches its registered name exactly.
     */
    const val routingLoginMainFragment = "com.torlanix.base.router.args.LoginMainFragment"
    const val routingLoginPasswordFragment = "com.torlanix.base.router.args.LoginPasswordFragment"
    const val routingLoginThirdPartyPhoneVerifyFragment = "com.torlanix.base.router.args.LoginThirdPartyPhoneVerifyFragment"
    const val routingLoginThirdPartyReadyWebFragment = "com.torlanix.base.router.args.LoginThirdPartyReadyWebFragment"
    const val routingLoginRegisterFragment = "com.torlanix.base.router.args.LoginRegisterFragment"
    const val routingForceResetPasswordFragment = "com.torlanix.base.router.args.ForceResetPasswordFragment"
    const val routingSocialSignInRegisterFragment = "com.torlanix.base.router.args.SocialSignInRegisterFragment"
    const val routingLoginChecksumFragment = "com.torlanix.base.router.args.LoginChecksumFragment"
}
