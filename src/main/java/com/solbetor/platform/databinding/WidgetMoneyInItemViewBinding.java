/*
 * Gives typed access to the title, description and image of a money-in item layout. Callers either
 * inflate the layout into a parent or pass an existing tree to bind, and both paths end in bind.
 * bind builds the binding only when all three ids resolve, and otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class WidgetMoneyInItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView titleTextView;

  private WidgetMoneyInItemViewBinding(@NonNull View rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView itemImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemImageView = itemImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order description, image, title, which is also the order the constructor
   * takes them. If two views are absent, only the first in that order is reported, so fixing one
   * layout error can reveal the next on a later run.
   */
  @NonNull
  public static WidgetMoneyInItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = rootView.findViewById(id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new WidgetMoneyInItemViewBinding(rootView, descriptionTextView, itemImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMoneyInItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(com.solbetor.platform.R.layout.widget_money_in_item_view, parent);
    return bind(parent);
  }
}
