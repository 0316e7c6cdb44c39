/*
 * Holds typed references to the eleven id-bearing children of the replace_card_fragment layout and
 * the bound ReplaceCardViewModel. These are an included address section binding, a continue
 * button, four radio buttons, a message text, two plain views, the action bar and a
 * shipping-method RecyclerView. The data binding library creates the concrete subclass through
 * inflate or bind and passes these references into the protected constructor. The subclass
 * implements setViewmodel.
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

/** View references for the replace_card_fragment layout, plus the bound viewmodel. */
public abstract class ReplaceCardFragmentBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, so the address section's own views are reached through this
   * field.
   */
  @NonNull
  public final ItemProfileContactInfoSectionBinding addressSection;

  @NonNull
  public final android.widget.Button btnContinue;

  /**
   * One of four RadioButton fields (damaged, lost, never received, stolen). Whether they act as
   * one exclusive group depends on the layout's containers.
   */
  @NonNull
  public final android.widget.RadioButton damagedButton;

  @NonNull
  public final android.widget.RadioButton lostButton;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.widget.RadioButton neverReceivedButton;

  /**
   * Typed only as View, so callers get View methods such as visibility without a cast;
   * viewNeverReceived is typed the same way.
   */
  @NonNull
  public final android.view.View neverReceivedLayout;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  /**
   * The RecyclerView as declared in the layout; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shippingMethodRecyclerView;

  @NonNull
  public final android.widget.RadioButton stolenButton;

  @NonNull
  public final android.view.View viewNeverReceived;

  /**
   * Backing field of the bindable viewmodel variable. It is null until setViewmodel runs, and
   * getViewmodel returns it unchanged.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardViewModel mViewmodel;

  /**
   * The argument order has to match the subclass's slot order. Several parameters share a type
   * (four RadioButtons, two Views), so a swap would compile silently.
   */
  protected ReplaceCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemProfileContactInfoSectionBinding addressSection, android.widget.Button btnContinue, android.widget.RadioButton damagedButton, android.widget.RadioButton lostButton, android.widget.TextView message, android.widget.RadioButton neverReceivedButton, android.view.View neverReceivedLayout, com.solbetor.platform.util.ServeActionBar serveActionBar, androidx.recyclerview.widget.RecyclerView shippingMethodRecyclerView, android.widget.RadioButton stolenButton, android.view.View viewNeverReceived) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSection = addressSection;
    this.btnContinue = btnContinue;
    this.damagedButton = damagedButton;
    this.lostButton = lostButton;
    this.message = message;
    this.neverReceivedButton = neverReceivedButton;
    this.neverReceivedLayout = neverReceivedLayout;
    this.serveActionBar = serveActionBar;
    this.shippingMethodRecyclerView = shippingMethodRecyclerView;
    this.stolenButton = stolenButton;
    this.viewNeverReceived = viewNeverReceived;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ReplaceCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's mapper picks the concrete binding. root supplies layout params, and
    // the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<ReplaceCardFragmentBinding>inflateInternal(inflater, R.layout.replace_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaceCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceCardFragmentBinding bind(@NonNull View view) {
    // For a view tree already inflated from replace_card_fragment. The result is cast on the
    // assumption that the mapper returns this binding type.
    return (ReplaceCardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.replace_card_fragment);
  }
}
