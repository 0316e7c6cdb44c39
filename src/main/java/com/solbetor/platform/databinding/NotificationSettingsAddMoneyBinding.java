/*
 * Wraps an inflated money-added notification settings layout whose root is a LinearLayout holding
 * one CheckBoxView, and gives typed access to both. The inflate methods build the view tree and
 * pass it to bind, which looks the checkbox up by id and builds the wrapper.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;

public final class NotificationSettingsAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout notificationSettingsMoneyAddedLayout;

  @NonNull
  public final CheckBoxView notificationSettingsMoneyAddedText;

  private NotificationSettingsAddMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout notificationSettingsMoneyAddedLayout,
      @NonNull CheckBoxView notificationSettingsMoneyAddedText) {
    this.rootView = rootView;
    this.notificationSettingsMoneyAddedLayout = notificationSettingsMoneyAddedLayout;
    this.notificationSettingsMoneyAddedText = notificationSettingsMoneyAddedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ width, height and margin attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the inflated view itself, which
    // is what bind needs. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.notification_settings_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsAddMoneyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout notificationSettingsMoneyAddedLayout = (LinearLayout) rootView;

    CheckBoxView notificationSettingsMoneyAddedText = rootView.findViewById(R.id.notification_settings_money_added_text);
    // A missing checkbox fails here with its resource name instead of yielding a binding with a
    // null field.
    if (notificationSettingsMoneyAddedText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notification_settings_money_added_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new NotificationSettingsAddMoneyBinding((LinearLayout) rootView,
        notificationSettingsMoneyAddedLayout, notificationSettingsMoneyAddedText);
  }
}
