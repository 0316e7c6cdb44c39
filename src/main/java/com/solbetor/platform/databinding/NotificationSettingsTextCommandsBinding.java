/*
 * View binding for a LinearLayout that holds a subtitle, a goals-section View and a second
 * disclaimer TextView. The three lookups run in a fixed order inside a labeled block, and each one
 * updates id first. When a lookup fails, the error path names exactly that view and skips the
 * lookups after it. inflate creates the tree detached, adds it to the parent on request, and then
 * calls bind.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the notification_settings_text_commands layout. Every listed view is required, so bind throws if one is missing. */
public final class NotificationSettingsTextCommandsBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView notificationSettingsTextCommandsSubtitle;

  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility apply.
   */
  @NonNull
  public final View notificationSettingsTextGoalsSection;

  @NonNull
  public final android.widget.TextView textCommandsDisclaimerTwo;

  private NotificationSettingsTextCommandsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView notificationSettingsTextCommandsSubtitle, @NonNull View notificationSettingsTextGoalsSection, @NonNull android.widget.TextView textCommandsDisclaimerTwo) {
    this.rootView = rootView;
    this.notificationSettingsTextCommandsSubtitle = notificationSettingsTextCommandsSubtitle;
    this.notificationSettingsTextGoalsSection = notificationSettingsTextGoalsSection;
    this.textCommandsDisclaimerTwo = textCommandsDisclaimerTwo;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsTextCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsTextCommandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is always this layout's own root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.notification_settings_text_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsTextCommandsBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      // id is set before each lookup. Example: if the subtitle is missing, the message names
      // notification_settings_text_commands_subtitle and the two later ids are never looked up.
      id = R.id.notification_settings_text_commands_subtitle;
      android.widget.TextView notificationSettingsTextCommandsSubtitle = rootView.findViewById(id);
      if (notificationSettingsTextCommandsSubtitle == null) {
        break missingId;
      }

      // Reached only after the subtitle was found.
      id = R.id.notification_settings_text_goals_section;
      View notificationSettingsTextGoalsSection = rootView.findViewById(id);
      if (notificationSettingsTextGoalsSection == null) {
        break missingId;
      }

      // Reached only after the first two lookups succeeded.
      id = R.id.text_commands_disclaimer_two;
      android.widget.TextView textCommandsDisclaimerTwo = rootView.findViewById(id);
      if (textCommandsDisclaimerTwo == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root cast assumes a LinearLayout root.
      return new NotificationSettingsTextCommandsBinding((android.widget.LinearLayout) rootView, notificationSettingsTextCommandsSubtitle, notificationSettingsTextGoalsSection, textCommandsDisclaimerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching narrower exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
