/*
 * Declares the typed view holder for the overdraft protection status layout: one final field per
 * view with an id, plus the bound view model. Every static inflate and bind factory goes through
 * ViewDataBinding with R.layout.over_draft_protection_status_fragment, so callers get a binding
 * whose view fields are already resolved. The constructor sets the views once and they never
 * change afterwards. Only mViewmodel changes, through the abstract setViewmodel, which a concrete
 * subclass implements to push view-model values into the views.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionStatusViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;

/**
 * Abstract because the subclass supplies setViewmodel and the rebind logic; code outside holds
 * references of this type.
 */
public abstract class OverDraftProtectionStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final LinearLayout consentButtonLayout;

  @NonNull
  public final ImageView consentCheckBox1;

  @NonNull
  public final ImageView consentCheckBox2;

  @NonNull
  public final ImageView consentCheckBox3;

  @NonNull
  public final LinearLayout consentCheckBoxLayout;

  @NonNull
  public final LinearLayout consentCheckBoxLayout2;

  @NonNull
  public final LinearLayout consentCheckBoxLayout3;

  @NonNull
  public final TextView consentCheckBoxText1;

  @NonNull
  public final TextView consentCheckBoxText2;

  @NonNull
  public final TextView consentCheckBoxText3;

  /**
   * Field names follow the layout ids in camel case, including this spelling, because the subclass
   * maps each one from the id consent_intial_layout.
   */
  @NonNull
  public final LinearLayout consentIntialLayout;

  @NonNull
  public final LinearLayout consentSecondaryLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerHtmlLayout;

  @NonNull
  public final ImageView draftIcon;

  @NonNull
  public final CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final TextView odpFailedReasonTextView;

  @NonNull
  public final Button odpOptOutButton;

  @NonNull
  public final ScrollView odpScrollviewParent;

  @NonNull
  public final TextView odpStatusDescriptionTextView;

  @NonNull
  public final TextView odpStatusDisclosureTextView;

  @NonNull
  public final TextView odpStatusTitleTextView;

  @Bindable
  public OverDraftProtectionStatusViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (six LiveData slots
   * there). The view arguments come from the subclass's mapped binding array and are stored as
   * given.
   */
  public OverDraftProtectionStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ServeActionBar actionBar, LinearLayout consentButtonLayout,
      ImageView consentCheckBox1, ImageView consentCheckBox2, ImageView consentCheckBox3,
      LinearLayout consentCheckBoxLayout, LinearLayout consentCheckBoxLayout2,
      LinearLayout consentCheckBoxLayout3, TextView consentCheckBoxText1,
      TextView consentCheckBoxText2, TextView consentCheckBoxText3,
      LinearLayout consentIntialLayout, LinearLayout consentSecondaryLayout, View divider,
      View divider1, View divider2, View divider3, View dividerHtmlLayout, ImageView draftIcon,
      CircularLoadingSpinner loadingSpinnerLogin, TextView odpFailedReasonTextView,
      Button odpOptOutButton, ScrollView odpScrollviewParent, TextView odpStatusDescriptionTextView,
      TextView odpStatusDisclosureTextView, TextView odpStatusTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.consentButtonLayout = consentButtonLayout;
    this.consentCheckBox1 = consentCheckBox1;
    this.consentCheckBox2 = consentCheckBox2;
    this.consentCheckBox3 = consentCheckBox3;
    this.consentCheckBoxLayout = consentCheckBoxLayout;
    this.consentCheckBoxLayout2 = consentCheckBoxLayout2;
    this.consentCheckBoxLayout3 = consentCheckBoxLayout3;
    this.consentCheckBoxText1 = consentCheckBoxText1;
    this.consentCheckBoxText2 = consentCheckBoxText2;
    this.consentCheckBoxText3 = consentCheckBoxText3;
    this.consentIntialLayout = consentIntialLayout;
    this.consentSecondaryLayout = consentSecondaryLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerHtmlLayout = dividerHtmlLayout;
    this.draftIcon = draftIcon;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.odpFailedReasonTextView = odpFailedReasonTextView;
    this.odpOptOutButton = odpOptOutButton;
    this.odpScrollviewParent = odpScrollviewParent;
    this.odpStatusDescriptionTextView = odpStatusDescriptionTextView;
    this.odpStatusDisclosureTextView = odpStatusDisclosureTextView;
    this.odpStatusTitleTextView = odpStatusTitleTextView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. Passing null makes the
   * next rebind hide the four bound views and give the two bound texts null.
   */
  public abstract void setViewmodel(
      @Nullable OverDraftProtectionStatusViewModel viewmodel);

  /**
   * Returns null until setViewmodel has been called.
   */
  @Nullable
  public OverDraftProtectionStatusViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component set on DataBindingUtil; with attachToRoot true the inflated
   * layout is added to root, otherwise root only supplies layout params and may be null.
   */
  @NonNull
  public static OverDraftProtectionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static OverDraftProtectionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; uses the default component like the inflate
   * overloads above.
   */
  @NonNull
  public static OverDraftProtectionStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take an explicit component, and the non-deprecated ones delegate here;
   * inflateInternal inflates the status layout and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static OverDraftProtectionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<OverDraftProtectionStatusFragmentBinding>inflateInternal(inflater, R.layout.over_draft_protection_status_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OverDraftProtectionStatusFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<OverDraftProtectionStatusFragmentBinding>inflateInternal(inflater, R.layout.over_draft_protection_status_fragment, null, false, component);
  }

  @Deprecated
  public static OverDraftProtectionStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the view and narrows it to this type with a cast.
    return (OverDraftProtectionStatusFragmentBinding)bind(component, view, R.layout.over_draft_protection_status_fragment);
  }
}
