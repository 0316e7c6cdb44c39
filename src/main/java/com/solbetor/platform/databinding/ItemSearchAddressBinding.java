/*
 * Binds the item_search_address layout, a ConstraintLayout row with a title text and a divider.
 * Both inflate overloads reach bind, which resolves the divider and then the title by ID, and
 * throws NullPointerException naming the first ID it could not find.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View listDivider;

  @NonNull
  public final TextView titleTextView;

  private ItemSearchAddressBinding(@NonNull ConstraintLayout rootView, @NonNull View listDivider,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.listDivider = listDivider;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up as plain View, so the divider's concrete class does not matter.
      id = R.id.list_divider;
      View listDivider = rootView.findViewById(id);
      if (listDivider == null) {
        break missingId;
      }

      // Unlike the other IDs in this file, this one comes from a different R class than the
      // import; the layout must still contain a view with exactly this ID or bind fails here.
      id = com.incomm.spendwell.R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemSearchAddressBinding((ConstraintLayout) rootView, listDivider, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
