/*
 * Holds typed references to the six views of send_money_edit_contact_fragment, together with the
 * bound SendMoneyEditContactViewModel. The views are the action bar, the delete and edit buttons,
 * and edit-text inputs for email, name and phone number. The static inflate and bind methods
 * return the concrete subclass through the default binding component. The subclass's setViewModel
 * stores the view model, which getViewModel returns.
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
import com.solbetor.platform.ui.money.moneyout.contacts.editcontact.SendMoneyEditContactViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.ServeEditText;

/** View references for the send_money_edit_contact_fragment layout, plus the bound view model. */
public abstract class SendMoneyEditContactFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  /**
   * Distinct from editContactButton; the subclass fills this one from slot 6 and the edit button
   * from slot 5.
   */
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

  /**
   * Null until setViewModel runs in the subclass.
   */
  @Bindable
  protected SendMoneyEditContactViewModel mViewModel;

  /**
   * Parameters come in alphabetical field order, buttons first; the subclass picks matching slots
   * from its array.
   */
  protected SendMoneyEditContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, Button deleteContactButton, Button editContactButton, ServeEditText editContactEmail, ServeEditText editContactName, ServeEditText editContactPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.deleteContactButton = deleteContactButton;
    this.editContactButton = editContactButton;
    this.editContactEmail = editContactEmail;
    this.editContactName = editContactName;
    this.editContactPhoneNumber = editContactPhoneNumber;
  }

  public abstract void setViewModel(@Nullable SendMoneyEditContactViewModel viewModel);

  @Nullable
  public SendMoneyEditContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SendMoneyEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.send_money_edit_contact_fragment, adding it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<SendMoneyEditContactFragmentBinding>inflateInternal(inflater, R.layout.send_money_edit_contact_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendMoneyEditContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneyEditContactFragmentBinding bind(@NonNull View view) {
    // Works only on a tree inflated from send_money_edit_contact_fragment.
    return (SendMoneyEditContactFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.send_money_edit_contact_fragment);
  }
}
