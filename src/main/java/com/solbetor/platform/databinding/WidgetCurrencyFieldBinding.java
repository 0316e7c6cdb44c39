/*
 * Holds direct references to the amount input, currency label and disabled-description text of a
 * currency field layout, so callers can reach them without repeated lookups. inflate adds the
 * layout's views under a parent that the caller supplies, and then bind finds each child by id
 * from that parent. bind fails with a NullPointerException naming the first id it cannot find. The
 * parent passed to inflate becomes the binding's root.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

import java.util.Objects;

public final class WidgetCurrencyFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView disabledDescriptionTextView;

  private WidgetCurrencyFieldBinding(@NonNull View rootView, @NonNull EditText amountEditText,
      @NonNull TextView currencyLabel, @NonNull TextView disabledDescriptionTextView) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.currencyLabel = currencyLabel;
    this.disabledDescriptionTextView = disabledDescriptionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the three views in field order, and each failed lookup jumps out of the labelled
   * block with id still holding the id that failed. For example, if amount_edit_text is found but
   * currency_label is not, the message names currency_label and disabled_description_text_view is
   * never searched.
   */
  @NonNull
  public static WidgetCurrencyFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_edit_text;
      EditText amountEditText = rootView.findViewById(id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.currency_label;
      TextView currencyLabel = rootView.findViewById(id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.disabled_description_text_view;
      TextView disabledDescriptionTextView = rootView.findViewById(id);
      if (disabledDescriptionTextView == null) {
        break missingId;
      }

      return new WidgetCurrencyFieldBinding(rootView, amountEditText, currencyLabel,
          disabledDescriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetCurrencyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.solbetor.platform.R.layout.widget_currency_field, parent);
    return bind(parent);
  }
}
