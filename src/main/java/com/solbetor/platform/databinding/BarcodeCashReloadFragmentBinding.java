/*
 * Declares the binding holder for barcode_cash_reload_fragment, exposing the action bar and the
 * RecyclerView as final fields, and AddCashWithBarcodeViewModel as the bindable variable. The
 * static inflate and bind methods resolve the layout through the default binding component, and
 * the subclass implements setViewmodel.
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
import androidx.recyclerview.widget.RecyclerView;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.barcodecash.AddCashWithBarcodeViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the barcode_cash_reload_fragment layout, plus the bound view model. */
public abstract class BarcodeCashReloadFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final RecyclerView addCashWithBarcodeRecyclerView;

  @Bindable
  protected AddCashWithBarcodeViewModel mViewmodel;

  /**
   * Both views arrive already found by the subclass's id lookups, in slots 1 and 2.
   */
  protected BarcodeCashReloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, RecyclerView addCashWithBarcodeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addCashWithBarcodeRecyclerView = addCashWithBarcodeRecyclerView;
  }

  /**
   * Abstract so the subclass can set its dirty bit and schedule a rebind along with storing the
   * value.
   */
  public abstract void setViewmodel(@Nullable AddCashWithBarcodeViewModel viewmodel);

  @Nullable
  public AddCashWithBarcodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BarcodeCashReloadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BarcodeCashReloadFragmentBinding>inflateInternal(inflater, R.layout.barcode_cash_reload_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BarcodeCashReloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCashReloadFragmentBinding bind(@NonNull View view) {
    // Works on an existing view from this layout, and the cast holds only for a view inflated from
    // barcode_cash_reload_fragment.
    return (BarcodeCashReloadFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.barcode_cash_reload_fragment);
  }
}
