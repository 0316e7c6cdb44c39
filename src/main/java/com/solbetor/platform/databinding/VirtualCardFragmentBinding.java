/*
 * Abstract data binding for virtual_card_fragment. It exposes the action bar, the card image, a
 * DescriptionPreviewView and three text views, plus the @Bindable viewmodel field. The subclass
 * supplies the mapped views to the constructor and implements setViewmodel, and getViewmodel reads
 * the field back. The static inflate and bind factories use ViewDataBinding and DataBindingUtil
 * with the default component.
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

/** View references for the virtual_card_fragment layout, plus the bound viewmodel. */
public abstract class VirtualCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.widgets.ActionBar actionBarVirt;

  @NonNull
  public final android.widget.ImageView virtCardImage;

  /**
   * The subclass's executeBindings fills this view with the security code read from the
   * viewmodel's virtual-card LiveData.
   */
  @NonNull
  public final com.solbetor.platform.ui.component.DescriptionPreviewView virtCvv;

  @NonNull
  public final android.widget.TextView virtDescription;

  @NonNull
  public final android.widget.TextView virtDisclaimer;

  @NonNull
  public final android.widget.TextView virtSubDescription;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel mViewmodel;

  /**
   * Order matters: three TextView parameters are adjacent, so a misordered call still compiles but
   * binds the wrong views.
   */
  protected VirtualCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ActionBar actionBarVirt, android.widget.ImageView virtCardImage, com.solbetor.platform.ui.component.DescriptionPreviewView virtCvv, android.widget.TextView virtDescription, android.widget.TextView virtDisclaimer, android.widget.TextView virtSubDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarVirt = actionBarVirt;
    this.virtCardImage = virtCardImage;
    this.virtCvv = virtCvv;
    this.virtDescription = virtDescription;
    this.virtDisclaimer = virtDisclaimer;
    this.virtSubDescription = virtSubDescription;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static VirtualCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates virtual_card_fragment and returns its binding; the inflated view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<VirtualCardFragmentBinding>inflateInternal(inflater, R.layout.virtual_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VirtualCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from virtual_card_fragment; the layout id selects the
    // binding.
    return (VirtualCardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.virtual_card_fragment);
  }
}
