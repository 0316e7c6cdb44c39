/*
 * Hands back the host activity's default ViewModelProvider.Factory each time it is invoked;
 * requireActivity throws IllegalStateException if the fragment is not attached then.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
