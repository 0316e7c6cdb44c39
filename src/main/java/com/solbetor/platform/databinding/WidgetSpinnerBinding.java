/*
 * Binds a Spinner and its accompanying TextView from a spinner layout. inflate attaches the
 * layout's views to the required parent and calls bind on that parent. bind finds both views by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

import java.util.Objects;

public final class WidgetSpinnerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView;

  private WidgetSpinnerBinding(@NonNull View rootView, @NonNull Spinner spinner,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because inflate binds against the whole parent, findViewById returns the first descendant
      // with this id in the parent's tree. That view need not be the one just inflated if the
      // parent already held a view with the same id.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new WidgetSpinnerBinding(rootView, spinner, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.solbetor.platform.R.layout.widget_spinner, parent);
    return bind(parent);
  }
}
