/*
 * Reacts to the email checkbox of the available balance notification by recording its state in a
 * shared BooleanRef and then showing or resetting the schedule section. The text checkbox listener
 * writes the companion ref, so the section collapses only when both boxes are unchecked.
 * Collapsing clears both date fields and the fragment's stored dates and brings back the end-date
 * link. Expanding shows the divider and the frequency layout.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.view.View
import android.widget.CompoundButton

import com.solbetor.platform.databinding.NotificationSettingsAvailableBalanceBinding

import kotlin.jvm.internal.Ref

/**
 * Listener class for handling balance notification checked state.
 */
class AvailableBalanceEmailCheckedListener(
    private val binding: NotificationSettingsAvailableBalanceBinding,
    private val emailCheckBoxStatus: Ref.BooleanRef,
    private val textCheckBoxStatus: Ref.BooleanRef,
    private val fragment: NotificationSettingsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The text checkbox listener reads this ref, so it must be updated before the
        // both-unchecked test below.
        emailCheckBoxStatus.element = isChecked
        if (!isChecked && !textCheckBoxStatus.element) {
            binding.availableBalanceDivider.visibility = View.GONE
            binding.notificationSettingsAvailableBalanceFrequencyLayout.visibility = View.GONE
            binding.notificationSettingsAvailableBalanceStartDatePicker.text.clear()
            binding.notificationSettingsAvailableBalanceEndDatePicker.text.clear()
            fragment.availableBalanceStartDate = null
            fragment.availableBalanceEndDate = null
            binding.notificationSettingsAvailableBalanceEndDateClickableText.visibility = View.VISIBLE
            binding.notificationSettingsEndDateLayout.visibility = View.GONE
        } else {
            binding.availableBalanceDivider.visibility = View.VISIBLE
            // The spinner is set up only when the layout goes from hidden to visible, so ticking
            // this box while the text box is already on does not call setFrequencySpinner again.
            if (binding.notificationSettingsAvailableBalanceFrequencyLayout.visibility != View.VISIBLE) {
                binding.notificationSettingsAvailableBalanceFrequencyLayout.visibility = View.VISIBLE
                fragment.setFrequencySpinner()
            }
        }
    }
}
