package com.solbetor.platform.util.keyboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtil {

    /** Hides the soft keyboard from the focused view of the activity, if any. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context, view: View) {
        inputMethodManager(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Sets the action key of the field and restarts its input so an open keyboard shows the new key. */
    fun changeImeOption(activity: Activity, context: Context, editText: EditText, imeOption: Int) {
        editText.imeOptions = imeOption
        inputMethodManager(context).restartInput(editText)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
