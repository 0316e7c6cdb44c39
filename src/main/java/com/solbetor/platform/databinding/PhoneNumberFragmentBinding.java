/*
 * Exposes the views of phone_number_fragment as public final fields, along with a bindable
 * PhoneNumberViewModel slot. Instances come from one of two paths, both using the default
 * DataBindingComponent. inflate inflates the layout through ViewDataBinding.inflateInternal. bind
 * wraps a view tree that already holds that layout. The concrete subclass implements setViewmodel
 * and fills the view fields through the protected constructor.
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

/** View references for the phone_number_fragment layout, plus the bound view model. */
public abstract class PhoneNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar changePhoneActionBar;

  @NonNull
  public final android.widget.LinearLayout changePhoneNumberLayout;

  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView consentCheckBox;

  @NonNull
  public final android.widget.LinearLayout consentCheckBoxLayout;

  @NonNull
  public final android.widget.TextView consentCheckBoxPreText;

  @NonNull
  public final android.widget.TextView consentCheckBoxText;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editPhoneNumberText;

  @NonNull
  public final android.widget.RadioButton mobileRadioButton;

  @NonNull
  public final android.widget.RadioButton otherRadioButton;

  @NonNull
  public final android.widget.Button updatePhoneNumberButton;

  /**
   * Exposed through getViewmodel. Assign it through setViewmodel in the subclass so that the dirty
   * bit, the property notification and the rebind all follow.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel mViewmodel;

  /**
   * The subclass passes views already cast from its bindings array. The parameter order here must
   * match the order of its arguments, or views land in the wrong fields or the casts fail.
   */
  protected PhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar changePhoneActionBar, android.widget.LinearLayout changePhoneNumberLayout, com.solbetor.platform.ui.component.CheckBoxView consentCheckBox, android.widget.LinearLayout consentCheckBoxLayout, android.widget.TextView consentCheckBoxPreText, android.widget.TextView consentCheckBoxText, com.solbetor.platform.widgets.ServeEditText editPhoneNumberText, android.widget.RadioButton mobileRadioButton, android.widget.RadioButton otherRadioButton, android.widget.Button updatePhoneNumberButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneActionBar = changePhoneActionBar;
    this.changePhoneNumberLayout = changePhoneNumberLayout;
    this.consentCheckBox = consentCheckBox;
    this.consentCheckBoxLayout = consentCheckBoxLayout;
    this.consentCheckBoxPreText = consentCheckBoxPreText;
    this.consentCheckBoxText = consentCheckBoxText;
    this.editPhoneNumberText = editPhoneNumberText;
    this.mobileRadioButton = mobileRadioButton;
    this.otherRadioButton = otherRadioButton;
    this.updatePhoneNumberButton = updatePhoneNumberButton;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static PhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<PhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.phone_number_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters that depend on a parent are not applied to the inflated
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberFragmentBinding bind(@NonNull View view) {
    // The layout id tells the binding lookup which binding class to create. The view must
    // therefore come from phone_number_fragment for the cast to hold.
    return (PhoneNumberFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.phone_number_fragment);
  }
}
