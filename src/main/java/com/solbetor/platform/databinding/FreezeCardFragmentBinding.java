/*
 * Declares typed view fields for the freeze_card_fragment layout and a bindable
 * FreezeCardViewModel slot, leaving the copying of viewmodel values into views to a concrete
 * subclass. Both inflate overloads and bind go through ViewDataBinding with the default binding
 * component, which yields the binding made for this layout id, and the result is cast to this
 * type. The view fields are final and set once by the protected constructor from views the
 * subclass has already looked up.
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

/** View references for the freeze_card_fragment layout, plus the bound viewmodel. */
public abstract class FreezeCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.ui.component.DescriptionPreviewView freezeCardStatusTitle;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat freezeCardToggleSwitch;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  /**
   * Holds the last viewmodel passed to setViewmodel; it is null until one is set, and getViewmodel
   * returns it unchanged.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values, such as LiveData, the
   * subclass may register for change callbacks.
   */
  protected FreezeCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.ui.component.DescriptionPreviewView freezeCardStatusTitle, androidx.appcompat.widget.SwitchCompat freezeCardToggleSwitch, com.solbetor.platform.util.ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freezeCardStatusTitle = freezeCardStatusTitle;
    this.freezeCardToggleSwitch = freezeCardToggleSwitch;
    this.serveActionBar = serveActionBar;
  }

  /**
   * The subclass stores the viewmodel here and schedules a rebind so the views show its values.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FreezeCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout into root when attachToRoot is true, and otherwise only
    // uses root for layout parameters.
    return ViewDataBinding.<FreezeCardFragmentBinding>inflateInternal(inflater, R.layout.freeze_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreezeCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezeCardFragmentBinding bind(@NonNull View view) {
    // The layout id is passed so the lookup yields the binding for freeze_card_fragment, which the
    // cast then narrows.
    return (FreezeCardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.freeze_card_fragment);
  }
}
