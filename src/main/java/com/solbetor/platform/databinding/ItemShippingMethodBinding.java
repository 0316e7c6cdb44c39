/*
 * Wraps one inflated shipping-fee row and keeps typed references to its root LinearLayout, a radio
 * button and two text views, so callers do not repeat view lookups. Both inflate methods build the
 * view tree and pass its root to bind. bind finds each child by ID. If any child is absent, it
 * throws and names the missing ID by its resource name.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

public final class ItemShippingMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView feeAmountTxt;

  @NonNull
  public final RadioButton feeButton;

  @NonNull
  public final TextView feeTxt;

  private ItemShippingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandLayout, @NonNull TextView feeAmountTxt,
      @NonNull RadioButton feeButton, @NonNull TextView feeTxt) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.feeAmountTxt = feeAmountTxt;
    this.feeButton = feeButton;
    this.feeTxt = feeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned row gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so that inflate returns the row
    // itself rather than the parent. The row is then added by hand below. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(com.solbetor.platform.R.layout.item_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingMethodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was searched
    // for, so the code after the block can report exactly which view is absent. Reaching the
    // return means all three children were found.
    missingId: {
      // The root view itself is the expandable layout.
      LinearLayout expandLayout = (LinearLayout) rootView;

      id = R.id.feeAmountTxt;
      TextView feeAmountTxt = (TextView) rootView.findViewById(id);
      if (feeAmountTxt == null) {
        break missingId;
      }

      id = R.id.feeButton;
      RadioButton feeButton = (RadioButton) rootView.findViewById(id);
      if (feeButton == null) {
        break missingId;
      }

      id = R.id.feeTxt;
      TextView feeTxt = (TextView) rootView.findViewById(id);
      if (feeTxt == null) {
        break missingId;
      }

      // expandLayout and the root are the same object, so expandLayout refers to the whole row,
      // not to a child.
      return new ItemShippingMethodBinding((LinearLayout) rootView, expandLayout, feeAmountTxt,
          feeButton, feeTxt);
    }
    // Converts the numeric ID into its package:type/name form for the message. For example, a row
    // without a feeButton reaches this line with id still equal to R.id.feeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
