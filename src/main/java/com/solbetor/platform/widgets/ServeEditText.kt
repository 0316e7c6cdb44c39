/*
 * Wraps a Material text input layout, inflated from a layout resource, and configures it from
 * styled attributes: text, input type, IME action, line and length limits, hint, an optional
 * label, a tooltip image and whether it can be edited. The input type adds one of three behaviors:
 * phone formatting, currency digit filtering or a password visibility toggle. Focus changes of the
 * inner edit text are written into the focusChanges observable, and while the view is attached a
 * callback on it recolors the box as focused, normal or error. setError sets the same colors
 * directly, and isEditable turns key input, focus and selection on or off.
 */
package com.solbetor.platform.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.veldazo.mobile.util.PhoneNumberInputFilter
import com.veldazo.mobile.util.PhoneNumberTextWatcher
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solbetor.platform.R
import com.solbetor.platform.util.DecimalDigitsInputFilter
import com.solbetor.platform.util.extension.mapToVisibility
import com.solbetor.platform.util.keyboard.KeyboardUtil
import com.solbetor.platform.util.stickyheader.CurrencyInputFilter
import java.math.BigDecimal
import kotlin.jvm.JvmOverloads

/**
 * Serve Edit Text. Accepts default material (Text Input Layout) attributes and allows some
 * configuration based on a Style Resource.
 */
class ServeEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Holds the key listener that updateEdit removes when editing is turned off, so turning editing
   * back on can restore it, for example the digits-only listener of the currency case.
   */
  private var savedKeyListener: KeyListener? = null

  /**
   * Only assignments to this property update the stored value, and the getter returns the last
   * assigned string rather than reading the inner edit text.
   */
  var text = ""
    set(value) {
      field = value
      texInputEditText.setText(value)
    }

  var isEditable: Boolean = true
    set(value) {
      field = value
      updateEdit(value)
    }

  /**
   * The inner edit text's focus listener writes to this on every focus change, and the callback
   * registered in onAttachedToWindow observes it.
   */
  var focusChanges: ObservableField<Boolean> = ObservableField(false)

  // The callback registered on focusChanges while the view is attached.
  private var focusCallback: Observable.OnPropertyChangedCallback? = null

  private var optional: Boolean = false

  // Upper bound handed to the decimal input filter.
  private val decimalInputMaxAmount: BigDecimal = BigDecimal.ZERO

  // The amount of digits accepted before the decimal separator.
  private val decimalInputDigitsBeforeZero = 5

  // The amount of digits accepted after the decimal separator.
  private val decimalInputDigitsAfterZero = 2

  // Accepted characters, including the decimal separator.
  private val decimalInputAcceptedValues = "\$0123456789."

  /**
   * Each access looks the view up again with findViewById, so these views can be used only after
   * init has inflated the layout.
   */
  private val texInputEditText: TextInputEditText
    get() = findViewById(R.id.text_input_edit_text)

  private val textInputLayout: TextInputLayout
    get() = findViewById(R.id.text_input_layout)

  private val optionalLabel: TextView
    get() = findViewById(R.id.optional_label)

  private val tooltipButton: ImageButton
    get() = findViewById(R.id.tooltip_button)

  init {
    LayoutInflater.from(context).inflate(R.layout.widget_serve_edit_text, this, true)
    attrs?.let {
      // Values resolve from the XML attributes first, then from the theme attribute defStyleAttr,
      // then from the style defStyleRes.
      val array = context.theme.obtainStyledAttributes(
        it,
        R.styleable.ServeEditText,
        defStyleAttr,
        defStyleRes
      )

      texInputEditText.setText(array.getString(R.styleable.ServeEditText_android_text))

      // With no inputType attribute, TYPE_NULL (0) is used, which matches none of the branches
      // below, so no type-specific filter or key listener is added.
      texInputEditText.inputType = array.getInt(R.styleable.ServeEditText_android_inputType, EditorInfo.TYPE_NULL)
      texInputEditText.imeOptions = array.getInt(R.styleable.ServeEditText_android_imeOptions, EditorInfo.IME_ACTION_DONE)
      texInputEditText.maxLines = array.getInt(R.styleable.ServeEditText_android_maxLines, 1)

      // The value -1 marks an absent maxLength and skips the LengthFilter.
      val maxLength = array.getInt(R.styleable.ServeEditText_android_maxLength, -1)

      // The list is built here and the type-specific side effects are applied at once, but the
      // filters are installed on the edit text only further down, after the tooltip setup.
      val inputFilters = ArrayList<InputFilter>().apply {
        if (maxLength != -1) {
          add(InputFilter.LengthFilter(maxLength))
        }
        // Each check compares the whole inputType for equality, because infix or binds tighter
        // than ==. numberDecimal is 2 or 0x2000 = 8194 and textPassword is 1 or 0x80 = 129, so an
        // input type with any extra flag, such as a capitalization flag, skips the branch.
        if (texInputEditText.inputType == InputType.TYPE_CLASS_PHONE) {
          // phone numbers
          add(PhoneNumberInputFilter())
          texInputEditText.addTextChangedListener(PhoneNumberTextWatcher())
        } else if (texInputEditText.inputType == InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL) {
          // currency decimal numbers
          texInputEditText.keyListener = DigitsKeyListener.getInstance(decimalInputAcceptedValues)
          // The decimal filter receives five integer digits, two fraction digits and the maximum
          // amount from the fields above, and the currency filter follows it; both come after any
          // length filter in the array.
          addAll(
            listOf(
              DecimalDigitsInputFilter(
                decimalInputDigitsBeforeZero,
                decimalInputDigitsAfterZero,
                decimalInputMaxAmount
              ),
              CurrencyInputFilter()
            )
          )
        } else if (texInputEditText.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
          // Password fields get the layout's built-in visibility toggle, with a custom drawable in
          // place of its default icon.
          textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
          textInputLayout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.bg_content_visibility_toggle_button)
        }
      }

      texInputEditText.typeface = ResourcesCompat.getFont(context, R.font.apercu_medium)
      textInputLayout.hint = array.getString(R.styleable.ServeEditText_hintTitle)

      optional = array.getBoolean(R.styleable.ServeEditText_optional, false)
      optionalLabel.visibility = optional.mapToVisibility()

      // The tooltip button becomes visible only when the attribute is present and resolves to a
      // drawable; otherwise it keeps its visibility from the layout.
      if (array.hasValue(R.styleable.ServeEditText_tooltipImage)) {
        val tooltipDrawable = array.getDrawable(R.styleable.ServeEditText_tooltipImage)
        tooltipDrawable?.let { drawable ->
          tooltipButton.setImageDrawable(drawable)
          tooltipButton.visibility = View.VISIBLE
        }
      }

      if (array.hasValue(R.styleable.ServeEditText_tooltipImageTint)) {
        // Transparent is only a fallback, because hasValue has already confirmed that a tint is
        // set.
        val tooltipDrawableTint = array.getColor(R.styleable.ServeEditText_tooltipImageTint, Color.TRANSPARENT)
        tooltipButton.setColorFilter(tooltipDrawableTint)
      }

      // An empty list leaves the edit text's existing filters in place instead of clearing them.
      if (inputFilters.isNotEmpty()) {
        texInputEditText.filters = inputFilters.toTypedArray()
      }
      // This assignment comes after the key listener is set, so turning editing off saves the
      // currency digits listener rather than the default one.
      isEditable = array.getBoolean(R.styleable.ServeEditText_isEditable, true)

      array.recycle()
    }

    texInputEditText.setOnFocusChangeListener { _, isFocused ->
      focusChanges.set(isFocused)
    }

    // This check runs once, at construction, with the attribute value; later changes to isEditable
    // neither add nor remove this touch listener.
    if (isEditable) {
      // A touch focuses the field, opens the keyboard and performs a click, and the listener
      // returns performClick's result as whether it handled the touch.
      texInputEditText.setOnTouchListener { view, _ ->
        view as EditText
        view.requestFocus()
        KeyboardUtil.showKeyboard(context, view)
        view.performClick()
      }
    }
  }

  private fun setBoxBackgroundColor(type: EditTextBackgroundType) {
    when (type) {
      EditTextBackgroundType.NORMAL -> textInputLayout.boxBackgroundColor =
        ContextCompat.getColor(context, R.color.fieldBackgroundPrimary)
      EditTextBackgroundType.FOCUSED -> textInputLayout.boxBackgroundColor =
        ContextCompat.getColor(context, R.color.fieldBackgroundSecondary)
      EditTextBackgroundType.ERROR -> textInputLayout.boxBackgroundColor =
        ContextCompat.getColor(context, R.color.fieldAlertSecondary)
    }
  }

  /**
   * Turning editing off saves the key listener and then clears it; a null current listener never
   * overwrites a saved one, so turning editing off twice keeps the first listener. Turning editing
   * on restores the saved listener if there is one. Clickability, focusability and selection
   * follow the flag on both the edit text and the layout.
   */
  private fun updateEdit(isEditable: Boolean) {
    if (!isEditable) {
      texInputEditText.keyListener?.let { savedKeyListener = it }
      texInputEditText.keyListener = null
    } else {
      savedKeyListener?.let {
        texInputEditText.keyListener = it
      }
    }
    texInputEditText.isClickable = isEditable
    texInputEditText.isFocusable = isEditable
    texInputEditText.setTextIsSelectable(isEditable)
    textInputLayout.isClickable = isEditable
    textInputLayout.isFocusable = isEditable
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The callback is registered only when the layout has an edit text attached.
    val editText = textInputLayout.editText

    if (editText != null) {

      val callback = object : Observable.OnPropertyChangedCallback() {
        // Error takes priority: any error text gives the error background, and otherwise focus
        // chooses between the focused and normal backgrounds; the stroke color is reset on every
        // change.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          val strokeColor =
            ContextCompat.getColor(this@ServeEditText.context, R.color.edit_text_stroke_color)
          val backgroundColor: EditTextBackgroundType
          textInputLayout.apply {
            setBoxStrokeColor(strokeColor)
            backgroundColor = if (error == null) {
              if (focusChanges.get() == true) {
                EditTextBackgroundType.FOCUSED
              } else {
                EditTextBackgroundType.NORMAL
              }
            } else {
              EditTextBackgroundType.ERROR
            }
          }
          setBoxBackgroundColor(backgroundColor)
        }
      }
      // The callback is kept so onDetachedFromWindow can unregister it, which stops repeated
      // attaches from stacking callbacks on the same observable.
      focusCallback = callback
      focusChanges.addOnPropertyChangedCallback(callback)
    }
  }

  override fun onDetachedFromWindow() {
    // The callback is unregistered before super runs, so focus updates stop reaching this view
    // once it is detached.
    focusCallback?.let { focusChanges.removeOnPropertyChangedCallback(it) }
    focusCallback = null
    super.onDetachedFromWindow()
  }

  /**
   * Sets an error for this Text Input Layout. Use null to disable error
   */
  fun setError(error: String?) {
    // A non-null error also sets the error text and hint colors and hides the error icon. A null
    // error picks the background from the inner edit text's current focus, by the same rule as the
    // attach callback, and resets the stroke color.
    textInputLayout.error = error
    if (error != null) {
      setBoxBackgroundColor(EditTextBackgroundType.ERROR)
      textInputLayout.setErrorTextColor(
        ColorStateList.valueOf(
          ContextCompat.getColor(
            context,
            R.color.main_error
          )
        )
      )
      textInputLayout.defaultHintTextColor = ColorStateList.valueOf(
        ContextCompat.getColor(
          context,
          R.color.darkest_gray
        )
      )
      textInputLayout.errorIconDrawable = null
    } else {
      val isFocused = texInputEditText.isFocused
      val backgroundColorType: EditTextBackgroundType = if (isFocused) {
        EditTextBackgroundType.FOCUSED
      } else {
        EditTextBackgroundType.NORMAL
      }
      setBoxBackgroundColor(backgroundColorType)
      val strokeColor =
        ContextCompat.getColor(context, R.color.edit_text_stroke_color)
      textInputLayout.setBoxStrokeColor(strokeColor)
    }
  }
}
