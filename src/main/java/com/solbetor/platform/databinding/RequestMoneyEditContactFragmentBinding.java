/*
 * Gives typed access to the edit-contact layout: six public view references and a @Bindable view
 * model. The subclass constructor assigns the references once, and its setViewModel writes the
 * model. The static inflate and bind methods create a binding for
 * request_money_edit_contact_fragment, or attach one to an existing view, using the default
 * DataBindingComponent. Callers then reach the views through these fields instead of finding them
 * by id.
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
import com.solbetor.platform.ui.money.moneyin.contacts.editcontact.RequestMoneyEditContactViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.ServeEditText;

/** View references for the request_money_edit_contact_fragment layout, plus the bound view model. */
public abstract class RequestMoneyEditContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final Button deleteContactButton;

  @NonNull
  public final Button editContactButton;

  @NonNull
  public final ServeEditText editContactEmail;

  @NonNull
  public final ServeEditText editContactName;

  @NonNull
  public final ServeEditText editContactPhoneNumber;

  @Bindable
  protected RequestMoneyEditContactViewModel mViewModel;

  protected RequestMoneyEditContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, Button deleteContactButton, Button editContactButton, ServeEditText editContactEmail, ServeEditText editContactName, ServeEditText editContactPhoneNumber) {
    // The local field count tells the base class how many observable fields to watch. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.deleteContactButton = deleteContactButton;
    this.editContactButton = editContactButton;
    this.editContactEmail = editContactEmail;
    this.editContactName = editContactName;
    this.editContactPhoneNumber = editContactPhoneNumber;
  }

  /**
   * The subclass implementation also flags a rebind and notifies listeners. Writing mViewModel
   * directly would skip both.
   */
  public abstract void setViewModel(@Nullable RequestMoneyEditContactViewModel viewModel);

  @Nullable
  public RequestMoneyEditContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RequestMoneyEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding created for it. With attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<RequestMoneyEditContactFragmentBinding>inflateInternal(inflater, R.layout.request_money_edit_contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestMoneyEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMoneyEditContactFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast assumes the view came from
    // request_money_edit_contact_fragment.
    return (RequestMoneyEditContactFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.request_money_edit_contact_fragment);
  }
}
