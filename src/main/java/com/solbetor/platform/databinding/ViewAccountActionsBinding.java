/*
 * Wraps the view_account_actions layout, whose root is a ConstraintLayout, and exposes only that
 * root. inflate creates the view, and bind wraps a view that already exists.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

/**
 * <p>Generated Binding Class for : res/layout/view_account_actions.xml</p>
 */
public final class ViewAccountActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewAccountActionsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params, and attaching happens separately below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountActionsBinding bind(@NonNull View root) {
    if (root == null) {
      throw new NullPointerException("rootView");
    }


    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ViewAccountActionsBinding((ConstraintLayout) root);
  }
}
