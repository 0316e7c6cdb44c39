/*
 * Stops the start date picker from raising the soft keyboard: when it gains focus, its
 * showSoftInputOnFocus flag is turned off.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.view.View
import com.solbetor.platform.databinding.NotificationSettingsAvailableBalanceBinding

//==================================================================================================
// View.OnFocusChangeListener
//==================================================================================================
class NotificationSettingsFragmentStartDateFocusListener(private val binding: NotificationSettingsAvailableBalanceBinding) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus leaves the flag alone, so once cleared it stays false.
        if (hasFocus) {
            binding.notificationSettingsAvailableBalanceStartDatePicker.showSoftInputOnFocus =
                false
        }
    }
}
