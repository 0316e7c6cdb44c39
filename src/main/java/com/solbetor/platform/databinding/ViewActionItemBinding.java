/*
 * Wraps the view_action_item layout, whose root is a LinearLayout, and exposes no child views.
 * Both inflate overloads end in bind.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

/**
 * <p>Generated Binding Class for : res/layout/view_action_item.xml</p>
 */
public final class ViewActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewActionItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionItemBinding bind(@NonNull View root) {
    if (root == null) {
      throw new NullPointerException("rootView");
    }


    // A root of any other type fails this cast with ClassCastException.
    return new ViewActionItemBinding((LinearLayout) root);
  }
}
