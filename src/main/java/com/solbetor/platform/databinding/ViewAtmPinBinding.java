/*
 * Holds the four single-digit PIN fields, an error text and a show-password toggle of the ATM PIN
 * view. inflate adds view_atm_pin's content straight into the given parent and binds to that
 * parent, so getRoot returns the parent container. bind looks each child up by id in a fixed order
 * and throws on the first one missing.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;
import com.solbetor.platform.widgets.PINEditText;

/**
 * <p>Generated Binding Class for : res/layout/view_atm_pin.xml</p>
 */
public final class ViewAtmPinBinding implements ViewBinding {
  /**
   * The container the PIN views were found under, which need not be a view created by inflation.
   */
  @NonNull
  private final View rootView;
  @NonNull
  public final TextView errorTextView;
  @NonNull
  public final PINEditText firstDigitEditText;
  @NonNull
  public final PINEditText fourthDigitEditText;
  @NonNull
  public final PINEditText secondDigitEditText;
  @NonNull
  public final ToggleButton showPasswordButton;
  @NonNull
  public final PINEditText thirdDigitEditText;

  private ViewAtmPinBinding(@NonNull View rootView, @NonNull TextView errorTextView,
      @NonNull PINEditText firstDigitEditText, @NonNull PINEditText fourthDigitEditText,
      @NonNull PINEditText secondDigitEditText, @NonNull ToggleButton showPasswordButton,
      @NonNull PINEditText thirdDigitEditText) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.firstDigitEditText = firstDigitEditText;
    this.fourthDigitEditText = fourthDigitEditText;
    this.secondDigitEditText = secondDigitEditText;
    this.showPasswordButton = showPasswordButton;
    this.thirdDigitEditText = thirdDigitEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAtmPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's content is inflated into it and it becomes the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument call attaches the inflated views to parent, so no
    // separate addView is needed.
    inflater.inflate(com.solbetor.platform.R.layout.view_atm_pin, parent);
    // The children are looked up below parent, which now contains them.
    return bind(parent);
  }

  @NonNull
  public static ViewAtmPinBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id, which is
    // used in the error below.
    missingId: {
      id = R.id.error_text_view;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.first_digit_edit_text;
      PINEditText firstDigitEditText = rootView.findViewById(id);
      if (firstDigitEditText == null) {
        break missingId;
      }

      id = R.id.fourth_digit_edit_text;
      PINEditText fourthDigitEditText = rootView.findViewById(id);
      if (fourthDigitEditText == null) {
        break missingId;
      }

      id = R.id.second_digit_edit_text;
      PINEditText secondDigitEditText = rootView.findViewById(id);
      if (secondDigitEditText == null) {
        break missingId;
      }

      id = R.id.showPasswordButton;
      ToggleButton showPasswordButton = rootView.findViewById(id);
      if (showPasswordButton == null) {
        break missingId;
      }

      id = R.id.third_digit_edit_text;
      PINEditText thirdDigitEditText = rootView.findViewById(id);
      if (thirdDigitEditText == null) {
        break missingId;
      }

      // Reached only when all six views were found. The digit fields follow the constructor's
      // parameter order, which is alphabetical rather than by digit position.
      return new ViewAtmPinBinding(rootView, errorTextView, firstDigitEditText,
          fourthDigitEditText, secondDigitEditText, showPasswordButton, thirdDigitEditText);
    }
    // getResourceName turns the failing id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
