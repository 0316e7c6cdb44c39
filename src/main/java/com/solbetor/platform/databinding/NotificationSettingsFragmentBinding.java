/*
 * Typed view references for the notification settings screen, plus a nullable
 * NotificationSettingsViewModel variable. Four fields hold bindings of included layouts rather
 * than plain views. For example, a caller reaches the overdraft CheckBoxView through
 * notificationSettingsOdp. The subclass fills the fields through the protected constructor and
 * implements setViewModel, and getViewModel returns whatever that setter stored. inflate with or
 * without a parent, and bind for an existing view, all go through the data binding library using
 * this layout's id.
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

/** View references for the notification_settings_fragment layout, plus the bound view model. */
public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so any rows it shows are child views added to it directly, with no
   * adapter.
   */
  @NonNull
  public final android.widget.LinearLayout alertsRecyclerView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar notificationSettingsActionBar;

  /**
   * An included layout's binding. Its own views are reached through this object, not through this
   * class.
   */
  @NonNull
  public final NotificationSettingsAddMoneyBinding notificationSettingsAddMoney;

  @NonNull
  public final NotificationSettingsAvailableBalanceBinding notificationSettingsAvailableBalance;

  /**
   * Included binding whose notificationSettingsOverdraftProtectionText holds that layout's single
   * CheckBoxView.
   */
  @NonNull
  public final NotificationSettingsOdpBinding notificationSettingsOdp;

  @NonNull
  public final android.widget.Button notificationSettingsSaveButton;

  @NonNull
  public final android.widget.TextView notificationSettingsSectionOneCopy;

  @NonNull
  public final NotificationSettingsTextCommandsBinding notificationSettingsTextCommands;

  @Bindable
  protected com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel mViewModel;

  protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout alertsRecyclerView, com.solbetor.platform.util.ServeActionBar notificationSettingsActionBar, NotificationSettingsAddMoneyBinding notificationSettingsAddMoney, NotificationSettingsAvailableBalanceBinding notificationSettingsAvailableBalance, NotificationSettingsOdpBinding notificationSettingsOdp, android.widget.Button notificationSettingsSaveButton, android.widget.TextView notificationSettingsSectionOneCopy, NotificationSettingsTextCommandsBinding notificationSettingsTextCommands) {
    // The superclass must store the component and root before the fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertsRecyclerView = alertsRecyclerView;
    this.notificationSettingsActionBar = notificationSettingsActionBar;
    this.notificationSettingsAddMoney = notificationSettingsAddMoney;
    this.notificationSettingsAvailableBalance = notificationSettingsAvailableBalance;
    this.notificationSettingsOdp = notificationSettingsOdp;
    this.notificationSettingsSaveButton = notificationSettingsSaveButton;
    this.notificationSettingsSectionOneCopy = notificationSettingsSectionOneCopy;
    this.notificationSettingsTextCommands = notificationSettingsTextCommands;
  }

  /**
   * The subclass also routes the layout variable with id BR.viewmodel to this setter through
   * setVariable.
   */
  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<NotificationSettingsFragmentBinding>inflateInternal(inflater, R.layout.notification_settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The screen's root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsFragmentBinding bind(@NonNull View view) {
    // Passing this layout's id lets the library build the matching binding, which the cast relies
    // on.
    return (NotificationSettingsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_settings_fragment);
  }
}
