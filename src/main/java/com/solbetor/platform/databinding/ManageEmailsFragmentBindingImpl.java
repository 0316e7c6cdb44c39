/*
 * Implements the manage-emails binding and keeps the loading spinner in step with the view model.
 * The spinner is shown while showProgress holds true and hidden otherwise. The constructor maps
 * the layout's views into an array, hands them to the parent constructor and schedules a first
 * pass. Three bits in mDirtyFlags record why a rebind is due: invalidateAll, setViewmodel and a
 * LiveData change set them. executeBindings consumes those bits, re-registers the LiveData and
 * sets the spinner's visibility.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.solbetor.platform.BR;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.profile.email.ManageEmailsViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;
import com.solbetor.platform.widgets.ServeEditText;

public class ManageEmailsFragmentBindingImpl extends ManageEmailsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the loading
        // spinner, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serveActionBar, 2);
        sViewsWithIds.put(R.id.edit_text_email, 3);
        sViewsWithIds.put(com.incomm.spendwell.R.id.other_email_section, 4);
        sViewsWithIds.put(com.incomm.spendwell.R.id.other_email_container, 5);
        sViewsWithIds.put(R.id.edit_text_new_email, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.add_email_button, 8);
        sViewsWithIds.put(com.incomm.spendwell.R.id.save_changes_button, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * The 10 is the number of slots mapBindings fills, one for each index from 0 to 9.
     */
    public ManageEmailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ManageEmailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single LiveData registered at index
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (Button) bindings[8]
            , (ServeEditText) bindings[3]
            , (ServeEditText) bindings[6]
            , (CircularLoadingSpinner) bindings[1]
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (Button) bindings[9]
            , (ServeActionBar) bindings[2]
            );
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads the view model and sets the
        // spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because any bit inside 0x7 makes
                // executeBindings recompute everything.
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
        boolean variableSet = true;
        // 4: id of the "viewmodel" variable
        if (BR.viewmodel == variableId) {
            setViewmodel((ManageEmailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ManageEmailsViewModel Viewmodel) {
        // The field is written before the flag is raised, so a pass started by requestRebind reads
        // the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR.viewmodel is the id of the "viewmodel" variable, as in setVariable.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Runs when the LiveData registered at slot 0 reports a change. Returning true tells the base
     * class to rebind.
     */
    private boolean onChangeViewmodelShowProgress(MutableLiveData<Boolean> ViewmodelShowProgress, int fieldId) {
        // 0: the whole observable changed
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
            // Takes and clears the flags under the lock, so bits raised while this pass runs are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = false;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewmodelShowProgress1 = null;
        Boolean viewmodelShowProgressGetValue = null;
        ManageEmailsViewModel viewmodel = mViewmodel;

        // Mask 0x7 covers the LiveData change (0x1), a new view model (0x2) and invalidateAll
        // (0x4); each of them leads to the same full recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showProgress
                    viewmodelShowProgress1 = viewmodel.getShowProgress();
                }
                // Registering on every pass moves the observer to the current LiveData. Passing
                // null when there is no view model drops the old registration.
                updateLiveDataRegistration(0, viewmodelShowProgress1);


                if (viewmodelShowProgress1 != null) {
                    // read viewmodel.showProgress.getValue()
                    viewmodelShowProgressGetValue = viewmodelShowProgress1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewmodelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingSpinner.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
