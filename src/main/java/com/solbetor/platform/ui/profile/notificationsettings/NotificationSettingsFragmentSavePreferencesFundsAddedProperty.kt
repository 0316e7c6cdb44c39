/*
 * Binds a mutable property reference to the fragment's existingFundsAddedPreferences field, the
 * same field the observe-side reference targets, so a write through either is seen by both.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import com.solbetor.platform.models.NotificationMediumPreferences
import kotlin.jvm.internal.MutablePropertyReference0Impl

class NotificationSettingsFragmentSavePreferencesFundsAddedProperty(fragment: NotificationSettingsFragment) :
    MutablePropertyReference0Impl(
        fragment,
        NotificationSettingsFragment::class.java,
        "existingFundsAddedPreferences",
        "getExistingFundsAddedPreferences()Lcom/solbetor/platform/models/NotificationMediumPreferences;",
        0,
    ) {
    override fun get(): Any? {
        return (receiver as NotificationSettingsFragment).existingFundsAddedPreferences
    }

    /**
     * Null is accepted by the nullable cast; a value of another type throws.
     */
    override fun set(value: Any?) {
        (receiver as NotificationSettingsFragment).existingFundsAddedPreferences =
            value as NotificationMediumPreferences?
    }
}
