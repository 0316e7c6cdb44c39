/*
 * Binds a mutable property reference to the fragment's existingAvailableBalancePreferences field,
 * the same field the observe-side reference targets, so a write through either is seen by both.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import com.solbetor.platform.models.AvailableBalancePreferences
import kotlin.jvm.internal.MutablePropertyReference0Impl

class NotificationSettingsFragmentSavePreferencesAvailableBalanceProperty(fragment: NotificationSettingsFragment) :
    MutablePropertyReference0Impl(
        fragment,
        NotificationSettingsFragment::class.java,
        "existingAvailableBalancePreferences",
        "getExistingAvailableBalancePreferences()Lcom/solbetor/platform/models/AvailableBalancePreferences;",
        0,
    ) {
    override fun get(): Any? {
        return (receiver as NotificationSettingsFragment).existingAvailableBalancePreferences
    }

    /**
     * Null is accepted by the nullable cast; a value of another type throws.
     */
    override fun set(value: Any?) {
        (receiver as NotificationSettingsFragment).existingAvailableBalancePreferences =
            value as AvailableBalancePreferences?
    }
}
