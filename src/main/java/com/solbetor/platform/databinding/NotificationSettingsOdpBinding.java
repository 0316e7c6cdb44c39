/*
 * View binding for a layout whose root LinearLayout holds one CheckBoxView. inflate builds the
 * tree detached, adds it to the parent when asked, and passes it to bind. bind looks the checkbox
 * up by id and wraps the root and the checkbox in a new instance. A failed lookup leaves the
 * labeled block and becomes an exception naming the missing resource.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the notification_settings_odp layout. Every listed view is required, so bind throws if one is missing. */
public final class NotificationSettingsOdpBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView notificationSettingsOverdraftProtectionText;

  private NotificationSettingsOdpBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.solbetor.platform.ui.component.CheckBoxView notificationSettingsOverdraftProtectionText) {
    this.rootView = rootView;
    this.notificationSettingsOverdraftProtectionText = notificationSettingsOverdraftProtectionText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsOdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so it has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsOdpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach here, so root is always the inflated view itself. Asking
    // it to attach would return the parent instead.
    View root = inflater.inflate(R.layout.notification_settings_odp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsOdpBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    // A labeled block: a failed lookup breaks out to the error path below, so the success return
    // is reached only when every view was found.
    missingId: {
      id = R.id.notification_settings_overdraft_protection_text;
      com.solbetor.platform.ui.component.CheckBoxView notificationSettingsOverdraftProtectionText = rootView.findViewById(id);
      if (notificationSettingsOverdraftProtectionText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root class throws
      // ClassCastException.
      return new NotificationSettingsOdpBinding((android.widget.LinearLayout) rootView, notificationSettingsOverdraftProtectionText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
