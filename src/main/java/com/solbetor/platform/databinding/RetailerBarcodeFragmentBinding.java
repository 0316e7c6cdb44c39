/*
 * Exposes typed references to the eleven views of the retailer_barcode_fragment layout and the
 * RetailerBarcodeViewModel bound to it. Callers get an instance through the static inflate or bind
 * methods, which go through the default binding component and return the concrete subclass. The
 * constructor only stores the views it is handed. The view model lives in a protected field that
 * the subclass's setViewmodel fills and getViewmodel reads back.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.barcodecash.RetailerBarcodeViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the retailer_barcode_fragment layout, plus the bound view model. */
public abstract class RetailerBarcodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final RecyclerView cashAmountRecyclerView;

  @NonNull
  public final TextView cashAmountTitle;

  @NonNull
  public final View cashDivider;

  @NonNull
  public final TextView retailerBarcodeExpiryDatetime;

  @NonNull
  public final ImageView retailerBarcodeImage;

  @NonNull
  public final TextView retailerBarcodeNumber;

  @NonNull
  public final TextView retailerBarcodeTitle;

  @NonNull
  public final TextView retailerFeeAmount;

  @NonNull
  public final TextView retailerName;

  @NonNull
  public final TextView retailerTermsAndCondtions;

  /**
   * Holds the last value passed to setViewmodel and stays null until that is called, so
   * getViewmodel may return null.
   */
  @Bindable
  protected RetailerBarcodeViewModel mViewmodel;

  /**
   * Each view argument is stored unchanged in its final field; the subclass supplies them from
   * slots of its mapped binding array, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected RetailerBarcodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, RecyclerView cashAmountRecyclerView, TextView cashAmountTitle, View cashDivider, TextView retailerBarcodeExpiryDatetime, ImageView retailerBarcodeImage, TextView retailerBarcodeNumber, TextView retailerBarcodeTitle, TextView retailerFeeAmount, TextView retailerName, TextView retailerTermsAndCondtions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.cashAmountRecyclerView = cashAmountRecyclerView;
    this.cashAmountTitle = cashAmountTitle;
    this.cashDivider = cashDivider;
    this.retailerBarcodeExpiryDatetime = retailerBarcodeExpiryDatetime;
    this.retailerBarcodeImage = retailerBarcodeImage;
    this.retailerBarcodeNumber = retailerBarcodeNumber;
    this.retailerBarcodeTitle = retailerBarcodeTitle;
    this.retailerFeeAmount = retailerFeeAmount;
    this.retailerName = retailerName;
    this.retailerTermsAndCondtions = retailerTermsAndCondtions;
  }

  /**
   * Implemented by the subclass, which stores into mViewmodel and marks the binding for a rebind.
   */
  public abstract void setViewmodel(@Nullable RetailerBarcodeViewModel viewmodel);

  @Nullable
  public RetailerBarcodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RetailerBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.retailer_barcode_fragment; when attachToRoot is true the inflated tree is
    // added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<RetailerBarcodeFragmentBinding>inflateInternal(inflater, R.layout.retailer_barcode_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RetailerBarcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with false means the layout's own root layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailerBarcodeFragmentBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from retailer_barcode_fragment; the cast relies on the
    // default component returning this layout's binding class.
    return (RetailerBarcodeFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.retailer_barcode_fragment);
  }
}
