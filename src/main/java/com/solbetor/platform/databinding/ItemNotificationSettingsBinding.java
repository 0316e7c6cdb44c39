/*
 * Binds the item_notification_settings layout into a parent the caller supplies rather than into a
 * root of its own. inflate adds the layout's views straight into parent, then bind searches parent
 * for the accessory container and its title, so the binding's root is the parent itself. If either
 * view is missing, bind throws NullPointerException with that ID's resource name.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

import java.util.Objects;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout accessoryView;

  @NonNull
  public final TextView accessoryViewTitle;

  private ItemNotificationSettingsBinding(@NonNull View rootView,
      @NonNull RelativeLayout accessoryView, @NonNull TextView accessoryViewTitle) {
    this.rootView = rootView;
    this.accessoryView = accessoryView;
    this.accessoryViewTitle = accessoryViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent",
    // because the views must be inflated into it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent, so no addView follows, and bind then
    // searches the whole parent.
    inflater.inflate(com.solbetor.platform.R.layout.item_notification_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.accessory_view;
      RelativeLayout accessoryView = rootView.findViewById(id);
      if (accessoryView == null) {
        break missingId;
      }

      id = R.id.accessory_view_title;
      TextView accessoryViewTitle = rootView.findViewById(id);
      if (accessoryViewTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type can serve as the root.
      return new ItemNotificationSettingsBinding(rootView, accessoryView, accessoryViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
