/*
 * Declares typed view fields for the ingo_authorization_fragment layout, an action bar, authorize
 * button, never-ask-again checkbox and its group, and a subject text, plus a bindable
 * IngoAuthorizationViewModel slot. inflate and bind go through ViewDataBinding with the default
 * binding component, and the binding it returns for this layout id is cast to this type. The
 * fields are final and set once by the protected constructor from views a concrete subclass has
 * already looked up.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.ingo.IngoAuthorizationViewModel;
import com.solbetor.platform.util.ServeActionBar;

/**
 * Views of the Ingo authorization layout and its one variable, an IngoAuthorizationViewModel.
 */
public abstract class IngoAuthorizationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBarHelp;

  @NonNull
  public final Button authorizeButton;

  @NonNull
  public final CheckBoxView neverAskAgainCheckbox;

  /**
   * The ConstraintLayout Group lets one visibility change affect the checkbox's whole set of
   * referenced views together.
   */
  @NonNull
  public final Group neverAskAgainGroup;

  @NonNull
  public final TextView subjectTextView;

  /**
   * Holds the last viewmodel set on the binding; it is null until setViewmodel runs, and
   * getViewmodel returns it unchanged.
   */
  @Bindable
  protected IngoAuthorizationViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable values the subclass may register; a value of 0
   * means none are watched.
   */
  protected IngoAuthorizationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ServeActionBar actionBarHelp, Button authorizeButton, CheckBoxView neverAskAgainCheckbox, Group neverAskAgainGroup, TextView subjectTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelp = actionBarHelp;
    this.authorizeButton = authorizeButton;
    this.neverAskAgainCheckbox = neverAskAgainCheckbox;
    this.neverAskAgainGroup = neverAskAgainGroup;
    this.subjectTextView = subjectTextView;
  }

  /**
   * The subclass stores the viewmodel and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable IngoAuthorizationViewModel viewmodel);

  @Nullable
  public IngoAuthorizationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static IngoAuthorizationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The element type comes from the declared return type, so the result is already typed as this
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ingo_authorization_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static IngoAuthorizationFragmentBinding bind(@NonNull View view) {
    // The layout id picks this layout's binding, and the cast narrows it.
    return (IngoAuthorizationFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ingo_authorization_fragment);
  }
}
