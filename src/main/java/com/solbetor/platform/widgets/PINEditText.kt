/*
 * A masked, single-character EditText of the kind used for one box of a PIN entry. Typed
 * characters are shown through the password transformation. A TextWatcher, attached when the view
 * joins a window, trims two-character content down to the newest character and publishes changes
 * through textChanged. Error handling only toggles a custom drawable state, and every touch pins
 * the cursor to the end so new input lands after the existing character.
 */
package com.solbetor.platform.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import com.solbetor.platform.R

@SuppressLint("AppCompatCustomView")
class PINEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {
    private val stateError = intArrayOf(R.attr.state_error)
    private var isError = false
    val textChanged = ObservableField<String>()
    /**
     * Holds the character from before an edit; beforeTextChanged writes it and afterTextChanged
     * compares against it.
     */
    private var textComparator = ""
    val watcher: TextWatcher

    init {
        typeface = ResourcesCompat.getFont(context,R.font.poppins_medium)
        val transformationMethod: TransformationMethod =
            PasswordTransformationMethod.getInstance()
        setCustomTransformationMethod(transformationMethod)
        // Keeps only the most recently typed digit in the field
        watcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, start: Int, count: Int, after: Int
            ) {
                // Example: typing 7 into a field holding 5 gives 57, so afterTextChanged keeps 7
                // and replaces all the text with it. That re-enters this watcher with old text 57,
                // which makes the comparator 5, so 7 is published.
                textComparator = if (charSequence.length == 2) {
                    charSequence[0].toString()
                } else {
                    charSequence.toString()
                }
            }

            override fun onTextChanged(
                charSequence: CharSequence, start: Int, before: Int, count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.length == 2) {
                    textComparator = editable[1].toString()
                    editable.replace(0, 2, textComparator)
                }
                // Retyping the same digit (5 over 5) ends with the text equal to the comparator,
                // so nothing is published; deleting the 5 publishes an empty string.
                if (editable.toString() != textComparator) {
                    textChanged.set(text.toString())
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(watcher)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so mergeDrawableStates has room for state_error.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isError) {
            mergeDrawableStates(drawableState, stateError)
        }
        return drawableState
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        // The watcher keeps index 1, so the cursor must sit after the existing character;
        // otherwise the old digit would be kept instead of the new one.
        setSelection(text.length)
        // The result of super is ignored and every touch event is consumed.
        return true
    }

    fun setCustomTransformationMethod(method: TransformationMethod) {
        transformationMethod = method
        setSelection(length())
    }

    /**
     * Only whether error is null matters; no message is shown, and refreshDrawableState re-runs
     * onCreateDrawableState.
     */
    override fun setError(error: CharSequence?) {
        isError = error != null
        refreshDrawableState()
    }

    /**
     * The icon is ignored; this behaves like the single-argument overload.
     */
    override fun setError(error: CharSequence?, icon: Drawable?) {
        isError = error != null
        refreshDrawableState()
    }
}
