/*
 * Declares the data-binding class for the second meta-bank question layout, with typed fields for
 * its seven views and a bindable view-model slot. The inflate overloads reach
 * ViewDataBinding.inflateInternal with the meta_bank_question_two_fragment layout id. The bind
 * overloads reach the base class bind with the same id, and DataBindingUtil's default component is
 * filled in when none is passed. How a new view model triggers a rebind is left to the subclass
 * through the abstract setViewmodel.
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
import com.solbetor.platform.ui.metabankquestions.MetaBankQuestionTwoViewModel;
import com.solbetor.platform.widgets.ActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;
import com.solbetor.platform.widgets.SpinnerWidget;

public abstract class MetaBankQuestionTwoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final ActionBar actionBarLogin;

  @NonNull
  public final Button gotoDashboardButton;

  @NonNull
  public final CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final SpinnerWidget spinnerAmountWidget;

  @NonNull
  public final TextView subtextTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Returned by getViewmodel; it stays null until a subclass's setViewmodel writes it.
   */
  @Bindable
  public MetaBankQuestionTwoViewModel mViewmodel;

  /**
   * Stores the view arguments in the given order. _localFieldCount goes to the base class as the
   * number of observable fields it must track.
   */
  public MetaBankQuestionTwoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBarDivider, ActionBar actionBarLogin,
      Button gotoDashboardButton, CircularLoadingSpinner loadingSpinnerLogin,
      SpinnerWidget spinnerAmountWidget, TextView subtextTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarDivider = actionBarDivider;
    this.actionBarLogin = actionBarLogin;
    this.gotoDashboardButton = gotoDashboardButton;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.spinnerAmountWidget = spinnerAmountWidget;
    this.subtextTextView = subtextTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewmodel(@Nullable MetaBankQuestionTwoViewModel viewmodel);

  @Nullable
  public MetaBankQuestionTwoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards to the four-argument form with the default component. That form inflates into root
   * and attaches only when attachToRoot is true.
   */
  @NonNull
  public static MetaBankQuestionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MetaBankQuestionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MetaBankQuestionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MetaBankQuestionTwoFragmentBinding>inflateInternal(inflater, R.layout.meta_bank_question_two_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MetaBankQuestionTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MetaBankQuestionTwoFragmentBinding>inflateInternal(inflater, R.layout.meta_bank_question_two_fragment, root, attachToRoot, component);
  }

  public static MetaBankQuestionTwoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MetaBankQuestionTwoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class result is cast to this type, so the view passed in must come from the
    // meta_bank_question_two_fragment layout.
    return (MetaBankQuestionTwoFragmentBinding)bind(component, view, R.layout.meta_bank_question_two_fragment);
  }
}
