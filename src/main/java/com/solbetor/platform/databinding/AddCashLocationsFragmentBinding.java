/*
 * Declares the typed holder for the add_cash_locations_fragment layout: the action bar and the
 * fund locations RecyclerView as final fields, and AddCashLocationsViewModel as the one bindable
 * variable. The static inflate and bind methods resolve the layout through the default binding
 * component. The subclass implements setViewmodel and copies the view model's text into the views.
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
import com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the add_cash_locations_fragment layout, plus the bound view model. */
public abstract class AddCashLocationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final RecyclerView fundLocationsRecyclerview;

  @Bindable
  protected AddCashLocationsViewModel mViewmodel;

  /**
   * Both views arrive already located by the subclass's scan of the tree. _localFieldCount is how
   * many observable slots the base class keeps, and the subclass passes 0 for this layout.
   */
  protected AddCashLocationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, RecyclerView fundLocationsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.fundLocationsRecyclerview = fundLocationsRecyclerview;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setViewmodel(@Nullable AddCashLocationsViewModel viewmodel);

  @Nullable
  public AddCashLocationsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AddCashLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddCashLocationsFragmentBinding>inflateInternal(inflater, R.layout.add_cash_locations_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCashLocationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCashLocationsFragmentBinding bind(@NonNull View view) {
    // Works on a view already inflated from this layout, and the cast holds only if the view came
    // from add_cash_locations_fragment.
    return (AddCashLocationsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_cash_locations_fragment);
  }
}
