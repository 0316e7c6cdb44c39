/*
 * Binds the card background and progress bar of a loading spinner layout to final fields. inflate
 * places the layout's views inside the parent and returns a binding rooted at that parent. bind
 * can also be called on an existing view tree that holds both ids.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

import java.util.Objects;

public final class WidgetLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView spinnerBackgroundView;

  @NonNull
  public final ProgressBar spinnerView;

  private WidgetLoadingSpinnerBinding(@NonNull View rootView,
      @NonNull CardView spinnerBackgroundView, @NonNull ProgressBar spinnerView) {
    this.rootView = rootView;
    this.spinnerBackgroundView = spinnerBackgroundView;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for spinner_background_view and then spinner_view. If
   * the card is missing, the progress bar is never searched and the exception names the card's id.
   */
  @NonNull
  public static WidgetLoadingSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spinner_background_view;
      CardView spinnerBackgroundView = rootView.findViewById(id);
      if (spinnerBackgroundView == null) {
        break missingId;
      }

      id = R.id.spinner_view;
      ProgressBar spinnerView = rootView.findViewById(id);
      if (spinnerView == null) {
        break missingId;
      }

      return new WidgetLoadingSpinnerBinding(rootView, spinnerBackgroundView, spinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument call attaches the inflated views to it.
    inflater.inflate(com.solbetor.platform.R.layout.widget_loading_spinner, parent);
    return bind(parent);
  }
}
