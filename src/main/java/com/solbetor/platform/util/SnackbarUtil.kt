package com.solbetor.platform.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.solbetor.platform.R
import unnamed.AdobeEventConstants

class SnackbarUtil {
    companion object {

        /**
         * Holds the toast view from the most recent call so the next call can take it out of its
         * old parent first.
         */
        var layout: View? = null

        /**
         * The default title calls activity!!, so a null activity with no title throws
         * NullPointerException before any of this runs.
         */
        @SuppressLint("ResourceAsColor")
        fun showSnackbar(activity: Activity?, view: View, description: String, title: String = StringResourceAccessor(R.string.widget_error_list_title).get(activity!!), isSuccess: Boolean = false) {

            //Detach the previously shown toast layout from its parent before inflating a new one.
            val parentView = layout?.parent
            if (parentView != null) {
                (parentView as ViewGroup).removeView(layout)
            }

            layout = LayoutInflater.from(activity).inflate(R.layout.custom_toast, activity?.findViewById<ViewGroup>(com.incomm.spendwell.R.id.custom_toast_container))

            // The Snackbar's own text stays empty; all visible content comes from the custom
            // layout added below.
            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

            //Removes the background established by the Snackbar layout.
            snackbar.view.setBackgroundColor(0)
            //Adds space at the bottom of the Snackbar.
            val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
            // These are raw pixels, not dp: 16 on each side and 80 at the bottom.
            snackbarLayout.setPadding(16, 0, 16, 80)

            //Set the title and description text for toast.
            layout?.findViewById<TextView>(R.id.toast_title_text_view)?.text = title
            layout?.findViewById<TextView>(R.id.toast_description_text_view)?.text = description

            //The close button dismisses the snackbar.
            layout?.findViewById<ImageButton>(R.id.toast_close_image_button)?.setOnClickListener { snackbar.dismiss() }

            // Only the failure path reports the ERROR_SPLASH screen event, and it does so on every
            // error toast shown.
            if (isSuccess) {

                //Set title and description colors to match success toast specs.
                layout?.findViewById<TextView>(R.id.toast_title_text_view)?.setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.toastSuccessAccent))
                // activity!! throws here if activity is null, even when an explicit title was
                // passed.
                layout?.findViewById<TextView>(R.id.toast_description_text_view)?.setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.toastSuccessAccent))

                //Set remaining elements in toast to match success toast background and accent colors.
                layout?.findViewById<LinearLayout>(R.id.custom_toast_container)?.setBackgroundResource(R.color.secondary_success)
                layout?.findViewById<View>(R.id.toast_identifier_view)?.setBackgroundResource(R.color.main_success)
                layout?.findViewById<ImageButton>(R.id.toast_close_image_button)?.setBackgroundResource(R.color.secondary_success)
                layout?.findViewById<ImageButton>(R.id.toast_close_image_button)?.setColorFilter(ContextCompat.getColor(activity?.applicationContext!!, R.color.toastActionBackground))

            } else {

                //Sends the error_splash screen event.
                AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ERROR_SPLASH)
                //Set title and description colors to match fail toast specs.
                layout?.findViewById<TextView>(R.id.toast_title_text_view)?.setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.toastFailureAccent))
                // Failure toasts keep the layout's own background colours; only the text is
                // recoloured.
                layout?.findViewById<TextView>(R.id.toast_description_text_view)?.setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.toastFailureAccent))
            }

            //Adds the custom toast to Snackbar.
            snackbarLayout.addView(layout)
            //Displays the snackbar.
            snackbar.show()
        }
    }
}
