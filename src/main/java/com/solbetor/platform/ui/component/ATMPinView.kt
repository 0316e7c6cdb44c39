/*
 * Inflates a four-field PIN layout, labels each field for screen readers by its position out of
 * four, and chains the fields so that typing a digit moves focus forward and clearing one moves it
 * back. Each field's textChanged callback copies its value into the matching public
 * ObservableField, which callers observe to read the PIN. The show-password toggle is wired on
 * attach and switches the masking on all four fields together. setError sends one message to every
 * field and to a shared error label.
 */
package com.solbetor.platform.ui.component

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.solbetor.platform.R
import kotlinx.android.synthetic.main.view_atm_pin.view.*

/**
 * Four-digit PIN entry built from PINEditText fields. Each digit is exposed through an
 * ObservableField and focus moves between the fields as digits are entered or removed.
 */
class ATMPinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // Each of these receives its field's value from that field's callback, after focus has already
    // been moved.
    val textChangedFirst = ObservableField<String>()
    val textChangedSecond = ObservableField<String>()
    val textChangedThird = ObservableField<String>()
    val textChangedFourth = ObservableField<String>()

    // Assigned in init before any other use. setError reads it to decide whether to send an
    // accessibility event.
    private lateinit var accessibilityManager: AccessibilityManager

    init {
        // Inflation must come first, because the synthetic view references below resolve against
        // children of this layout.
        inflate(context, R.layout.view_atm_pin, this)

        accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // The format arguments are position and total, so the second field gets (2, 4) and a
        // screen reader can tell which slot has focus.
        first_digit_edit_text.contentDescription =
                context.getString(R.string.atm_field_content_description, 1, 4)
        second_digit_edit_text.contentDescription =
                context.getString(R.string.atm_field_content_description, 2, 4)
        third_digit_edit_text.contentDescription =
                context.getString(R.string.atm_field_content_description, 3, 4)
        fourth_digit_edit_text.contentDescription =
                context.getString(R.string.atm_field_content_description, 4, 4)

        // The first field only moves forward. When it is emptied there is no earlier field, so
        // focus stays where it is.
        first_digit_edit_text.textChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (first_digit_edit_text.textChanged.get().toString().isNotEmpty()) {
                    second_digit_edit_text.requestFocus()
                }

                // Focus is moved before the value is published, so an observer of textChangedFirst
                // finds focus already on the second field.
                textChangedFirst.set(first_digit_edit_text.textChanged.get())
            }
        })
        // Middle fields move forward on non-empty text and back on empty text. Deleting the digit
        // in field two returns focus to field one.
        second_digit_edit_text.textChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (second_digit_edit_text.textChanged.get().toString().isNotEmpty()) {
                    third_digit_edit_text.requestFocus()
                } else {
                    first_digit_edit_text.requestFocus()
                }

                textChangedSecond.set(second_digit_edit_text.textChanged.get())
            }
        })
        third_digit_edit_text.textChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (third_digit_edit_text.textChanged.get().toString().isNotEmpty()) {
                    fourth_digit_edit_text.requestFocus()
                } else {
                    second_digit_edit_text.requestFocus()
                }

                textChangedThird.set(third_digit_edit_text.textChanged.get())
            }
        })
        // The last field only moves back when cleared. A filled last digit keeps focus because
        // there is no next field.
        fourth_digit_edit_text.textChanged.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (fourth_digit_edit_text.textChanged.get().toString().isEmpty()) {
                    third_digit_edit_text.requestFocus()
                }

                textChangedFourth.set(fourth_digit_edit_text.textChanged.get())
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is set on every attach rather than once in init. Checked shows the digits
        // in plain form through HideReturns, and unchecked masks them with the password
        // transformation.
        showPasswordButton.setOnCheckedChangeListener { _, isChecked ->
            first_digit_edit_text.setCustomTransformationMethod(if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
            second_digit_edit_text.setCustomTransformationMethod(if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
            third_digit_edit_text.setCustomTransformationMethod(if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
            fourth_digit_edit_text.setCustomTransformationMethod(if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance())
        }
    }

    /**
     * Sets the error on every digit field and shows it in the error text view, announcing it
     * when accessibility is enabled
     *
     * @param error message to display
     */
    fun setError(error: CharSequence?) {
        // The same message goes to all four fields, so they show the error state together. A null
        // message clears it on each field.
        first_digit_edit_text.error = error
        second_digit_edit_text.error = error
        third_digit_edit_text.error = error
        fourth_digit_edit_text.error = error
        error_text_view.text = error

        // Any non-null message shows the label, even an empty one. When accessibility is enabled,
        // a focus event on the label gives a screen reader the cue to announce it.
        if (error != null) {
            error_text_view.visibility = View.VISIBLE
            if (accessibilityManager.isEnabled) error_text_view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else error_text_view.visibility = View.GONE
    }
}
