/*
 * Declares typed view fields for the ingo_permissions_fragment layout, an action bar, authorize
 * button and subject text, plus a bindable IngoPermissionsViewModel slot. inflate and bind both
 * use ViewDataBinding with the default binding component and return the binding for this layout id
 * as this type. The fields are final and set once by the protected constructor from views a
 * subclass has already found.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.ingo.IngoPermissionsViewModel;
import com.solbetor.platform.util.ServeActionBar;

/**
 * Views of the Ingo permissions layout and its one variable, an IngoPermissionsViewModel.
 */
public abstract class IngoPermissionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBarHelp;

  @NonNull
  public final Button authorizeButton;

  @NonNull
  public final TextView subjectTextView;

  /**
   * Holds the last viewmodel set on the binding; it is null until setViewmodel is called.
   */
  @Bindable
  protected IngoPermissionsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values may be registered.
   */
  protected IngoPermissionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ServeActionBar actionBarHelp, Button authorizeButton, TextView subjectTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelp = actionBarHelp;
    this.authorizeButton = authorizeButton;
    this.subjectTextView = subjectTextView;
  }

  /**
   * The subclass stores the viewmodel and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable IngoPermissionsViewModel viewmodel);

  @Nullable
  public IngoPermissionsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IngoPermissionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ingo_permissions_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static IngoPermissionsFragmentBinding bind(@NonNull View view) {
    // The layout id selects this layout's binding before the cast.
    return (IngoPermissionsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ingo_permissions_fragment);
  }
}
