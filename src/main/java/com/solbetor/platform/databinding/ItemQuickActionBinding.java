/*
 * Binds the item_quick_action layout, a LinearLayout holding an image and a title. Inflation goes
 * through bind, which finds the image and then the title by ID and throws NullPointerException
 * naming the first one missing.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ItemQuickActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quickActionImage;

  @NonNull
  public final TextView quickActionTitle;

  private ItemQuickActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView quickActionImage, @NonNull TextView quickActionTitle) {
    this.rootView = rootView;
    this.quickActionImage = quickActionImage;
    this.quickActionTitle = quickActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; with attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_quick_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.quick_action_image;
      ImageView quickActionImage = rootView.findViewById(id);
      if (quickActionImage == null) {
        break missingId;
      }

      id = R.id.quick_action_title;
      TextView quickActionTitle = rootView.findViewById(id);
      if (quickActionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemQuickActionBinding((LinearLayout) rootView, quickActionImage, quickActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
