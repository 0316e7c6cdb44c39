/*
 * Exposes the three views of profile_address_fragment and a bindable ProfileAddressViewModel slot.
 * The concrete subclass implements setViewModel and writes model data into the views. Instances
 * come from inflate, which inflates the layout, or from bind, which wraps an existing view tree.
 * Both use the default DataBindingComponent.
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

/** View references for the profile_address_fragment layout, plus the bound view model. */
public abstract class ProfileAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addressTextView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar changeAddressActionBar;

  @NonNull
  public final android.widget.Button changeAddressEditButton;

  /**
   * Exposed through getViewModel. Assign it through setViewModel so the text view is refreshed on
   * the next binding pass.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.address.ProfileAddressViewModel mViewModel;

  /**
   * The subclass supplies these views already cast from its bindings array, in this parameter
   * order.
   */
  protected ProfileAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView addressTextView, com.solbetor.platform.util.ServeActionBar changeAddressActionBar, android.widget.Button changeAddressEditButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.changeAddressActionBar = changeAddressActionBar;
    this.changeAddressEditButton = changeAddressEditButton;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.ProfileAddressViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.address.ProfileAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ProfileAddressFragmentBinding>inflateInternal(inflater, R.layout.profile_address_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddressFragmentBinding bind(@NonNull View view) {
    // The layout id decides which binding class is built, so the view must come from
    // profile_address_fragment for the cast to hold.
    return (ProfileAddressFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_address_fragment);
  }
}
