/*
 * Binds one expression: loadingSpinnerLogin is VISIBLE while the view model's showProgress
 * LiveData holds true and GONE otherwise. Three events each set a bit in mDirtyFlags and ask for a
 * rebind: setting the view model, a change in showProgress, and invalidateAll. executeBindings
 * later takes and clears those bits, re-reads showProgress, and applies the visibility when any of
 * the three is set. mDirtyFlags is read and changed under the binding's own lock because these
 * calls may come from different threads.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class OtpVerifyFragmentBindingImpl extends OtpVerifyFragmentBinding {

    /**
     * There are no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot
        // 1 is the spinner, found by its binding tag, so the ids start at 2. For example, the view
        // with id mainCta lands in slot 8 and is passed on as mainCta.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serveActionBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.linearLayout, 4);
        // These ids come from the fully qualified resource class rather than the imported R. Each
        // one must match the id in the inflated layout, or its slot stays null.
        sViewsWithIds.put(com.incomm.spendwell.R.id.otp_verify_title, 5);
        sViewsWithIds.put(com.incomm.spendwell.R.id.otp_verify_method_value, 6);
        sViewsWithIds.put(com.incomm.spendwell.R.id.otp_verify_code_edit_text, 7);
        sViewsWithIds.put(com.incomm.spendwell.R.id.mainCta, 8);
        sViewsWithIds.put(com.incomm.spendwell.R.id.resend_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OtpVerifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the highest index in sViewsWithIds is 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtpVerifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the single observed LiveData in slot 0. The slots are
        // handed to the base constructor in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[1]
            , (android.widget.Button) bindings[8]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (com.solbetor.platform.widgets.ActionBar) bindings[2]
            );
        // Clears the binding tags on the spinner and root now that they have been found.
        // setRootTag then stores this binding on the root view so it can be looked up from that
        // view.
        this.loadingSpinnerLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the spinner state even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because executeBindings treats any
                // of the low three bits the same.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is simply a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (BR.viewmodel == variableId) {
            // A variable of another type fails this cast with ClassCastException.
            setViewmodel((com.solbetor.platform.ui.otp.OtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.otp.OtpVerificationViewModel Viewmodel) {
        // The field is written before the flag, so the pass that sees 0x2 reads the new model.
        // Null is accepted, and the spinner is then hidden on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the showProgress LiveData that executeBindings
        // registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Viewmodel_showProgress, int fieldId) {
        // fieldId 0 means the observed value itself changed. Returning true tells the caller a
        // rebind is needed, and any other id is ignored.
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
            // Copies and clears under the lock, so a change that arrives while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowProgress = null;
        com.solbetor.platform.ui.otp.OtpVerificationViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean safeUnboxViewmodelShowProgressGetValue = false;

        // 0x7 covers showProgress, viewmodel and invalidateAll. For example, after setViewmodel
        // the word is 0x2, so this block runs.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showProgress
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                // Runs even when the LiveData is null, which drops any observer left on a previous
                // model's LiveData. Updates only arrive once a lifecycle owner is set on the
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
        // Example: a null view model gives a null LiveData, then a null value, then false, so the
        // spinner is set GONE. A showProgress holding true sets it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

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
