/*
 * Wraps the inflated available-balance notification settings layout and exposes its root plus
 * seventeen views as typed fields. inflate builds the tree and hands it to bind, which looks up
 * sixteen views by id in a fixed order inside a labelled block. Any failed lookup breaks out and
 * ends in a NullPointerException naming that id, while full success returns a binding built from
 * all the views. The root itself serves as notificationSettingsAvailableBalanceLayout, so that
 * field is never looked up and is the same object getRoot returns.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;

public final class NotificationSettingsAvailableBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View availableBalanceDivider;

  @NonNull
  public final CheckBoxView notificationSettingsAvailableBalanceEmailCheckbox;

  @NonNull
  public final LinearLayout notificationSettingsAvailableBalanceEmailLayout;

  @NonNull
  public final TextView notificationSettingsAvailableBalanceEndDateClickableText;

  @NonNull
  public final EditText notificationSettingsAvailableBalanceEndDatePicker;

  @NonNull
  public final LinearLayout notificationSettingsAvailableBalanceFrequencyLayout;

  /**
   * Not a child view: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout notificationSettingsAvailableBalanceLayout;

  @NonNull
  public final EditText notificationSettingsAvailableBalanceStartDatePicker;

  @NonNull
  public final TextView notificationSettingsAvailableBalanceSubtitle;

  @NonNull
  public final CheckBoxView notificationSettingsAvailableBalanceTextCheckbox;

  @NonNull
  public final LinearLayout notificationSettingsAvailableBalanceTextLayout;

  @NonNull
  public final LinearLayout notificationSettingsEndDateLayout;

  /**
   * Looked up by notification_settings_frequency_layout, a different id from
   * notificationSettingsAvailableBalanceFrequencyLayout, so the two fields may hold different
   * views.
   */
  @NonNull
  public final LinearLayout notificationSettingsFrequencyLayout;

  @NonNull
  public final Spinner notificationSettingsFrequencySpinner;

  @NonNull
  public final LinearLayout notificationSettingsStartDateLayout;

  @NonNull
  public final TextInputLayout notificationSettingsAvailableBalanceStartDateLayout;

  @NonNull
  public final TextInputLayout notificationSettingsAvailableBalanceEndDateLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private NotificationSettingsAvailableBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull View availableBalanceDivider,
      @NonNull CheckBoxView notificationSettingsAvailableBalanceEmailCheckbox,
      @NonNull LinearLayout notificationSettingsAvailableBalanceEmailLayout,
      @NonNull TextView notificationSettingsAvailableBalanceEndDateClickableText,
      @NonNull EditText notificationSettingsAvailableBalanceEndDatePicker,
      @NonNull LinearLayout notificationSettingsAvailableBalanceFrequencyLayout,
      @NonNull LinearLayout notificationSettingsAvailableBalanceLayout,
      @NonNull EditText notificationSettingsAvailableBalanceStartDatePicker,
      @NonNull TextView notificationSettingsAvailableBalanceSubtitle,
      @NonNull CheckBoxView notificationSettingsAvailableBalanceTextCheckbox,
      @NonNull LinearLayout notificationSettingsAvailableBalanceTextLayout,
      @NonNull LinearLayout notificationSettingsEndDateLayout,
      @NonNull LinearLayout notificationSettingsFrequencyLayout,
      @NonNull Spinner notificationSettingsFrequencySpinner,
      @NonNull LinearLayout notificationSettingsStartDateLayout,
      @NonNull TextInputLayout notificationSettingsAvailableBalanceStartDateLayout,
      @NonNull TextInputLayout notificationSettingsAvailableBalanceEndDateLayout) {
    this.rootView = rootView;
    this.availableBalanceDivider = availableBalanceDivider;
    this.notificationSettingsAvailableBalanceEmailCheckbox = notificationSettingsAvailableBalanceEmailCheckbox;
    this.notificationSettingsAvailableBalanceEmailLayout = notificationSettingsAvailableBalanceEmailLayout;
    this.notificationSettingsAvailableBalanceEndDateClickableText = notificationSettingsAvailableBalanceEndDateClickableText;
    this.notificationSettingsAvailableBalanceEndDatePicker = notificationSettingsAvailableBalanceEndDatePicker;
    this.notificationSettingsAvailableBalanceFrequencyLayout = notificationSettingsAvailableBalanceFrequencyLayout;
    this.notificationSettingsAvailableBalanceLayout = notificationSettingsAvailableBalanceLayout;
    this.notificationSettingsAvailableBalanceStartDatePicker = notificationSettingsAvailableBalanceStartDatePicker;
    this.notificationSettingsAvailableBalanceSubtitle = notificationSettingsAvailableBalanceSubtitle;
    this.notificationSettingsAvailableBalanceTextCheckbox = notificationSettingsAvailableBalanceTextCheckbox;
    this.notificationSettingsAvailableBalanceTextLayout = notificationSettingsAvailableBalanceTextLayout;
    this.notificationSettingsEndDateLayout = notificationSettingsEndDateLayout;
    this.notificationSettingsFrequencyLayout = notificationSettingsFrequencyLayout;
    this.notificationSettingsFrequencySpinner = notificationSettingsFrequencySpinner;
    this.notificationSettingsStartDateLayout = notificationSettingsStartDateLayout;
    this.notificationSettingsAvailableBalanceStartDateLayout = notificationSettingsAvailableBalanceStartDateLayout;
    this.notificationSettingsAvailableBalanceEndDateLayout = notificationSettingsAvailableBalanceEndDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsAvailableBalanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsAvailableBalanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means root is the inflated layout's root rather
    // than the parent, which bind needs. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.notification_settings_available_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsAvailableBalanceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findViewById, so on a break it
    // names the view that was missing.
    int id;
    // Breaking out of this labelled block is the only failure path: the block returns on success,
    // so the code after it runs only when a lookup returned null. For example, if the email
    // checkbox is absent, id still holds its id at the break and the later lookups are skipped.
    missingId: {
      id = R.id.available_balance_divider;
      // findViewById searches the whole subtree under the root, so each view may sit at any depth.
      View availableBalanceDivider = rootView.findViewById(id);
      if (availableBalanceDivider == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_email_checkbox;
      CheckBoxView notificationSettingsAvailableBalanceEmailCheckbox = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceEmailCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_email_layout;
      LinearLayout notificationSettingsAvailableBalanceEmailLayout = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceEmailLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_end_date_clickable_text;
      TextView notificationSettingsAvailableBalanceEndDateClickableText = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceEndDateClickableText == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_end_date_picker;
      EditText notificationSettingsAvailableBalanceEndDatePicker = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceEndDatePicker == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_frequency_layout;
      LinearLayout notificationSettingsAvailableBalanceFrequencyLayout = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceFrequencyLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout notificationSettingsAvailableBalanceLayout = (LinearLayout) rootView;

      id = R.id.notification_settings_available_balance_start_date_picker;
      EditText notificationSettingsAvailableBalanceStartDatePicker = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceStartDatePicker == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_subtitle;
      TextView notificationSettingsAvailableBalanceSubtitle = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceSubtitle == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_text_checkbox;
      CheckBoxView notificationSettingsAvailableBalanceTextCheckbox = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceTextCheckbox == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_text_layout;
      LinearLayout notificationSettingsAvailableBalanceTextLayout = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceTextLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_end_date_layout;
      LinearLayout notificationSettingsEndDateLayout = rootView.findViewById(id);
      if (notificationSettingsEndDateLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_frequency_layout;
      LinearLayout notificationSettingsFrequencyLayout = rootView.findViewById(id);
      if (notificationSettingsFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_frequency_spinner;
      Spinner notificationSettingsFrequencySpinner = rootView.findViewById(id);
      if (notificationSettingsFrequencySpinner == null) {
        break missingId;
      }

      id = R.id.notification_settings_start_date_layout;
      LinearLayout notificationSettingsStartDateLayout = rootView.findViewById(id);
      if (notificationSettingsStartDateLayout == null) {
        break missingId;
      }

      // The two TextInputLayout lookups come last, so when several views are missing they are
      // reported only if every earlier view was found.
      id = R.id.notification_settings_available_balance_start_date_layout;
      TextInputLayout notificationSettingsAvailableBalanceStartDateLayout = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceStartDateLayout == null) {
        break missingId;
      }

      id = R.id.notification_settings_available_balance_end_date_layout;
      TextInputLayout notificationSettingsAvailableBalanceEndDateLayout = rootView.findViewById(id);
      if (notificationSettingsAvailableBalanceEndDateLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as
      // notificationSettingsAvailableBalanceLayout. Arguments must follow the constructor's
      // parameter order, since many parameters share a type and a swap would still compile.
      return new NotificationSettingsAvailableBalanceBinding((LinearLayout) rootView,
          availableBalanceDivider, notificationSettingsAvailableBalanceEmailCheckbox,
          notificationSettingsAvailableBalanceEmailLayout,
          notificationSettingsAvailableBalanceEndDateClickableText,
          notificationSettingsAvailableBalanceEndDatePicker,
          notificationSettingsAvailableBalanceFrequencyLayout, notificationSettingsAvailableBalanceLayout,
          notificationSettingsAvailableBalanceStartDatePicker,
          notificationSettingsAvailableBalanceSubtitle,
          notificationSettingsAvailableBalanceTextCheckbox,
          notificationSettingsAvailableBalanceTextLayout, notificationSettingsEndDateLayout,
          notificationSettingsFrequencyLayout, notificationSettingsFrequencySpinner,
          notificationSettingsStartDateLayout,
          notificationSettingsAvailableBalanceStartDateLayout, notificationSettingsAvailableBalanceEndDateLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
