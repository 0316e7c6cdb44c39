/*
 * Holds typed references to the views of item_address_not_found: a ConstraintLayout root and the
 * TextView with id title_text_view. Both inflate overloads inflate the layout and hand its root to
 * bind, so every instance is built by bind after the view lookup succeeds.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the item_address_not_found layout. Every listed view is required, so bind throws if one is missing. */
public final class ItemAddressNotFoundBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView titleTextView;

  private ItemAddressNotFoundBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until the view is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the item's own root rather
    // than the parent, while a non-null parent still supplies layout params; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_address_not_found, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressNotFoundBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.title_text_view;
      android.widget.TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemAddressNotFoundBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTextView);
    }
    // getResourceName gives the id in its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
