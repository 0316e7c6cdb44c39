/*
 * Supplies the host activity's default ViewModel factory to the fragment; requireActivity throws
 * if the fragment is not attached.
 */
package com.solbetor.platform.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LoginFragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
