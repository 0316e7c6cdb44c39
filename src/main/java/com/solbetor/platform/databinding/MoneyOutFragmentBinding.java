/*
 * Holds typed references to the views of the money_out_fragment layout and to the view model bound
 * to that layout. A fragment can reach one ActionBar and eleven MoneyInItemView rows directly,
 * without calling findViewById. A concrete subclass passes the views in through the protected
 * constructor and implements setViewmodel. Callers get an instance from inflate, which hands this
 * layout's id and the default binding component to the data binding library's inflateInternal.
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
import com.solbetor.platform.ui.money.moneyin.MoneyInItemView;
import com.solbetor.platform.ui.moneyout.MoneyOutViewModel;
import com.solbetor.platform.widgets.ActionBar;

/** View references for the money_out_fragment layout, plus the bound view model. */
public abstract class MoneyOutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final MoneyInItemView atmFinderItem;

  @NonNull
  public final MoneyInItemView billPayItem;

  @NonNull
  public final MoneyInItemView bluebirdWalmartItem;

  @NonNull
  public final MoneyInItemView cashRiaItem;

  @NonNull
  public final MoneyInItemView sendMoneyItem;

  @NonNull
  public final MoneyInItemView serveCashRiaItem;

  @NonNull
  public final MoneyInItemView serveTransferToBankItem;

  @NonNull
  public final MoneyInItemView serveWalmartItem;

  @NonNull
  public final MoneyInItemView spendwellOdpItem;

  @NonNull
  public final MoneyInItemView transferOutOfMainItem;

  @NonNull
  public final MoneyInItemView transferToBankItem;

  @Bindable
  protected MoneyOutViewModel mViewmodel;

  /**
   * Parameters come in the same order as the public fields, and each view is stored as given.
   */
  protected MoneyOutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar, MoneyInItemView atmFinderItem, MoneyInItemView billPayItem, MoneyInItemView bluebirdWalmartItem, MoneyInItemView cashRiaItem, MoneyInItemView sendMoneyItem, MoneyInItemView serveCashRiaItem, MoneyInItemView serveTransferToBankItem, MoneyInItemView serveWalmartItem, MoneyInItemView spendwellOdpItem, MoneyInItemView transferOutOfMainItem, MoneyInItemView transferToBankItem) {
    // The superclass records the binding component, the root view and how many observable local
    // fields the subclass tracks. It runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.atmFinderItem = atmFinderItem;
    this.billPayItem = billPayItem;
    this.bluebirdWalmartItem = bluebirdWalmartItem;
    this.cashRiaItem = cashRiaItem;
    this.sendMoneyItem = sendMoneyItem;
    this.serveCashRiaItem = serveCashRiaItem;
    this.serveTransferToBankItem = serveTransferToBankItem;
    this.serveWalmartItem = serveWalmartItem;
    this.spendwellOdpItem = spendwellOdpItem;
    this.transferOutOfMainItem = transferOutOfMainItem;
    this.transferToBankItem = transferToBankItem;
  }

  /**
   * Implemented by a subclass. getViewmodel only returns what that implementation stored in
   * mViewmodel.
   */
  public abstract void setViewmodel(@Nullable MoneyOutViewModel viewmodel);

  @Nullable
  public MoneyOutViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MoneyOutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<MoneyOutFragmentBinding>inflateInternal(inflater, R.layout.money_out_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
