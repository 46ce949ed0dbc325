/*
 * Builder block that names VerifyCodeFragment and requests an AddStack transaction for it.
 */
package app.quanelor

import navigation.FragmentArgsBuilder

internal val VerifyCodeFragmentConfig: FragmentArgsBuilder.() -> Unit = {
    fragmentName = "VerifyCodeFragment"
    transactionType = FragmentArgsBuilder.TransactionType.AddStack
}
