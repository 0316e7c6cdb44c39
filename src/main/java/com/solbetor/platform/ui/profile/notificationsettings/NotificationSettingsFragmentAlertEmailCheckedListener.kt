/*
 * Keeps the alert limit row in step with the email alert checkbox: the divider and limit row stay
 * shown while either email or text is on, and hide with the limit emptied once both are off.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.view.View
import android.widget.CompoundButton
import com.solbetor.platform.databinding.NotificationSettingsAlertBinding
import com.solbetor.platform.models.AccountPreferences
import kotlin.jvm.internal.Ref

class NotificationSettingsFragmentAlertEmailCheckedListener(
    private val binding: NotificationSettingsAlertBinding,
    private val fragment: NotificationSettingsFragment,
    private val account: AccountPreferences,
    private val textCheckBoxStatus: Ref.BooleanRef,
    private val emailCheckBoxStatus: Ref.BooleanRef,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Saved first so the test below, and any later reader of this box, sees the new email
        // state.
        emailCheckBoxStatus.element = isChecked
        // Example: unchecking email while the text flag is false takes this branch; with text
        // still true the row stays shown.
        if (!isChecked && !textCheckBoxStatus.element) {
            binding.notificationSettingsSectionTwoDivider.visibility = View.GONE
            binding.notificationSettingsAlertLimitLayout.visibility = View.GONE
            binding.notificationSettingsAlertLimitText.text.clear()
        } else {
            binding.notificationSettingsSectionTwoDivider.visibility = View.VISIBLE
            binding.notificationSettingsAlertLimitLayout.visibility = View.VISIBLE
        }
    }
}
