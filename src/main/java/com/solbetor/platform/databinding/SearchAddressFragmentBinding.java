/*
 * Holds typed references to the two views of the search_address_fragment layout, the action bar
 * and the address auto-complete field, along with the SearchAddressViewModel bound to it. The
 * static inflate and bind methods return the concrete subclass through the default binding
 * component. The subclass's setViewModel stores the view model, and getViewModel reads it back.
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

/** View references for the search_address_fragment layout, plus the bound view model. */
public abstract class SearchAddressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar actionBarSearchAddress;

  @NonNull
  public final android.widget.AutoCompleteTextView addressAutocompleteTextView;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.address.SearchAddressViewModel mViewModel;

  /**
   * Stores the two views exactly as passed; the subclass takes them from slots 1 and 2 of its
   * mapped array.
   */
  protected SearchAddressFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar actionBarSearchAddress, android.widget.AutoCompleteTextView addressAutocompleteTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarSearchAddress = actionBarSearchAddress;
    this.addressAutocompleteTextView = addressAutocompleteTextView;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.SearchAddressViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.address.SearchAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.search_address_fragment; root, if given, supplies layout parameters and
    // receives the tree only when attachToRoot is true.
    return ViewDataBinding.<SearchAddressFragmentBinding>inflateInternal(inflater, R.layout.search_address_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressFragmentBinding bind(@NonNull View view) {
    // Expects a view tree already inflated from search_address_fragment for the cast to hold.
    return (SearchAddressFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_address_fragment);
  }
}
