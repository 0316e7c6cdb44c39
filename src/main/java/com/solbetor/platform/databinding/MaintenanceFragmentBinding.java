/*
 * Holds typed references to the six views of the maintenance screen layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind. bind looks up the divider, action bar,
 * description, logo, title and try-again button in that order and builds the binding only when all
 * six are present; otherwise it throws, naming the first missing one.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.widgets.ActionBar;

public final class MaintenanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final ActionBar actionBarLogin;

  @NonNull
  public final TextView maintenanceDescription;

  @NonNull
  public final ImageView maintenanceLogo;

  @NonNull
  public final TextView maintenanceTitle;

  @NonNull
  public final Button tryAgain;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private MaintenanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionBarDivider, @NonNull ActionBar actionBarLogin,
      @NonNull TextView maintenanceDescription, @NonNull ImageView maintenanceLogo,
      @NonNull TextView maintenanceTitle, @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.actionBarDivider = actionBarDivider;
    this.actionBarLogin = actionBarLogin;
    this.maintenanceDescription = maintenanceDescription;
    this.maintenanceLogo = maintenanceLogo;
    this.maintenanceTitle = maintenanceTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and adding the view afterwards keeps root as the inflated
   * layout rather than the parent, which is what bind needs. parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maintenance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // A null from findViewById breaks out to the throw below with id left at the failing lookup.
    // If only tryAgain is absent, the message names R.id.tryAgain.
    missingId: {
      id = R.id.action_bar_divider;
      View actionBarDivider = rootView.findViewById(id);
      if (actionBarDivider == null) {
        break missingId;
      }

      id = R.id.action_bar_login;
      ActionBar actionBarLogin = rootView.findViewById(id);
      if (actionBarLogin == null) {
        break missingId;
      }

      id = R.id.maintenance_description;
      TextView maintenanceDescription = rootView.findViewById(id);
      if (maintenanceDescription == null) {
        break missingId;
      }

      id = R.id.maintenance_logo;
      ImageView maintenanceLogo = rootView.findViewById(id);
      if (maintenanceLogo == null) {
        break missingId;
      }

      id = R.id.maintenance_title;
      TextView maintenanceTitle = rootView.findViewById(id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = rootView.findViewById(id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast requires the passed view to be the layout's ConstraintLayout root. A root of any
      // other type throws ClassCastException here.
      return new MaintenanceFragmentBinding((ConstraintLayout) rootView, actionBarDivider,
          actionBarLogin, maintenanceDescription, maintenanceLogo, maintenanceTitle, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
