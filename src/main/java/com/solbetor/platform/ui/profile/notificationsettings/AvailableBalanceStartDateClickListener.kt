/*
 * Opens a date picker for the available balance start date, starting on the stored start date or
 * on today. The chosen date goes into the fragment's availableBalanceStartDate and the start date
 * field. The dialog is kept in fragment.startPickerDialog and its earliest selectable day is
 * tomorrow. A start on or after the current end date pushes the end date to 180 days after the new
 * start.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.app.DatePickerDialog
import android.view.View

import com.solbetor.platform.R
import com.solbetor.platform.databinding.NotificationSettingsAvailableBalanceBinding

import java.util.Calendar

/**
 * Listener class which handles the start date click.
 */
class AvailableBalanceStartDateClickListener(
    private val binding: NotificationSettingsAvailableBalanceBinding,
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The callback reads fragment.startCalender when it fires, not this instance, so it uses
        // whatever calendar the fragment holds at that moment.
        fragment.startCalender = Calendar.getInstance()
        if (fragment.availableBalanceStartDate != null) {
            fragment.startCalender.time = fragment.availableBalanceStartDate!!
        }
        val startDay = fragment.startCalender.get(Calendar.DAY_OF_MONTH)
        val startMonth = fragment.startCalender.get(Calendar.MONTH)
        val startYear = fragment.startCalender.get(Calendar.YEAR)
        fragment.startPickerDialog = DatePickerDialog(
            fragment.mContext, R.style.date_dialog_theme,
            { _, year1, monthOfYear1, dayOfMonth1 ->
                fragment.startCalender.set(year1, monthOfYear1, dayOfMonth1)
                binding.notificationSettingsAvailableBalanceStartDatePicker.setText(
                    fragment.simpleDateFormat.format(
                        fragment.startCalender.time
                    )
                )
                fragment.availableBalanceStartDate = fragment.startCalender.time
                // Date equality compares milliseconds, so a start and end on the same calendar day
                // but with different times of day are not equal. Only after catches those.
                if (fragment.availableBalanceEndDate != null && (
                        fragment.availableBalanceStartDate!!.after(
                            fragment.availableBalanceEndDate!!
                        ) || fragment.availableBalanceStartDate == fragment.availableBalanceEndDate
                        )
                ) {
                    // Example: a new start on day 200 against an end on day 150 moves the end to
                    // day 380, into the next year. startCalender stays at that end date.
                    fragment.startCalender.add(Calendar.DAY_OF_YEAR, 180)
                    fragment.availableBalanceEndDate = fragment.startCalender.time
                    fragment.updateEndDate(fragment.startCalender)
                }
            }, startYear, startMonth, startDay
        )
        // The minimum is measured from now plus one day, so today and earlier days cannot be
        // chosen.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 1)
        fragment.startPickerDialog!!.datePicker.minDate = calendar.timeInMillis
        fragment.startPickerDialog!!.show()
    }
}
