/*
 * Wraps an inflated quick-balance widget layout whose root is a RelativeLayout and gives typed
 * handles to eleven of its child views. Both inflate methods end in bind, which looks every child
 * up once and passes them all to the private constructor. After that the object only holds the
 * references, so later code reads the public fields instead of searching the view tree again.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

public final class LoginHeadFragmentQuickBalanceWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it is
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final ProgressBar progressBarQuickBalance;

  @NonNull
  public final TextView quickBalanceAmountDecimal;

  @NonNull
  public final TextView quickBalanceAmountRounded;

  @NonNull
  public final TextView quickBalanceCurrency;

  @NonNull
  public final LinearLayout quickBalanceFragmentHeaderContainer;

  @NonNull
  public final RelativeLayout quickBalanceMasterEnabledDisabled;

  @NonNull
  public final RelativeLayout quickBalanceSlideFunction;

  @NonNull
  public final ImageView quickbalanceIcon;

  @NonNull
  public final TextView slideToSetupQuickBalance;

  @NonNull
  public final TextView timeStamp;

  /**
   * Takes the views in the order bind finds them and does no checks of its own. The non-null
   * promise on each field rests on bind stopping at any missing view.
   */
  private LoginHeadFragmentQuickBalanceWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableBalance, @NonNull ProgressBar progressBarQuickBalance,
      @NonNull TextView quickBalanceAmountDecimal, @NonNull TextView quickBalanceAmountRounded,
      @NonNull TextView quickBalanceCurrency,
      @NonNull LinearLayout quickBalanceFragmentHeaderContainer,
      @NonNull RelativeLayout quickBalanceMasterEnabledDisabled,
      @NonNull RelativeLayout quickBalanceSlideFunction, @NonNull ImageView quickbalanceIcon,
      @NonNull TextView slideToSetupQuickBalance, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.availableBalance = availableBalance;
    this.progressBarQuickBalance = progressBarQuickBalance;
    this.quickBalanceAmountDecimal = quickBalanceAmountDecimal;
    this.quickBalanceAmountRounded = quickBalanceAmountRounded;
    this.quickBalanceCurrency = quickBalanceCurrency;
    this.quickBalanceFragmentHeaderContainer = quickBalanceFragmentHeaderContainer;
    this.quickBalanceMasterEnabledDisabled = quickBalanceMasterEnabledDisabled;
    this.quickBalanceSlideFunction = quickBalanceSlideFunction;
    this.quickbalanceIcon = quickbalanceIcon;
    this.slideToSetupQuickBalance = slideToSetupQuickBalance;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static LoginHeadFragmentQuickBalanceWidgetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout attributes are read against it,
   * and attach is always false; the view is added with addView afterwards. This keeps the inflated
   * root as the value bind receives, where attaching inside inflate would return the parent.
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LoginHeadFragmentQuickBalanceWidgetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.solbetor.platform.R.layout.login__head_fragment_quick_balance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHeadFragmentQuickBalanceWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still
    // holding the last id looked up. For example, if every view but timeStamp is found, id is
    // R.id.timeStamp when the block is left.
    missingId: {
      id = R.id.availableBalance;
      TextView availableBalance = rootView.findViewById(id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.progressBarQuickBalance;
      ProgressBar progressBarQuickBalance = rootView.findViewById(id);
      if (progressBarQuickBalance == null) {
        break missingId;
      }

      id = R.id.quickBalanceAmountDecimal;
      TextView quickBalanceAmountDecimal = rootView.findViewById(id);
      if (quickBalanceAmountDecimal == null) {
        break missingId;
      }

      id = R.id.quickBalanceAmountRounded;
      TextView quickBalanceAmountRounded = rootView.findViewById(id);
      if (quickBalanceAmountRounded == null) {
        break missingId;
      }

      id = R.id.quickBalanceCurrency;
      TextView quickBalanceCurrency = rootView.findViewById(id);
      if (quickBalanceCurrency == null) {
        break missingId;
      }

      // This id is resolved through com.solbetor.platform.R, while the others use the imported R. The
      // layout's view must carry the value that this class holds.
      id = com.solbetor.platform.R.id.quick_balance_fragment_header_container;
      LinearLayout quickBalanceFragmentHeaderContainer = rootView.findViewById(id);
      if (quickBalanceFragmentHeaderContainer == null) {
        break missingId;
      }

      id = R.id.quickBalanceMasterEnabledDisabled;
      RelativeLayout quickBalanceMasterEnabledDisabled = rootView.findViewById(id);
      if (quickBalanceMasterEnabledDisabled == null) {
        break missingId;
      }

      id = R.id.quickBalanceSlideFunction;
      RelativeLayout quickBalanceSlideFunction = rootView.findViewById(id);
      if (quickBalanceSlideFunction == null) {
        break missingId;
      }

      id = R.id.quickbalanceIcon;
      ImageView quickbalanceIcon = rootView.findViewById(id);
      if (quickbalanceIcon == null) {
        break missingId;
      }

      id = R.id.slideToSetupQuickBalance;
      TextView slideToSetupQuickBalance = rootView.findViewById(id);
      if (slideToSetupQuickBalance == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = rootView.findViewById(id);
      if (timeStamp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after every lookup has succeeded.
      return new LoginHeadFragmentQuickBalanceWidgetBinding((RelativeLayout) rootView, availableBalance,
          progressBarQuickBalance, quickBalanceAmountDecimal, quickBalanceAmountRounded,
          quickBalanceCurrency, quickBalanceFragmentHeaderContainer,
          quickBalanceMasterEnabledDisabled, quickBalanceSlideFunction, quickbalanceIcon,
          slideToSetupQuickBalance, timeStamp);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
