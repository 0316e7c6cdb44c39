/*
 * Gives typed access to the four id-bearing views of the profile_edit_emails_fragment layout (two
 * buttons, an email text field and the action bar) and to the bound EditEmailsViewModel.
 * Construction goes through the data binding library: inflate builds the view tree and the
 * concrete subclass, and bind wraps an existing tree. The subclass implements setViewmodel, and
 * getViewmodel reads the field that setViewmodel writes.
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

/** View references for the profile_edit_emails_fragment layout, plus the bound view model. */
public abstract class ProfileEditEmailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button deleteEmailButton;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextEmail;

  @NonNull
  public final android.widget.Button saveChangesButton;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  /**
   * Backing field of the bindable viewmodel variable. It stays null until setViewmodel is called,
   * and getViewmodel returns it as is.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.email.EditEmailsViewModel mViewmodel;

  /**
   * Receives views already cast by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ProfileEditEmailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button deleteEmailButton, com.solbetor.platform.widgets.ServeEditText editTextEmail, android.widget.Button saveChangesButton, com.solbetor.platform.util.ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteEmailButton = deleteEmailButton;
    this.editTextEmail = editTextEmail;
    this.saveChangesButton = saveChangesButton;
    this.serveActionBar = serveActionBar;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.profile.email.EditEmailsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.profile.email.EditEmailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ProfileEditEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params; the view is added to it only when attachToRoot is true. The
    // concrete class comes from the default component's mapper for this layout id.
    return ViewDataBinding.<ProfileEditEmailsFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_emails_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and no attach means the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditEmailsFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from profile_edit_emails_fragment. The cast assumes the
    // mapper answers this layout id with this binding type.
    return (ProfileEditEmailsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_edit_emails_fragment);
  }
}
