/*
 * Exposes the five id-bearing views of request_money_add_contact_fragment (an action bar, three
 * ServeEditText fields for email, name and phone number, and a create button) together with the
 * bound RequestMoneyAddContactViewModel. The static inflate and bind methods go through the data
 * binding library, which builds the concrete subclass and passes the found views into the
 * protected constructor. That subclass implements setViewModel.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.contacts.addcontact.RequestMoneyAddContactViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.ServeEditText;

/** View references for the request_money_add_contact_fragment layout, plus the bound view model. */
public abstract class RequestMoneyAddContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  /**
   * One of three ServeEditText fields; addContactName and addContactPhoneNumber share this type.
   */
  @NonNull
  public final ServeEditText addContactEmail;

  @NonNull
  public final ServeEditText addContactName;

  @NonNull
  public final ServeEditText addContactPhoneNumber;

  @NonNull
  public final Button createContactButton;

  /**
   * Backing field of the bindable viewModel variable. It is null until setViewModel runs, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected RequestMoneyAddContactViewModel mViewModel;

  /**
   * The three ServeEditText parameters share a type, so their order must match the subclass's slot
   * order; a swap would compile but wire the wrong field.
   */
  protected RequestMoneyAddContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, ServeEditText addContactEmail, ServeEditText addContactName, ServeEditText addContactPhoneNumber, Button createContactButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addContactEmail = addContactEmail;
    this.addContactName = addContactName;
    this.addContactPhoneNumber = addContactPhoneNumber;
    this.createContactButton = createContactButton;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable RequestMoneyAddContactViewModel viewModel);

  @Nullable
  public RequestMoneyAddContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestMoneyAddContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default component's mapper. root supplies layout params, and the view
    // is added to it only when attachToRoot is true.
    return ViewDataBinding.<RequestMoneyAddContactFragmentBinding>inflateInternal(inflater, R.layout.request_money_add_contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestMoneyAddContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach the returned root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMoneyAddContactFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout. The cast assumes the mapper returns this
    // binding type for that layout id.
    return (RequestMoneyAddContactFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.request_money_add_contact_fragment);
  }
}
