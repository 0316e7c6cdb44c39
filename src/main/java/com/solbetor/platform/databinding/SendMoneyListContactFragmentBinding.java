/*
 * Holds typed references to the action bar and contact search field of
 * send_money_list_contact_fragment, plus the bound SendMoneyListContactsViewModel. The static
 * inflate and bind methods create or attach the concrete subclass through the default binding
 * component. The subclass's setViewModel fills the view model field that getViewModel reads.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyout.contacts.SendMoneyListContactsViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the send_money_list_contact_fragment layout, plus the bound view model. */
public abstract class SendMoneyListContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final EditText searchBarContacts;

  /**
   * Null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected SendMoneyListContactsViewModel mViewModel;

  /**
   * Stores the two views as given; the subclass takes them from slots 1 and 2.
   */
  protected SendMoneyListContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, EditText searchBarContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.searchBarContacts = searchBarContacts;
  }

  public abstract void setViewModel(@Nullable SendMoneyListContactsViewModel viewModel);

  @Nullable
  public SendMoneyListContactsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SendMoneyListContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.send_money_list_contact_fragment, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<SendMoneyListContactFragmentBinding>inflateInternal(inflater, R.layout.send_money_list_contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendMoneyListContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyListContactFragmentBinding bind(@NonNull View view) {
    // The view must have been inflated from send_money_list_contact_fragment for the cast to hold.
    return (SendMoneyListContactFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.send_money_list_contact_fragment);
  }
}
