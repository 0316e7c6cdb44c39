/*
 * Exposes the seven views of profile_change_address_fragment (address lines, city, zip code, a
 * state spinner, the save button and an action bar) as public final fields. Next to them sits a
 * bindable ProfileChangeAddressViewModel slot. The concrete subclass implements setViewModel and
 * drives the save button from the model. inflate builds an instance from a LayoutInflater and bind
 * builds one from an existing view tree, both with the default DataBindingComponent.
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

/** View references for the profile_change_address_fragment layout, plus the bound view model. */
public abstract class ProfileChangeAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editAddress2EditText;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editAddressCityText;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editAddressEditText;

  @NonNull
  public final android.widget.Button editAddressSaveChangesButton;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editAddressZipCodeText;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar profileEditAddressActionBar;

  @NonNull
  public final com.solbetor.platform.widgets.SpinnerWidget spinnerStateWidget;

  /**
   * Exposed through getViewModel. Assign it through setViewModel so that dirty bits and a rebind
   * follow and the save button's enabled state is refreshed.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel mViewModel;

  /**
   * The subclass passes views cast from its bindings array. The order of parameters must match the
   * order of its arguments, since every view type here but the button and action bar repeats and a
   * swap would not fail a cast.
   */
  protected ProfileChangeAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ServeEditText editAddress2EditText, com.solbetor.platform.widgets.ServeEditText editAddressCityText, com.solbetor.platform.widgets.ServeEditText editAddressEditText, android.widget.Button editAddressSaveChangesButton, com.solbetor.platform.widgets.ServeEditText editAddressZipCodeText, com.solbetor.platform.util.ServeActionBar profileEditAddressActionBar, com.solbetor.platform.widgets.SpinnerWidget spinnerStateWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddress2EditText = editAddress2EditText;
    this.editAddressCityText = editAddressCityText;
    this.editAddressEditText = editAddressEditText;
    this.editAddressSaveChangesButton = editAddressSaveChangesButton;
    this.editAddressZipCodeText = editAddressZipCodeText;
    this.profileEditAddressActionBar = profileEditAddressActionBar;
    this.spinnerStateWidget = spinnerStateWidget;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, as in LayoutInflater.
    return ViewDataBinding.<ProfileChangeAddressFragmentBinding>inflateInternal(inflater, R.layout.profile_change_address_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileChangeAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no parent layout parameters, so the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChangeAddressFragmentBinding bind(@NonNull View view) {
    // The layout id decides which binding class is built, so the view must come from
    // profile_change_address_fragment for the cast to hold.
    return (ProfileChangeAddressFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_change_address_fragment);
  }
}
