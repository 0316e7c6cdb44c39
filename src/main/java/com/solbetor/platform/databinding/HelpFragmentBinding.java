/*
 * Declares typed view fields for the help_fragment layout, an action bar, title, description,
 * icon, list and continue button, plus a bindable HelpViewModel slot. inflate goes through
 * ViewDataBinding with the default binding component and returns the binding it creates for this
 * layout id. The fields are final and set once by the protected constructor from views a subclass
 * has already found, so each binding belongs to one inflated view tree.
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

/** Data binding of help_fragment (variable viewmodel); HelpFragmentBindingImpl binds it. */
public abstract class HelpFragmentBinding extends ViewDataBinding {
  @NonNull public final com.solbetor.platform.widgets.ActionBar actionBarHelp;
  @NonNull public final android.widget.Button helpContinueButton;
  @NonNull public final android.widget.TextView helpDescription;
  @NonNull public final android.widget.ImageView helpIcon;
  /**
   * The list's adapter and items are not set here; the code that owns the fragment must attach
   * them.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView helpRecyclerView;
  @NonNull public final android.widget.TextView helpTitle;
  /**
   * Holds the last viewmodel set on the binding; it is null until setViewmodel runs.
   */
  @Bindable protected com.solbetor.platform.ui.help.HelpViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass can register.
   */
  protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ActionBar actionBarHelp, android.widget.Button helpContinueButton, android.widget.TextView helpDescription, android.widget.ImageView helpIcon, androidx.recyclerview.widget.RecyclerView helpRecyclerView, android.widget.TextView helpTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelp = actionBarHelp;
    this.helpContinueButton = helpContinueButton;
    this.helpDescription = helpDescription;
    this.helpIcon = helpIcon;
    this.helpRecyclerView = helpRecyclerView;
    this.helpTitle = helpTitle;
  }

  /**
   * The subclass stores the viewmodel and requests a rebind so the progress state is shown.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.help.HelpViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.help.HelpViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static HelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<HelpFragmentBinding>inflateInternal(inflater, R.layout.help_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
