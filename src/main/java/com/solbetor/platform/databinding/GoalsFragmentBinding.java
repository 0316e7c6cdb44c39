/*
 * Declares typed view fields for the goals_fragment layout, the add button, a divider and the
 * empty-state image and text, plus a bindable GoalsViewModel slot. The inflate overloads and bind
 * all go through ViewDataBinding with the default binding component and cast the binding it
 * returns for this layout id. The view fields are final and set once by the protected constructor
 * from views a concrete subclass has already looked up; that subclass also decides how the
 * viewmodel reaches the views.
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

/** View references for the goals_fragment layout, plus the bound viewmodel. */
public abstract class GoalsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addGoalsButton;

  @NonNull
  public final android.view.View goalsDivider;

  @NonNull
  public final android.widget.ImageView noGoalsImage;

  @NonNull
  public final android.widget.TextView noGoalsText;

  /**
   * Holds the last viewmodel given to setViewmodel; it is null until one is set.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.goals.GoalsViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable values the subclass may register with the base
   * class.
   */
  protected GoalsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button addGoalsButton, android.view.View goalsDivider, android.widget.ImageView noGoalsImage, android.widget.TextView noGoalsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGoalsButton = addGoalsButton;
    this.goalsDivider = goalsDivider;
    this.noGoalsImage = noGoalsImage;
    this.noGoalsText = noGoalsText;
  }

  /**
   * The subclass stores the viewmodel and schedules a rebind so the views reflect it.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.goals.GoalsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.goals.GoalsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static GoalsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters always, and as the new parent only when attachToRoot
    // is true.
    return ViewDataBinding.<GoalsFragmentBinding>inflateInternal(inflater, R.layout.goals_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalsFragmentBinding bind(@NonNull View view) {
    // The layout id selects the goals_fragment binding, which the cast then narrows to this type.
    return (GoalsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goals_fragment);
  }
}
