/*
 * Supplies the host activity's ViewModelStore, so view models are shared at activity scope.
 */
package com.solbetor.platform.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LoginFragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
