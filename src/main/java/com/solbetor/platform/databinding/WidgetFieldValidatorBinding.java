/*
 * Caches the status icon and message text of a field validator layout after looking them up once
 * by id. inflate attaches the layout's views to the given parent through LayoutInflater, and bind
 * then searches the parent itself, so getRoot returns the parent rather than a separate inflated
 * view.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

import java.util.Objects;

public final class WidgetFieldValidatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fieldValidatorStatusIcon;

  @NonNull
  public final TextView fieldValidatorTextView;

  private WidgetFieldValidatorBinding(@NonNull View rootView,
      @NonNull ImageView fieldValidatorStatusIcon, @NonNull TextView fieldValidatorTextView) {
    this.rootView = rootView;
    this.fieldValidatorStatusIcon = fieldValidatorStatusIcon;
    this.fieldValidatorTextView = fieldValidatorTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFieldValidatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.field_validator_status_icon;
      ImageView fieldValidatorStatusIcon = rootView.findViewById(id);
      if (fieldValidatorStatusIcon == null) {
        break missingId;
      }

      id = R.id.field_validator_text_view;
      TextView fieldValidatorTextView = rootView.findViewById(id);
      if (fieldValidatorTextView == null) {
        break missingId;
      }

      return new WidgetFieldValidatorBinding(rootView, fieldValidatorStatusIcon,
          fieldValidatorTextView);
    }
    // Reached only after a break, so id is the first of the two ids with no matching descendant.
    // getResourceName turns it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetFieldValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.solbetor.platform.R.layout.widget_field_validator, parent);
    return bind(parent);
  }
}
