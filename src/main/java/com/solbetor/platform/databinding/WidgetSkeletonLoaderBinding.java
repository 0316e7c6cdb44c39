/*
 * Builds a binding for a skeleton loader layout whose root is a ConstraintLayout holding four
 * loader containers and eight HorizontalLoaderAnimation views. Unlike the other bindings in this
 * package, inflate creates a separate root, optionally adds it to a parent, and passes that root
 * to bind. As a result, getRoot returns the inflated layout rather than the parent. bind resolves
 * twelve ids one after another and then casts the root, so it must receive a ConstraintLayout.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;
import com.solbetor.platform.widgets.HorizontalLoaderAnimation;

public final class WidgetSkeletonLoaderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return that narrower type; the value comes from
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalLoaderAnimation falFlatView;

  @NonNull
  public final HorizontalLoaderAnimation falLargerView;

  @NonNull
  public final ConstraintLayout falLoaderContainer1;

  @NonNull
  public final ConstraintLayout falLoaderContainer2;

  @NonNull
  public final ConstraintLayout falLoaderContainer3;

  @NonNull
  public final ConstraintLayout falLoaderContainer4;

  @NonNull
  public final HorizontalLoaderAnimation falMediumViewContainer2;

  @NonNull
  public final HorizontalLoaderAnimation falMediumViewContainer3;

  @NonNull
  public final HorizontalLoaderAnimation falMediumViewContainer4;

  @NonNull
  public final HorizontalLoaderAnimation falSmallViewContainer2;

  @NonNull
  public final HorizontalLoaderAnimation falSmallViewContainer3;

  @NonNull
  public final HorizontalLoaderAnimation falSmallViewContainer4;

  private WidgetSkeletonLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalLoaderAnimation falFlatView,
      @NonNull HorizontalLoaderAnimation falLargerView,
      @NonNull ConstraintLayout falLoaderContainer1,
      @NonNull ConstraintLayout falLoaderContainer2,
      @NonNull ConstraintLayout falLoaderContainer3,
      @NonNull ConstraintLayout falLoaderContainer4,
      @NonNull HorizontalLoaderAnimation falMediumViewContainer2,
      @NonNull HorizontalLoaderAnimation falMediumViewContainer3,
      @NonNull HorizontalLoaderAnimation falMediumViewContainer4,
      @NonNull HorizontalLoaderAnimation falSmallViewContainer2,
      @NonNull HorizontalLoaderAnimation falSmallViewContainer3,
      @NonNull HorizontalLoaderAnimation falSmallViewContainer4) {
    this.rootView = rootView;
    this.falFlatView = falFlatView;
    this.falLargerView = falLargerView;
    this.falLoaderContainer1 = falLoaderContainer1;
    this.falLoaderContainer2 = falLoaderContainer2;
    this.falLoaderContainer3 = falLoaderContainer3;
    this.falLoaderContainer4 = falLoaderContainer4;
    this.falMediumViewContainer2 = falMediumViewContainer2;
    this.falMediumViewContainer3 = falMediumViewContainer3;
    this.falMediumViewContainer4 = falMediumViewContainer4;
    this.falSmallViewContainer2 = falSmallViewContainer2;
    this.falSmallViewContainer3 = falSmallViewContainer3;
    this.falSmallViewContainer4 = falSmallViewContainer4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies
    // LayoutParams for the root, and the returned View is the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(com.solbetor.platform.R.layout.widget_skeleton_loader, parent, false);
    // Attaching here instead of inside inflate keeps root as the object handed to bind. A true
    // flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids in field order and stops at the first one that has no match under
   * rootView.
   */
  @NonNull
  public static WidgetSkeletonLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fal_flat_view;
      HorizontalLoaderAnimation falFlatView = rootView.findViewById(id);
      if (falFlatView == null) {
        break missingId;
      }

      id = R.id.fal_larger_view;
      HorizontalLoaderAnimation falLargerView = rootView.findViewById(id);
      if (falLargerView == null) {
        break missingId;
      }

      // These four container ids come from com.solbetor.platform.R, while the other eight come from
      // the imported R. A renamed id must be changed in the matching class.
      id = com.solbetor.platform.R.id.fal_loader_container_1;
      ConstraintLayout falLoaderContainer1 = rootView.findViewById(id);
      if (falLoaderContainer1 == null) {
        break missingId;
      }

      id = com.solbetor.platform.R.id.fal_loader_container_2;
      ConstraintLayout falLoaderContainer2 = rootView.findViewById(id);
      if (falLoaderContainer2 == null) {
        break missingId;
      }

      id = com.solbetor.platform.R.id.fal_loader_container_3;
      ConstraintLayout falLoaderContainer3 = rootView.findViewById(id);
      if (falLoaderContainer3 == null) {
        break missingId;
      }

      id = com.solbetor.platform.R.id.fal_loader_container_4;
      ConstraintLayout falLoaderContainer4 = rootView.findViewById(id);
      if (falLoaderContainer4 == null) {
        break missingId;
      }

      // From here on the ids come from the imported R again. The medium views come before the
      // small views, matching the constructor's parameter order.
      id = R.id.fal_medium_view_container2;
      HorizontalLoaderAnimation falMediumViewContainer2 = rootView.findViewById(id);
      if (falMediumViewContainer2 == null) {
        break missingId;
      }

      id = R.id.fal_medium_view_container3;
      HorizontalLoaderAnimation falMediumViewContainer3 = rootView.findViewById(id);
      if (falMediumViewContainer3 == null) {
        break missingId;
      }

      id = R.id.fal_medium_view_container4;
      HorizontalLoaderAnimation falMediumViewContainer4 = rootView.findViewById(id);
      if (falMediumViewContainer4 == null) {
        break missingId;
      }

      id = R.id.fal_small_view_container2;
      HorizontalLoaderAnimation falSmallViewContainer2 = rootView.findViewById(id);
      if (falSmallViewContainer2 == null) {
        break missingId;
      }

      id = R.id.fal_small_view_container3;
      HorizontalLoaderAnimation falSmallViewContainer3 = rootView.findViewById(id);
      if (falSmallViewContainer3 == null) {
        break missingId;
      }

      id = R.id.fal_small_view_container4;
      HorizontalLoaderAnimation falSmallViewContainer4 = rootView.findViewById(id);
      if (falSmallViewContainer4 == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed. A root that has every id but is
      // not a ConstraintLayout therefore fails here with a ClassCastException rather than the
      // missing-id exception.
      return new WidgetSkeletonLoaderBinding((ConstraintLayout) rootView, falFlatView, falLargerView,
          falLoaderContainer1, falLoaderContainer2, falLoaderContainer3, falLoaderContainer4,
          falMediumViewContainer2, falMediumViewContainer3, falMediumViewContainer4,
          falSmallViewContainer2, falSmallViewContainer3, falSmallViewContainer4);
    }
    // Both R classes feed the same id variable, so the reported name can come from either.
    // getResourceName resolves it through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
