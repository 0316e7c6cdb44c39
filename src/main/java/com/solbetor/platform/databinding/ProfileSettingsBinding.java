/*
 * Holds typed references to the views of the profile_settings layout under a LinearLayout root: a
 * title, two SwitchMaterial toggles, a privacy container, seven dividers and four setting
 * sections. The sections are not kept as raw views. Each is wrapped in its own
 * ItemProfileSettingsSectionBinding as soon as it is found, so callers reach a section's inner
 * views through that nested binding. The inflate methods, and the fragment binding for its
 * included settings block, all go through bind. bind returns a fully populated instance, or throws
 * and names the first direct child it could not find.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solbetor.platform.R;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial biometricToggleSwitch;

  @NonNull
  public final LinearLayout privacySettingsContainer;

  @NonNull
  public final SwitchMaterial quickBalanceToggleSwitch;

  /**
   * Nested binding for the change-password section; that section's inner views are reached through
   * it rather than through fields of this class.
   */
  @NonNull
  public final ItemProfileSettingsSectionBinding settingsChangePasswordSection;

  @NonNull
  public final ItemProfileSettingsSectionBinding settingsChangePinSection;

  @NonNull
  public final View settingsDivider1;

  @NonNull
  public final View settingsDivider2;

  @NonNull
  public final View settingsDivider3;

  @NonNull
  public final View settingsDivider4;

  @NonNull
  public final View settingsDivider5;

  @NonNull
  public final View settingsDivider6;

  @NonNull
  public final View settingsDivider7;

  @NonNull
  public final ItemProfileSettingsSectionBinding settingsNotificationSettingsSection;

  @NonNull
  public final ItemProfileSettingsSectionBinding settingsPrivacySettingsSection;

  @NonNull
  public final TextView settingsTitle;

  private ProfileSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial biometricToggleSwitch,
      @NonNull LinearLayout privacySettingsContainer,
      @NonNull SwitchMaterial quickBalanceToggleSwitch,
      @NonNull ItemProfileSettingsSectionBinding settingsChangePasswordSection,
      @NonNull ItemProfileSettingsSectionBinding settingsChangePinSection, @NonNull View settingsDivider1,
      @NonNull View settingsDivider2, @NonNull View settingsDivider3, @NonNull View settingsDivider4,
      @NonNull View settingsDivider5, @NonNull View settingsDivider6, @NonNull View settingsDivider7,
      @NonNull ItemProfileSettingsSectionBinding settingsNotificationSettingsSection,
      @NonNull ItemProfileSettingsSectionBinding settingsPrivacySettingsSection,
      @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.biometricToggleSwitch = biometricToggleSwitch;
    this.privacySettingsContainer = privacySettingsContainer;
    this.quickBalanceToggleSwitch = quickBalanceToggleSwitch;
    this.settingsChangePasswordSection = settingsChangePasswordSection;
    this.settingsChangePinSection = settingsChangePinSection;
    this.settingsDivider1 = settingsDivider1;
    this.settingsDivider2 = settingsDivider2;
    this.settingsDivider3 = settingsDivider3;
    this.settingsDivider4 = settingsDivider4;
    this.settingsDivider5 = settingsDivider5;
    this.settingsDivider6 = settingsDivider6;
    this.settingsDivider7 = settingsDivider7;
    this.settingsNotificationSettingsSection = settingsNotificationSettingsSection;
    this.settingsPrivacySettingsSection = settingsPrivacySettingsSection;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so root is the inflated settings layout and
    // not the parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.profile_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried.
    // The code after the block turns that id into the exception message.
    missingId: {
      id = R.id.biometric_toggle_switch;
      SwitchMaterial biometricToggleSwitch = rootView.findViewById(id);
      if (biometricToggleSwitch == null) {
        break missingId;
      }

      id = R.id.privacy_settings_container;
      LinearLayout privacySettingsContainer = rootView.findViewById(id);
      if (privacySettingsContainer == null) {
        break missingId;
      }

      id = R.id.quick_balance_toggle_switch;
      SwitchMaterial quickBalanceToggleSwitch = rootView.findViewById(id);
      if (quickBalanceToggleSwitch == null) {
        break missingId;
      }

      id = R.id.settings_change_password_section;
      // Found as a plain View because only the nested binding built from it is stored.
      View settingsChangePasswordSection = rootView.findViewById(id);
      if (settingsChangePasswordSection == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before later ids are checked. A
      // failure inside a section's own lookups therefore surfaces before a missing view further
      // down this list.
      ItemProfileSettingsSectionBinding binding_settingsChangePasswordSection = ItemProfileSettingsSectionBinding.bind(settingsChangePasswordSection);

      id = R.id.settings_change_pin_section;
      View settingsChangePinSection = rootView.findViewById(id);
      if (settingsChangePinSection == null) {
        break missingId;
      }
      ItemProfileSettingsSectionBinding binding_settingsChangePinSection = ItemProfileSettingsSectionBinding.bind(settingsChangePinSection);

      id = R.id.settings_divider1;
      View settingsDivider1 = rootView.findViewById(id);
      if (settingsDivider1 == null) {
        break missingId;
      }

      id = R.id.settings_divider2;
      View settingsDivider2 = rootView.findViewById(id);
      if (settingsDivider2 == null) {
        break missingId;
      }

      id = R.id.settings_divider3;
      View settingsDivider3 = rootView.findViewById(id);
      if (settingsDivider3 == null) {
        break missingId;
      }

      id = R.id.settings_divider4;
      View settingsDivider4 = rootView.findViewById(id);
      if (settingsDivider4 == null) {
        break missingId;
      }

      id = R.id.settings_divider5;
      View settingsDivider5 = rootView.findViewById(id);
      if (settingsDivider5 == null) {
        break missingId;
      }

      id = R.id.settings_divider6;
      View settingsDivider6 = rootView.findViewById(id);
      if (settingsDivider6 == null) {
        break missingId;
      }

      id = R.id.settings_divider7;
      View settingsDivider7 = rootView.findViewById(id);
      if (settingsDivider7 == null) {
        break missingId;
      }

      id = R.id.settings_notification_settings_section;
      View settingsNotificationSettingsSection = rootView.findViewById(id);
      if (settingsNotificationSettingsSection == null) {
        break missingId;
      }
      // Same wrapping as the password and PIN sections, again performed before the remaining
      // lookups.
      ItemProfileSettingsSectionBinding binding_settingsNotificationSettingsSection = ItemProfileSettingsSectionBinding.bind(settingsNotificationSettingsSection);

      id = R.id.settings_privacy_settings_section;
      View settingsPrivacySettingsSection = rootView.findViewById(id);
      if (settingsPrivacySettingsSection == null) {
        break missingId;
      }
      ItemProfileSettingsSectionBinding binding_settingsPrivacySettingsSection = ItemProfileSettingsSectionBinding.bind(settingsPrivacySettingsSection);

      id = R.id.settings_title;
      TextView settingsTitle = rootView.findViewById(id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a different root type fails here with
      // ClassCastException. The four section arguments are the nested bindings, not the views
      // found above.
      return new ProfileSettingsBinding((LinearLayout) rootView, biometricToggleSwitch,
          privacySettingsContainer, quickBalanceToggleSwitch, binding_settingsChangePasswordSection,
          binding_settingsChangePinSection, settingsDivider1, settingsDivider2, settingsDivider3,
          settingsDivider4, settingsDivider5, settingsDivider6, settingsDivider7,
          binding_settingsNotificationSettingsSection, binding_settingsPrivacySettingsSection,
          settingsTitle);
    }
    // Reached only when a break left the block. The resource name of id identifies the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
