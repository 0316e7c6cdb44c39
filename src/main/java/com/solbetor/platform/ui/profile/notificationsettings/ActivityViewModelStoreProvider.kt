/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels obtained through it are
 * activity-scoped.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
