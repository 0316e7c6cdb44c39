/*
 * Declares the data-binding base for the item_instructions layout, exposing its two TextViews and
 * two bindable string variables, an item number and a description. The setters are abstract, so a
 * concrete subclass decides how a new value reaches the views, while the getters only read the
 * m-prefixed fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout's ID, and bind hands off to ViewDataBinding's static bind. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.R;

public abstract class ItemInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView retailerInstructionDescription;

  @NonNull
  public final TextView retailerInstructionNumber;

  /**
   * Backing value for itemDescription; getItemDescription returns it directly, and it stays null
   * until something assigns it.
   */
  @Bindable
  public String mItemDescription;

  @Bindable
  public String mItemNo;

  /**
   * Public so a concrete subclass can pass the binding component, the root and the count of
   * observed local fields up to ViewDataBinding along with the two views.
   */
  public ItemInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView retailerInstructionDescription, TextView retailerInstructionNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retailerInstructionDescription = retailerInstructionDescription;
    this.retailerInstructionNumber = retailerInstructionNumber;
  }

  public abstract void setItemDescription(@Nullable String itemDescription);

  @Nullable
  public String getItemDescription() {
    return mItemDescription;
  }

  public abstract void setItemNo(@Nullable String itemNo);

  @Nullable
  public String getItemNo() {
    return mItemNo;
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemInstructionsBinding>inflateInternal(inflater, R.layout.item_instructions, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInstructionsBinding>inflateInternal(inflater, R.layout.item_instructions, null, false, component);
  }

  public static ItemInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so this cast relies on the layout ID
    // resolving to an ItemInstructionsBinding.
    return (ItemInstructionsBinding)bind(component, view, R.layout.item_instructions);
  }
}
