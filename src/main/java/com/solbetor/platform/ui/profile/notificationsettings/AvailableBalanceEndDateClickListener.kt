/*
 * Opens a date picker for the available balance end date and writes the picked date to the
 * fragment's availableBalanceEndDate and the end date field. The picker starts on the stored end
 * date, else the start date plus 180 days, else today. That initial date is written into the field
 * before the dialog opens. The dialog is kept in fragment.endPickerDialog, and its minimum date
 * depends on which of the fragment's two dates are set.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.app.DatePickerDialog
import android.view.View

import com.solbetor.platform.R
import com.solbetor.platform.databinding.NotificationSettingsAvailableBalanceBinding

import java.util.Calendar

/**
 * Listener class which handles the end date click.
 */
class AvailableBalanceEndDateClickListener(
    private val binding: NotificationSettingsAvailableBalanceBinding,
    private val fragment: NotificationSettingsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val calendar: Calendar = Calendar.getInstance()
        // Example: a start on day 10 of the year with no end date opens the picker on day 190.
        if (fragment.availableBalanceStartDate != null && fragment.availableBalanceEndDate == null) {
            calendar.time = fragment.availableBalanceStartDate!!
            calendar.add(Calendar.DAY_OF_YEAR, 180)
        } else if (fragment.availableBalanceEndDate != null) {
            calendar.time = fragment.availableBalanceEndDate!!
        }
        val endDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val endMonth: Int = calendar.get(Calendar.MONTH)
        val endYear: Int = calendar.get(Calendar.YEAR)
        binding.notificationSettingsAvailableBalanceEndDatePicker.setText(
            fragment.simpleDateFormat.format(
                calendar.time
            )
        )
        // The callback captures this same calendar, so the picked day replaces the computed one
        // while keeping the time of day it already had.
        fragment.endPickerDialog = DatePickerDialog(
            fragment.mContext, R.style.date_dialog_theme,
            DatePickerDialog.OnDateSetListener { _, year1, monthOfYear1, dayOfMonth1 ->
                calendar.set(year1, monthOfYear1, dayOfMonth1)
                fragment.availableBalanceEndDate = calendar.time
                binding.notificationSettingsAvailableBalanceEndDatePicker.setText(
                    fragment.simpleDateFormat.format(
                        calendar.time
                    )
                )
            }, endYear, endMonth, endDay
        )
        // With both dates set, the minimum is tomorrow if the start is already past, else the day
        // after the start. With only a start date, no minimum is set. With no start date, the else
        // branch applies.
        if (fragment.availableBalanceStartDate != null) {
            val calendar1: Calendar = Calendar.getInstance()
            if (fragment.availableBalanceEndDate != null) {
                // before compares full timestamps, so a start earlier today counts as past and the
                // minimum becomes tomorrow.
                if (fragment.availableBalanceStartDate!!.before(calendar1.time)) {
                    calendar1.add(Calendar.DATE, 1)
                    fragment.endPickerDialog!!.datePicker.minDate = calendar1.timeInMillis
                } else {
                    calendar1.time = fragment.availableBalanceStartDate!!
                    calendar1.add(Calendar.DATE, 1)
                    fragment.endPickerDialog!!.datePicker.minDate = calendar1.timeInMillis
                }
            }
        } else {
            // Without a start date, the minimum is one day after today.
            val calendar1: Calendar = Calendar.getInstance()
            calendar1.add(Calendar.DATE, 1)
            fragment.endPickerDialog!!.datePicker.minDate = calendar1.timeInMillis
        }
        fragment.endPickerDialog!!.show()
    }
}
