/*
 * Holds the optional label, the text field, its surrounding Material TextInputLayout and a tooltip
 * button of a form input layout. inflate adds the layout's views beneath a required parent and
 * binds against that parent. bind on its own can wrap any tree that holds the four ids. Each
 * lookup must succeed, or construction stops with a NullPointerException naming the id that was
 * absent.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.incomm.spendwell.R;

import java.util.Objects;

public final class WidgetServeEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView optionalLabel;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ImageButton tooltipButton;

  private WidgetServeEditTextBinding(@NonNull View rootView, @NonNull TextView optionalLabel,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull ImageButton tooltipButton) {
    this.rootView = rootView;
    this.optionalLabel = optionalLabel;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.tooltipButton = tooltipButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Four findViewById calls run in field order, each guarded by a break out of the missingId
   * block. For example, if optional_label and text_input_edit_text are found but text_input_layout
   * is missing, id holds text_input_layout when the block exits and tooltip_button is not
   * searched.
   */
  @NonNull
  public static WidgetServeEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.optional_label;
      TextView optionalLabel = rootView.findViewById(id);
      if (optionalLabel == null) {
        break missingId;
      }

      id = R.id.text_input_edit_text;
      TextInputEditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_button;
      ImageButton tooltipButton = rootView.findViewById(id);
      if (tooltipButton == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so no field of the binding is null.
      return new WidgetServeEditTextBinding(rootView, optionalLabel, textInputEditText,
          textInputLayout, tooltipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetServeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.solbetor.platform.R.layout.widget_serve_edit_text, parent);
    return bind(parent);
  }
}
