/*
 * Gives typed access to the views of one notification alert row: an account name, a subtitle,
 * email and text CheckBoxView toggles, a limit EditText inside its LinearLayout, and two dividers.
 * It declares no bindable variable, so it only exposes views. All three static factories end in
 * the data binding library. One inflates with a parent, one inflates with null and false, and bind
 * wraps a view that is already inflated. NotificationSettingsAlertBindingImpl is the subclass that
 * fills the fields.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** View references for the notification_settings_alert layout. */
public abstract class NotificationSettingsAlertBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView notificationSettingsAlertAccountName;

  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView notificationSettingsAlertEmailCheckBox;

  @NonNull
  public final View notificationSettingsAlertEndDivider;

  @NonNull
  public final android.widget.LinearLayout notificationSettingsAlertLimitLayout;

  @NonNull
  public final android.widget.EditText notificationSettingsAlertLimitText;

  @NonNull
  public final android.widget.TextView notificationSettingsAlertSubtitle;

  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView notificationSettingsAlertTextCheckBox;

  @NonNull
  public final android.widget.LinearLayout notificationSettingsAlertTextLayout;

  @NonNull
  public final View notificationSettingsSectionTwoDivider;

  /**
   * Parameter order must match the order in which NotificationSettingsAlertBindingImpl passes
   * bindings[1] through bindings[9]. Swapping two of them would put a view into the wrong field,
   * or fail the subclass's casts.
   */
  protected NotificationSettingsAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView notificationSettingsAlertAccountName, com.solbetor.platform.ui.component.CheckBoxView notificationSettingsAlertEmailCheckBox, View notificationSettingsAlertEndDivider, android.widget.LinearLayout notificationSettingsAlertLimitLayout, android.widget.EditText notificationSettingsAlertLimitText, android.widget.TextView notificationSettingsAlertSubtitle, com.solbetor.platform.ui.component.CheckBoxView notificationSettingsAlertTextCheckBox, android.widget.LinearLayout notificationSettingsAlertTextLayout, View notificationSettingsSectionTwoDivider) {
    // The superclass must store the component and root before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationSettingsAlertAccountName = notificationSettingsAlertAccountName;
    this.notificationSettingsAlertEmailCheckBox = notificationSettingsAlertEmailCheckBox;
    this.notificationSettingsAlertEndDivider = notificationSettingsAlertEndDivider;
    this.notificationSettingsAlertLimitLayout = notificationSettingsAlertLimitLayout;
    this.notificationSettingsAlertLimitText = notificationSettingsAlertLimitText;
    this.notificationSettingsAlertSubtitle = notificationSettingsAlertSubtitle;
    this.notificationSettingsAlertTextCheckBox = notificationSettingsAlertTextCheckBox;
    this.notificationSettingsAlertTextLayout = notificationSettingsAlertTextLayout;
    this.notificationSettingsSectionTwoDivider = notificationSettingsSectionTwoDivider;
  }

  @NonNull
  public static NotificationSettingsAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NotificationSettingsAlertBinding>inflateInternal(inflater, R.layout.notification_settings_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationSettingsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The row is created detached and has no parent layout
    // parameters until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsAlertBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for the view. The cast holds because
    // that id belongs to this layout.
    return (NotificationSettingsAlertBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_settings_alert);
  }
}
