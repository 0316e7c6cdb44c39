/*
 * Declares the binding holder for auto_accept_fragment, exposing the auto-accept switch, the
 * enable label and the action bar as final fields, and AutoAcceptViewModel as the bindable
 * variable. The static inflate and bind methods resolve the layout through the default binding
 * component. The subclass implements setViewmodel and copies view model state into the views.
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

/** View references for the auto_accept_fragment layout, plus the bound viewmodel. */
public abstract class AutoAcceptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat autoAcceptCardToggleSwitch;

  @NonNull
  public final android.widget.TextView enableTextView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel mViewmodel;

  /**
   * The three views arrive already located by the subclass's scan: the switch from a tagged slot,
   * and the label and action bar from id lookups.
   */
  protected AutoAcceptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SwitchCompat autoAcceptCardToggleSwitch, android.widget.TextView enableTextView, com.solbetor.platform.util.ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoAcceptCardToggleSwitch = autoAcceptCardToggleSwitch;
    this.enableTextView = enableTextView;
    this.serveActionBar = serveActionBar;
  }

  /**
   * Abstract so the subclass can set its dirty bit and schedule a rebind while storing the value.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AutoAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AutoAcceptFragmentBinding>inflateInternal(inflater, R.layout.auto_accept_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoAcceptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoAcceptFragmentBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout, and the cast holds only when the view came
    // from auto_accept_fragment.
    return (AutoAcceptFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.auto_accept_fragment);
  }
}
