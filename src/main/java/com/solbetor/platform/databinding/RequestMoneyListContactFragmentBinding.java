/*
 * Gives typed access to the contact-list layout: the action bar, two container views typed only as
 * View, a recent-contacts header and a search EditText. It also holds the @Bindable view model.
 * The subclass constructor assigns these fields once and implements setViewModel. The static
 * inflate and bind methods build or attach a binding for request_money_list_contact_fragment using
 * the default DataBindingComponent.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.contacts.RequestMoneyListContactsViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the request_money_list_contact_fragment layout, plus the bound view model. */
public abstract class RequestMoneyListContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View appBarContainer;

  @NonNull
  public final View contactsContainer;

  @NonNull
  public final TextView requestMoneyRecentContactsHeader;

  @NonNull
  public final EditText searchBarContacts;

  @Bindable
  protected RequestMoneyListContactsViewModel mViewModel;

  protected RequestMoneyListContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, View appBarContainer, View contactsContainer, TextView requestMoneyRecentContactsHeader, EditText searchBarContacts) {
    // The subclass passes 0 as the local field count, so the base class watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.appBarContainer = appBarContainer;
    this.contactsContainer = contactsContainer;
    this.requestMoneyRecentContactsHeader = requestMoneyRecentContactsHeader;
    this.searchBarContacts = searchBarContacts;
  }

  /**
   * The subclass stores the model, sets the dirty bit, notifies listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable RequestMoneyListContactsViewModel viewModel);

  @Nullable
  public RequestMoneyListContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestMoneyListContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding created when the layout is inflated. When attachToRoot is false, root
    // supplies only layout parameters.
    return ViewDataBinding.<RequestMoneyListContactFragmentBinding>inflateInternal(inflater, R.layout.request_money_list_contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestMoneyListContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMoneyListContactFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout. The cast assumes the view is that
    // layout's root.
    return (RequestMoneyListContactFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.request_money_list_contact_fragment);
  }
}
