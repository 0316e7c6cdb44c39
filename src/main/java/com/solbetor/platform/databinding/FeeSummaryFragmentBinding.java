/*
 * Declares the fee_summary_fragment binding: the questions TextView, the action bar and the
 * FeeSummaryViewModel slot. The views are captured once, when the subclass is constructed.
 * Inflation and binding of an existing view both go through ViewDataBinding with the default
 * component. setViewmodel is abstract, so the subclass decides how a new viewmodel marks dirty
 * state and schedules a rebind.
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

/** View references for the fee_summary_fragment layout, plus the bound viewmodel. */
public abstract class FeeSummaryFragmentBinding extends ViewDataBinding {
  /**
   * No expression drives this view; it is exposed so the fragment can reach it directly.
   */
  @NonNull
  public final android.widget.TextView feesHaveQuestionsTextView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  /**
   * Holds whatever setViewmodel last stored, including null.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel mViewmodel;

  protected FeeSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView feesHaveQuestionsTextView, com.solbetor.platform.util.ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feesHaveQuestionsTextView = feesHaveQuestionsTextView;
    this.serveActionBar = serveActionBar;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FeeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning; root may be null only when it is false.
    return ViewDataBinding.<FeeSummaryFragmentBinding>inflateInternal(inflater, R.layout.fee_summary_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeeSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeSummaryFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fee_summary_fragment, or the library cannot pick
    // this binding for it.
    return (FeeSummaryFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fee_summary_fragment);
  }
}
