/*
 * Binds the item_help_group layout, a LinearLayout root holding one title TextView. Both inflate
 * overloads route through bind, which resolves listTitle by ID and throws NullPointerException
 * naming the ID if the view is absent.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ItemHelpGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  private ItemHelpGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params;
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_help_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listTitle;
      TextView listTitle = rootView.findViewById(id);
      if (listTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHelpGroupBinding((LinearLayout) rootView, listTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
