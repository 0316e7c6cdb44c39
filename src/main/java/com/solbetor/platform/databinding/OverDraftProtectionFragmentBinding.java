/*
 * Gives typed access to the views of the over_draft_protection_fragment layout, plus one bindable
 * view model slot. The views are an action bar, a title and icon, a WebView, three consent check
 * boxes with labels and layouts, dividers, a loading spinner and an enroll button. Instances come
 * from inflate or bind, which pass the layout id to the data binding library. The library creates
 * the concrete subclass, which finds each view, passes the views to this constructor and
 * implements setViewmodel. Of these views, only the spinner's visibility is bound to the view
 * model.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;

public abstract class OverDraftProtectionFragmentBinding extends ViewDataBinding {
  /**
   * The action bar is the ServeActionBar type from the util package, so the layout must declare
   * that class for the subclass's cast to succeed.
   */
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final LinearLayout consentButtonLayout;

  /**
   * Each of the three consent rows has a CheckBoxView, a label TextView and a LinearLayout field,
   * numbered 1 to 3. The first layout field has no number suffix.
   */
  @NonNull
  public final CheckBoxView consentCheckBox1;

  @NonNull
  public final CheckBoxView consentCheckBox2;

  @NonNull
  public final CheckBoxView consentCheckBox3;

  @NonNull
  public final LinearLayout consentCheckBoxLayout;

  @NonNull
  public final LinearLayout consentCheckBoxLayout2;

  @NonNull
  public final LinearLayout consentCheckBoxLayout3;

  @NonNull
  public final TextView consentCheckBoxText1;

  @NonNull
  public final TextView consentCheckBoxText2;

  @NonNull
  public final TextView consentCheckBoxText3;

  /**
   * The four dividers and dividerHtmlLayout are held as plain View, so any View subclass in the
   * layout fits them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerHtmlLayout;

  @NonNull
  public final ImageView draftIcon;

  @NonNull
  public final CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final Button odpEnrollButton;

  /**
   * odpScrollview is a NestedScrollView while odpScrollviewParent is a ScrollView. Each type must
   * match the layout, or the cast in the subclass throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView odpScrollview;

  @NonNull
  public final ScrollView odpScrollviewParent;

  @NonNull
  public final TextView odpTitleTextView;

  /**
   * The binding only holds this WebView reference; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView odptext;

  @Bindable
  public OverDraftProtectionViewModel mViewmodel;

  /**
   * The 23 view parameters follow field-name order, not layout order, and the subclass passes its
   * slots positionally in this same order. Adding or moving a parameter therefore requires the
   * same change in that call.
   */
  public OverDraftProtectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ServeActionBar actionBar, LinearLayout consentButtonLayout,
      CheckBoxView consentCheckBox1, CheckBoxView consentCheckBox2, CheckBoxView consentCheckBox3,
      LinearLayout consentCheckBoxLayout, LinearLayout consentCheckBoxLayout2,
      LinearLayout consentCheckBoxLayout3, TextView consentCheckBoxText1,
      TextView consentCheckBoxText2, TextView consentCheckBoxText3, View divider, View divider1,
      View divider2, View divider3, View dividerHtmlLayout, ImageView draftIcon,
      CircularLoadingSpinner loadingSpinnerLogin, Button odpEnrollButton,
      NestedScrollView odpScrollview, ScrollView odpScrollviewParent, TextView odpTitleTextView,
      WebView odptext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.consentButtonLayout = consentButtonLayout;
    this.consentCheckBox1 = consentCheckBox1;
    this.consentCheckBox2 = consentCheckBox2;
    this.consentCheckBox3 = consentCheckBox3;
    this.consentCheckBoxLayout = consentCheckBoxLayout;
    this.consentCheckBoxLayout2 = consentCheckBoxLayout2;
    this.consentCheckBoxLayout3 = consentCheckBoxLayout3;
    this.consentCheckBoxText1 = consentCheckBoxText1;
    this.consentCheckBoxText2 = consentCheckBoxText2;
    this.consentCheckBoxText3 = consentCheckBoxText3;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerHtmlLayout = dividerHtmlLayout;
    this.draftIcon = draftIcon;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.odpEnrollButton = odpEnrollButton;
    this.odpScrollview = odpScrollview;
    this.odpScrollviewParent = odpScrollviewParent;
    this.odpTitleTextView = odpTitleTextView;
    this.odptext = odptext;
  }

  /**
   * The subclass also flags the binding dirty and requests a rebind, which a direct write to
   * mViewmodel would skip.
   */
  public abstract void setViewmodel(@Nullable OverDraftProtectionViewModel viewmodel);

  @Nullable
  public OverDraftProtectionViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static OverDraftProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached: the caller must add getRoot() to a container.
   */
  @NonNull
  public static OverDraftProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from over_draft_protection_fragment.
   */
  public static OverDraftProtectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverDraftProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates it and builds the concrete binding
    // registered for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.over_draft_protection_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OverDraftProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with a null parent and attachToRoot false.
    return ViewDataBinding.<OverDraftProtectionFragmentBinding>inflateInternal(inflater, R.layout.over_draft_protection_fragment, null, false, component);
  }

  @Deprecated
  public static OverDraftProtectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverDraftProtectionFragmentBinding)bind(component, view, R.layout.over_draft_protection_fragment);
  }
}
