/*
 * Abstract data binding for transactions_fragment that exposes no child views, only the @Bindable
 * viewmodel field that the subclass writes in setViewmodel. The static inflate and bind methods go
 * through ViewDataBinding and DataBindingUtil with the default binding component, which create the
 * concrete binding for this layout.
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

/** View references for the transactions_fragment layout, plus the bound viewmodel. */
public abstract class TransactionsFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.solbetor.platform.ui.dashboard.transactions.TransactionsViewModel mViewmodel;

  protected TransactionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.transactions.TransactionsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.transactions.TransactionsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the given layout id and returns the binding created for it, using
    // the app-wide default component.
    return ViewDataBinding.<TransactionsFragmentBinding>inflateInternal(inflater, R.layout.transactions_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsFragmentBinding bind(@NonNull View view) {
    // The layout id selects which binding is created for the view; the cast assumes the view was
    // inflated from transactions_fragment.
    return (TransactionsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.transactions_fragment);
  }
}
