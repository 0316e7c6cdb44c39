/*
 * Handles a tap on the end-date link by hiding the link and revealing the end date layout in its
 * place.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.view.View

import com.solbetor.platform.databinding.NotificationSettingsAvailableBalanceBinding

import java.util.Calendar

/**
 * Listener class which handles the end date click.
 */
class AvailableBalanceEndDateTextClickListener(
    private val binding: NotificationSettingsAvailableBalanceBinding,
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {
    override fun onClick(currentEndDateView: View?) {
        binding.notificationSettingsAvailableBalanceEndDateClickableText.visibility = View.GONE
        binding.notificationSettingsEndDateLayout.visibility = View.VISIBLE
        fragment.startCalender = Calendar.getInstance()
        // With a start date, the end date defaults to 180 days after it and is stored and shown
        // through updateEndDate. Without one, the layout opens empty. Either way
        // fragment.startCalender is replaced, and here it ends up holding the end date.
        if (fragment.availableBalanceStartDate != null) {
            fragment.startCalender.time = fragment.availableBalanceStartDate!!
            fragment.startCalender.add(Calendar.DAY_OF_YEAR, 180)
            fragment.availableBalanceEndDate = fragment.startCalender.time
            fragment.updateEndDate(fragment.startCalender)
        }
    }
}
