/*
 * Keeps the overdraft protection status screen in step with its view model: six LiveData values
 * drive the text of two TextViews and the visibility of four views. The constructor maps the
 * inflated layout into an array of views and hands them to the parent class. setViewmodel and the
 * LiveData callbacks in onFieldChange only set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits, re-reads only the LiveData whose bits are set
 * and then writes the views. Bits 0x1 to 0x20 stand for the six LiveData, 0x40 for a new view
 * model and 0x80 for invalidateAll, and every access to mDirtyFlags happens under the instance
 * lock.
 */
package com.solbetor.platform.databinding;

import com.solbetor.platform.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.incomm.spendwell.R;

public class OverDraftProtectionStatusFragmentBindingImpl extends OverDraftProtectionStatusFragmentBinding  {

    /**
     * The layout has no included layouts, so the include table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id that only needs a field to its slot in the bindings array. Slots 6 to 26
     * come from here, while slots 0 to 5 are the views with bound expressions, which mapBindings
     * finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_scrollview_parent, 8);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_intial_layout, 9);
        sViewsWithIds.put(com.solbetor.platform.R.id.draft_icon, 10);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_html_layout, 11);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout, 12);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box1, 13);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text1, 14);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_1, 15);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout2, 16);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box2, 17);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text2, 18);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_2, 19);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout3, 20);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box3, 21);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text3, 22);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_3, 23);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_button_layout, 24);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_status_disclosure_text_view, 25);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_opt_out_button, 26);
    }
    /**
     * Root ConstraintLayout at slot 0; the parent class has no field for it, so it is kept here so
     * its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 27 is the size of the slot array, one more than the highest index, 26, used in sViewsWithIds
     * and in the casts below.
     */
    public OverDraftProtectionStatusFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 5 are the bound views: 0 root, 1 status title, 2 status description, 3 failed
     * reason, 4 secondary consent layout, 5 spinner. The 6 passed to super is the number of
     * LiveData slots, matching cases 0 to 5 in onFieldChange.
     */
    private OverDraftProtectionStatusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.solbetor.platform.util.ServeActionBar) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[26]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags on the bound views were only needed to find them while mapping, so they
        // are cleared here.
        this.consentSecondaryLayout.setTag(null);
        this.loadingSpinnerLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.odpFailedReasonTextView.setTag(null);
        this.odpStatusDescriptionTextView.setTag(null);
        this.odpStatusTitleTextView.setTag(null);
        // Ties the root view to this binding, so a later bind on the same root returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Replaces the all-ones start value with 0x80. Every mask in executeBindings contains
        // 0x80, so the first pass still updates every bound view.
        invalidateAll();
    }

    /**
     * Assigning 0x80 rather than OR-ing it drops any pending per-field bits, which loses nothing
     * because 0x80 alone selects every read and write block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setViewmodel, invalidateAll or LiveData change until executeBindings copies
     * and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the viewmodel variable id, as in setViewmodel. Other ids return false so the caller
        // can tell this layout lacks that variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x40, so a rebind that sees the flag also sees the new
     * model. Because 0x40 is in every mask, all six LiveData are read again from the new model and
     * their observers move to it; a null model clears them.
     */
    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionStatusViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // BR.viewmodel is the binding id of the "viewmodel" variable
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes made before it runs are applied in one pass.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 failed
     * reason text, 1 secondary layout, 2 progress, 3 title visibility, 4 status description, 5
     * failed reason visibility. An unknown slot returns false, so nothing is marked dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOdpFailedReasonDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelConsentSecondaryOdpLayout((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelStatusTitleVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelOdpStatusDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelOdpFailedReasonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit and returns true, which tells the base class to request a
     * rebind; a fieldId other than 0 is ignored. Example: a new value on
     * odpFailedReasonDescription sets 0x1, and in the next pass only the 0xc1 blocks run, so only
     * the failed reason text is rewritten.
     */
    private boolean onChangeViewmodelOdpFailedReasonDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOdpFailedReasonDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which selects the 0xc2 blocks that show or hide consentSecondaryLayout.
     */
    private boolean onChangeViewmodelConsentSecondaryOdpLayout(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelConsentSecondaryOdpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects the 0xc4 blocks that show or hide the loading spinner.
     */
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects the 0xc8 blocks for the title's visibility.
     */
    private boolean onChangeViewmodelStatusTitleVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelStatusTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which selects the 0xd0 blocks for the status description text.
     */
    private boolean onChangeViewmodelOdpStatusDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelOdpStatusDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which selects the 0xe0 blocks for the failed reason's visibility, kept apart from
     * its text bit 0x1.
     */
    private boolean onChangeViewmodelOdpFailedReasonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelOdpFailedReasonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock before touching any view, so a change that
     * arrives during this pass sets fresh bits and gets its own rebind instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are never written when their block is skipped, because each write below
        // checks the same mask as the block that computes its value.
        java.lang.String viewmodelOdpFailedReasonDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelOdpFailedReasonDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelConsentSecondaryOdpLayout = null;
        java.lang.Boolean viewmodelConsentSecondaryOdpLayoutGetValue = null;
        boolean viewmodelConsentSecondaryOdpLayoutBoolean = false;
        int viewmodelConsentSecondaryOdpLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowProgress = null;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean viewmodelShowProgressBoolean = false;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelStatusTitleVisibility = null;
        java.lang.Boolean viewmodelStatusTitleVisibilityGetValue = null;
        boolean viewmodelStatusTitleVisibilityBoolean = false;
        int viewmodelStatusTitleVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelOdpStatusDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelOdpStatusDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelOdpFailedReasonVisibility = null;
        java.lang.Boolean viewmodelOdpFailedReasonVisibilityGetValue = null;
        boolean viewmodelOdpFailedReasonVisibilityBoolean = false;
        int viewmodelOdpFailedReasonVisibilityViewVISIBLEViewGONE = 0;
        // Read once, so the whole pass uses a single model reference.
        com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionStatusViewModel viewmodel = mViewmodel;

        // 0xff covers all eight tracked bits; none set means nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs on bit 0x1, on 0x40 for a new model or on 0x80 for invalidateAll.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.odpFailedReasonDescription
                        viewmodelOdpFailedReasonDescription = viewmodel.getOdpFailedReasonDescription();
                    }
                    // Moves the slot 0 observer to the model's current LiveData, or drops it when
                    // the model or its LiveData is null, so later changes reach onFieldChange case
                    // 0. LiveData is only observed once a lifecycle owner has been set on the
                    // binding.
                    updateLiveDataRegistration(0, viewmodelOdpFailedReasonDescription);


                    // A null LiveData, or one with no value yet, leaves the text null.
                    if (viewmodelOdpFailedReasonDescription != null) {
                        // read viewmodel.odpFailedReasonDescription.getValue()
                        viewmodelOdpFailedReasonDescriptionGetValue = viewmodelOdpFailedReasonDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.consentSecondaryOdpLayout
                        viewmodelConsentSecondaryOdpLayout = viewmodel.getConsentSecondaryOdpLayout();
                    }
                    updateLiveDataRegistration(1, viewmodelConsentSecondaryOdpLayout);


                    // With a null model, LiveData or value, safeUnbox turns null into false, so
                    // the layout stays GONE until the model posts true.
                    if (viewmodelConsentSecondaryOdpLayout != null) {
                        // read viewmodel.consentSecondaryOdpLayout.getValue()
                        viewmodelConsentSecondaryOdpLayoutGetValue = viewmodelConsentSecondaryOdpLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.consentSecondaryOdpLayout.getValue())
                    viewmodelConsentSecondaryOdpLayoutBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConsentSecondaryOdpLayoutGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewmodelConsentSecondaryOdpLayoutBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.consentSecondaryOdpLayout.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelConsentSecondaryOdpLayoutViewVISIBLEViewGONE = ((viewmodelConsentSecondaryOdpLayoutBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: showProgress posting true sets 0x4; 0x4 & 0xc4 is nonzero, so this block
            // reads true and the spinner becomes VISIBLE, while blocks for other bits are skipped.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewmodelShowProgress);


                    if (viewmodelShowProgress != null) {
                        // read viewmodel.showProgress.getValue()
                        viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue())
                    viewmodelShowProgressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewmodelShowProgressBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowProgressViewVISIBLEViewGONE = ((viewmodelShowProgressBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same register, read and unbox steps for slot 3; only the title's visibility is bound
            // here, not its text.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.statusTitleVisibility
                        viewmodelStatusTitleVisibility = viewmodel.getStatusTitleVisibility();
                    }
                    updateLiveDataRegistration(3, viewmodelStatusTitleVisibility);


                    if (viewmodelStatusTitleVisibility != null) {
                        // read viewmodel.statusTitleVisibility.getValue()
                        viewmodelStatusTitleVisibilityGetValue = viewmodelStatusTitleVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.statusTitleVisibility.getValue())
                    viewmodelStatusTitleVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStatusTitleVisibilityGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewmodelStatusTitleVisibilityBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.statusTitleVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelStatusTitleVisibilityViewVISIBLEViewGONE = ((viewmodelStatusTitleVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The string is passed to the view as is, so no unboxing is needed.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.odpStatusDescription
                        viewmodelOdpStatusDescription = viewmodel.getOdpStatusDescription();
                    }
                    updateLiveDataRegistration(4, viewmodelOdpStatusDescription);


                    if (viewmodelOdpStatusDescription != null) {
                        // read viewmodel.odpStatusDescription.getValue()
                        viewmodelOdpStatusDescriptionGetValue = viewmodelOdpStatusDescription.getValue();
                    }
            }
            // The failed reason's visibility is separate LiveData from its text in slot 0, so the
            // text can change while the view stays hidden.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.odpFailedReasonVisibility
                        viewmodelOdpFailedReasonVisibility = viewmodel.getOdpFailedReasonVisibility();
                    }
                    updateLiveDataRegistration(5, viewmodelOdpFailedReasonVisibility);


                    if (viewmodelOdpFailedReasonVisibility != null) {
                        // read viewmodel.odpFailedReasonVisibility.getValue()
                        viewmodelOdpFailedReasonVisibilityGetValue = viewmodelOdpFailedReasonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.odpFailedReasonVisibility.getValue())
                    viewmodelOdpFailedReasonVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelOdpFailedReasonVisibilityGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewmodelOdpFailedReasonVisibilityBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.odpFailedReasonVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelOdpFailedReasonVisibilityViewVISIBLEViewGONE = ((viewmodelOdpFailedReasonVisibilityBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes come after every read and use the same masks, so a view is touched only when one
        // of its inputs changed or the model was replaced.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.consentSecondaryLayout.setVisibility(viewmodelConsentSecondaryOdpLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.loadingSpinnerLogin.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
        // The text adapter returns without setting the text when the new value equals what the
        // view already shows.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.odpFailedReasonTextView, viewmodelOdpFailedReasonDescriptionGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.odpFailedReasonTextView.setVisibility(viewmodelOdpFailedReasonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.odpStatusDescriptionTextView, viewmodelOdpStatusDescriptionGetValue);
        }
        // Only visibility is applied to the title, from slot 3.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.odpStatusTitleTextView.setVisibility(viewmodelStatusTitleVisibilityViewVISIBLEViewGONE);
        }
    }
}
