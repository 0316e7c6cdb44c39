/*
 * Binds only the loading spinner: it is VISIBLE while the view model's showProgress LiveData holds
 * true and GONE otherwise, including when there is no view model or no value. All other views are
 * only located and passed to the base class. Replacing the view model, a showProgress change, or
 * invalidateAll each set a bit in mDirtyFlags and schedule a rebind. executeBindings then takes
 * and clears the bits under the lock, re-registers the observer, reads the value and sets the
 * visibility.
 */
package com.solbetor.platform.databinding;

import com.solbetor.platform.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.incomm.spendwell.R;

public class OverDraftProtectionFragmentBindingImpl extends OverDraftProtectionFragmentBinding {

    /**
     * No included layouts, so no child bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the spinner, found through its binding tag, so the 22
        // id-mapped views take slots 2 to 23. For example, odp_enroll_button goes to slot 23 and
        // becomes odpEnrollButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.divider, 3);
        // From here the ids are taken from the fully qualified resource class instead of the
        // imported R. Both sets must name ids the inflated layout really has, or the slot stays
        // null.
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_scrollview_parent, 4);
        sViewsWithIds.put(com.solbetor.platform.R.id.draft_icon, 5);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_title_text_view, 6);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_scrollview, 7);
        sViewsWithIds.put(com.solbetor.platform.R.id.odptext, 8);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_html_layout, 9);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout, 10);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box1, 11);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text1, 12);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_1, 13);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout2, 14);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box2, 15);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text2, 16);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_2, 17);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_layout3, 18);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box3, 19);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_check_box_text3, 20);
        sViewsWithIds.put(com.solbetor.platform.R.id.divider_3, 21);
        sViewsWithIds.put(com.solbetor.platform.R.id.consent_button_layout, 22);
        sViewsWithIds.put(com.solbetor.platform.R.id.odp_enroll_button, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OverDraftProtectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the highest index, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private OverDraftProtectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's parameter order, not slot order:
        // consentButtonLayout is slot 22 but the second view argument. The local field count of 1
        // matches the one observed LiveData.
        super(bindingComponent, root, 1
            , (com.solbetor.platform.util.ServeActionBar) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[11]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[15]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[1]
            , (android.widget.Button) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[8]
            );
        // The spinner's and root's binding tags are cleared once they are found. setRootTag lets
        // this binding be looked up from the root view.
        this.loadingSpinnerLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags everything so the first pass sets the spinner even without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with 0x4, which alone is enough to make executeBindings do
                // its full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the only variable id this binding accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.viewmodel == variableId) {
            // An object of another type throws ClassCastException here.
            setViewmodel((com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionViewModel Viewmodel) {
        // Stored before flagging, so the pass that sees 0x2 reads this model. Passing null hides
        // the spinner on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showProgress LiveData; no other slot is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_showProgress, int fieldId) {
        // Only fieldId 0, a change of the held value, marks the binding dirty. Returning true
        // makes the caller request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change during this pass
            // leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowProgress = null;
        com.solbetor.platform.ui.money.moneyout.overdraftprotection.OverDraftProtectionViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean safeUnboxViewmodelShowProgressGetValue = false;

        // Bits 0x1, 0x2 and 0x4 all need the same work. For example, a showProgress update alone
        // gives 0x1 and still enters this block.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showProgress
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                // Called with null too, which releases the observer on a replaced model's
                // LiveData. Changes are only observed once a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewmodelShowProgress);


                if (viewmodelShowProgress != null) {
                    // read viewmodel.showProgress.getValue()
                    viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                }


                // a null value counts as false
                safeUnboxViewmodelShowProgressGetValue = ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (safeUnboxViewmodelShowProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewmodel.showProgress.getValue() ? View.VISIBLE : View.GONE
                viewmodelShowProgressGetValueViewVISIBLEViewGONE = ((safeUnboxViewmodelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: showProgress holding true gives VISIBLE, while false or null gives GONE. Flags
        // of 0 skip the call entirely.
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied on every pass that has a low bit set, even if the visibility is already the
            // same.
            this.loadingSpinnerLogin.setVisibility(viewmodelShowProgressGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showProgress
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewmodel.showProgress.getValue() is false
        flag 4 (0x10L): viewmodel.showProgress.getValue() is true
    flag mapping end*/
}
