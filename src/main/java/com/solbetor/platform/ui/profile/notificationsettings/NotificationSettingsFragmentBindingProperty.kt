/*
 * Exposes the fragment's _binding field as a mutable property reference bound to that fragment,
 * with reads and writes going straight to the field.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import com.solbetor.platform.databinding.NotificationSettingsFragmentBinding
import kotlin.jvm.internal.MutablePropertyReference0Impl

class NotificationSettingsFragmentBindingProperty(fragment: NotificationSettingsFragment) :
    MutablePropertyReference0Impl(
        fragment,
        NotificationSettingsFragment::class.java,
        "_binding",
        "get_binding()Lcom/solbetor/platform/databinding/NotificationSettingsFragmentBinding;",
        0,
    ) {
    override fun get(): Any? {
        return (receiver as NotificationSettingsFragment)._binding
    }

    /**
     * The cast is to a non-null binding type, so passing null or another type throws.
     */
    override fun set(value: Any?) {
        (receiver as NotificationSettingsFragment)._binding =
            value as NotificationSettingsFragmentBinding
    }
}
