/*
 * Concrete login binding that observes one LiveData, the viewmodel's progress flag, and shows or
 * hides the loading spinner from its value. setViewmodel and a change to that LiveData each set a
 * bit in mDirtyFlags and lead to a rebind. executeBindings then snapshots and clears the flags
 * under the lock, re-registers the observer on the current LiveData and applies VISIBLE or GONE.
 * Bit 0x1 marks the LiveData, 0x2 the viewmodel and 0x4 a full invalidate. 0x8 and 0x10 record
 * which visibility branch was taken.
 */
package com.solbetor.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 2 to 17. The root at slot 0 and the spinner at slot 1 are not in this
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.login_container, 2);
        sViewsWithIds.put(R.id.action_bar_login, 3);
        sViewsWithIds.put(R.id.action_bar_divider, 4);
        sViewsWithIds.put(R.id.scrollView2, 5);
        sViewsWithIds.put(com.incomm.spendwell.R.id.parent, 6);
        sViewsWithIds.put(R.id.welcome_text_view, 7);
        sViewsWithIds.put(R.id.change_password_about_description, 8);
        sViewsWithIds.put(R.id.edit_text_username, 9);
        sViewsWithIds.put(R.id.edit_text_password, 10);
        sViewsWithIds.put(com.incomm.spendwell.R.id.remember_username_checkbox, 11);
        sViewsWithIds.put(R.id.loginButton, 12);
        sViewsWithIds.put(com.incomm.spendwell.R.id.button_forgot_username_password, 13);
        sViewsWithIds.put(R.id.issuer_text_view, 14);
        sViewsWithIds.put(R.id.version_text_view, 15);
        sViewsWithIds.put(R.id.action_bar_divider2, 16);
        sViewsWithIds.put(R.id.quick_balance_layout, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root, the spinner and the sixteen IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single local field, the showProgress LiveData. It is tracked as field 0 by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (com.solbetor.platform.widgets.ActionBar) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[10]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.solbetor.platform.widgets.QuickBalance) bindings[17]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[11]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the spinner's tag once its reference is stored, the same step taken for the root.
        this.loadingSpinnerLogin.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything being dirty. Every check in executeBindings masks with
                // 0x7, so this bit alone forces a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        // Stays true only when the ID matches the viewmodel variable. Any other ID returns false
        // so the caller knows nothing was applied.
        boolean variableSet = true;
        // BR.viewmodel is the generated id of the "viewmodel" variable
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.login.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets the viewmodel bit under the lock, so a concurrent executeBindings either sees
            // it in its snapshot or leaves it set for the next pass.
            mDirtyFlags |= 0x2L;
        }
        // BR.viewmodel is the same viewmodel id checked in setVariable.
        notifyPropertyChanged(BR.viewmodel);
        // Schedules a later executeBindings call rather than updating the spinner now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other ID returns false, and the binding is not marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        // 0 means that the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the LiveData bit. Returning true tells the caller that the binding now
                    // has work pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewmodelShowProgressViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean safeUnboxViewmodelShowProgressGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        // Reads mViewmodel once into a local, so the whole pass uses one value even if
        // setViewmodel runs at the same time.
        com.solbetor.platform.ui.login.LoginViewModel viewmodel = mViewmodel;

        synchronized(this) {
            // Takes a snapshot and clears it under the lock. Bits set during this pass survive for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers the LiveData, viewmodel and invalidate bits. Any one of them triggers a
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showProgress()
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                // Runs even when viewmodelShowProgress is null. Passing null drops the previous
                // registration, so after setViewmodel(null) the old LiveData no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, viewmodelShowProgress);


                if (viewmodelShowProgress != null) {
                    // read viewmodel.showProgress().getValue()
                    viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress().getValue())
                safeUnboxViewmodelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
            // Records the chosen branch in the local copy: 0x10 when the spinner will be shown,
            // 0x8 when it will be hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewmodelShowProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress().getValue()) ? VISIBLE : GONE
            viewmodelShowProgressViewGONEViewVISIBLE = ((safeUnboxViewmodelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Skips the view when no relevant bit is set, so an empty pass leaves the spinner's
        // visibility unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loadingSpinnerLogin.setVisibility(viewmodelShowProgressViewGONEViewVISIBLE);
        }
    }
}
