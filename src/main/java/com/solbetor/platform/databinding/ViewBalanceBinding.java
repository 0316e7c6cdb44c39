/*
 * Abstract data binding for the view_balance layout that exposes three text views and a
 * ConstraintLayout background, with no bindable variable. The constructor stores the views handed
 * in by a subclass. inflate and bind delegate to ViewDataBinding and DataBindingUtil with the
 * default component.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** View references for the view_balance layout. */
public abstract class ViewBalanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView availableBalance;

  @NonNull
  public final android.widget.TextView availableBalance2;

  @NonNull
  public final android.widget.TextView balanceCurrency;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bluebirdActionBarBackground;

  /**
   * The three TextView parameters sit side by side, so passing them out of order still compiles.
   * Callers must follow this exact order.
   */
  protected ViewBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView availableBalance, android.widget.TextView availableBalance2, android.widget.TextView balanceCurrency, androidx.constraintlayout.widget.ConstraintLayout bluebirdActionBarBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableBalance = availableBalance;
    this.availableBalance2 = availableBalance2;
    this.balanceCurrency = balanceCurrency;
    this.bluebirdActionBarBackground = bluebirdActionBarBackground;
  }

  @NonNull
  public static ViewBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates view_balance and returns its binding, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewBalanceBinding>inflateInternal(inflater, R.layout.view_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBalanceBinding bind(@NonNull View view) {
    // Uses the layout id to create the matching binding; the cast assumes the view was inflated
    // from view_balance.
    return (ViewBalanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_balance);
  }
}
