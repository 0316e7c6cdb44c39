/*
 * Mirrors the email listener for the text alert checkbox. It records the text state in its box,
 * then shows the alert limit row and divider while either medium is on. When both are off, it
 * hides them and empties the limit field.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.view.View
import android.widget.CompoundButton
import com.solbetor.platform.databinding.NotificationSettingsAlertBinding
import com.solbetor.platform.models.AccountPreferences
import kotlin.jvm.internal.Ref

//==================================================================================================
// CompoundButton.OnCheckedChangeListener
//==================================================================================================
class NotificationSettingsFragmentAlertTextCheckedListener(
    private val binding: NotificationSettingsAlertBinding,
    private val fragment: NotificationSettingsFragment,
    private val account: AccountPreferences,
    private val textCheckBoxStatus: Ref.BooleanRef,
    private val emailCheckBoxStatus: Ref.BooleanRef,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Written before the test so the combined check uses the new text state rather than the
        // previous one.
        textCheckBoxStatus.element = isChecked
        if (!isChecked && !emailCheckBoxStatus.element) {
            binding.notificationSettingsSectionTwoDivider.visibility = View.GONE
            binding.notificationSettingsAlertLimitLayout.visibility = View.GONE
            // Empties the limit so a hidden row holds no value.
            binding.notificationSettingsAlertLimitText.text.clear()
        } else {
            binding.notificationSettingsSectionTwoDivider.visibility = View.VISIBLE
            binding.notificationSettingsAlertLimitLayout.visibility = View.VISIBLE
        }
    }
}
