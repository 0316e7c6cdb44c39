/*
 * Declares the next button and occupation spinner widget of metabank_question_one_fragment, the
 * bindable view model field and an inflate factory. MetabankQuestionOneFragmentBindingImpl finds
 * the views and fills the fields. The view model reaches the binding through setViewmodel, which
 * subclasses implement and which getViewmodel reads back.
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

/** Data binding of metabank_question_one_fragment (variable viewmodel); MetabankQuestionOneFragmentBindingImpl binds it. */
public abstract class MetabankQuestionOneFragmentBinding extends ViewDataBinding {
  @NonNull public final android.widget.Button nextButton;
  @NonNull public final com.solbetor.platform.widgets.SpinnerWidget spinnerOccupationWidget;
  /**
   * Subclasses assign this in setViewmodel; getViewmodel returns it as stored, and it is null
   * until set.
   */
  @Bindable protected com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the Impl passes 1.
   */
  protected MetabankQuestionOneFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button nextButton, com.solbetor.platform.widgets.SpinnerWidget spinnerOccupationWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.spinnerOccupationWidget = spinnerOccupationWidget;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.metabankquestions.MetaBankQuestionOneViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MetabankQuestionOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding; the view is added to root only
    // when attachToRoot is true and root is not null.
    return ViewDataBinding.<MetabankQuestionOneFragmentBinding>inflateInternal(inflater, R.layout.metabank_question_one_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
