/*
 * Wraps the given fragment as a no-argument function that calls its refresh().
 */
package com.torlanix.module.login.fragments

class IndependentLoginRefreshLambda(private val fragment: IndependentThirdPartyLoginWebFragment) : () -> Unit {
    override fun invoke() {
        fragment.refresh()
    }
}
