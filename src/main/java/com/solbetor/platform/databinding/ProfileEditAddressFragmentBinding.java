/*
 * Holds typed references to the three id-bearing views of the profile_edit_address_fragment
 * layout, plus the view model variable bound to it. The static inflate and bind methods go through
 * the data binding library, which builds the concrete subclass for this layout and passes the
 * views it found into the protected constructor. The subclass implements setViewModel. Callers
 * either inflate a new view tree or wrap one that is already inflated, then set the view model.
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

/** View references for the profile_edit_address_fragment layout, plus the bound view model. */
public abstract class ProfileEditAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button editAddressNextButton;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editAddressZipCodeText;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar profileEditAddressActionBar;

  /**
   * Backing field of the bindable viewModel variable. It is null until setViewModel runs, and the
   * subclass setter is the path that announces the change and schedules a rebind.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.address.ProfileEditAddressViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments arrive already cast from the subclass's mapped array.
   */
  protected ProfileEditAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button editAddressNextButton, com.solbetor.platform.widgets.ServeEditText editAddressZipCodeText, com.solbetor.platform.util.ServeActionBar profileEditAddressActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAddressNextButton = editAddressNextButton;
    this.editAddressZipCodeText = editAddressZipCodeText;
    this.profileEditAddressActionBar = profileEditAddressActionBar;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.ProfileEditAddressViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.address.ProfileEditAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component's mapper builds the concrete binding for this layout id. With
    // attachToRoot false, root only supplies layout params, and adding the view to it is left to
    // the caller.
    return ViewDataBinding.<ProfileEditAddressFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_address_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view's layout params from the XML are not resolved, so the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditAddressFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast relies on the mapper returning this
    // layout's binding for that layout id.
    return (ProfileEditAddressFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_edit_address_fragment);
  }
}
