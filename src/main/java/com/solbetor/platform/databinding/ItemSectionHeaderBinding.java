/*
 * Binds the item_section_header layout, whose root is itself one TextView. bind does no ID lookup;
 * it casts the root and stores it twice, so getRoot and titleSectionTextView return the same
 * TextView.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

import java.util.Objects;

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleSectionTextView;

  private ItemSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView titleSectionTextView) {
    this.rootView = rootView;
    this.titleSectionTextView = titleSectionTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the header gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // the cast is attempted.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a TextView throws ClassCastException, so bind cannot take a container
    // that merely wraps the header text.
    TextView view = (TextView) rootView;
    return new ItemSectionHeaderBinding((TextView) rootView, view);
  }
}
