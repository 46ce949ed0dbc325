/*
 * Builds a LoginViewModel from the given provider and repository whenever the lifecycle library
 * asks this factory for a view model.
 */
package me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.loginmodule.LoginViewModel
import md.LoginProvider
import p9.LoginRepository

/** Builds the [LoginViewModel]. */
class LoginViewModelFactory(private val provider: LoginProvider, private val repository: LoginRepository) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so the cast holds only when LoginViewModel is the class asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(provider, repository) as T
}
