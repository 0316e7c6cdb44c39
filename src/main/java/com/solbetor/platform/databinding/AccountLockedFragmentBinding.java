/*
 * Abstract holder for the six views of the locked-account layout, filled once by a subclass
 * constructor and exposed as final fields. The only factory inflates the layout with the library's
 * default binding component and returns whichever concrete binding the library creates for it.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.widgets.ActionBar;

/** Data binding base of account_locked_fragment; LockedAccountFragmentBindingImpl binds it. */
public abstract class AccountLockedFragmentBinding extends ViewDataBinding {
  /**
   * All six are final references fixed at construction, so callers can use them for the life of
   * the binding without reassignment checks.
   */
  @NonNull public final View actionBarDivider;
  @NonNull public final ActionBar actionBarLogin;
  @NonNull public final Button backToLoginButton;
  @NonNull public final ImageView lockIcon;
  @NonNull public final TextView subtitleTextView;
  @NonNull public final TextView titleTextView;

  /**
   * A subclass must pass views in this parameter order. Swapping the two TextViews compiles but
   * binds the title and subtitle to the wrong views.
   */
  protected AccountLockedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarDivider, ActionBar actionBarLogin, Button backToLoginButton, ImageView lockIcon,
      TextView subtitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarDivider = actionBarDivider;
    this.actionBarLogin = actionBarLogin;
    this.backToLoginButton = backToLoginButton;
    this.lockIcon = lockIcon;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static AccountLockedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id selects the concrete binding class, and the generic call casts the result to
    // this base type.
    return ViewDataBinding.<AccountLockedFragmentBinding>inflateInternal(inflater,
        R.layout.account_locked_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
