/*
 * Connects the profile screen layout to a ProfileViewModel. It maps the layout's views into a
 * 13-slot array once, and binds four included sections through their own bind methods. It keeps
 * one view in sync: the loading spinner's visibility follows the view model's showProgress
 * LiveData. setViewmodel, onFieldChange and invalidateAll record changes as bits in mDirtyFlags
 * under the object's lock, and each asks for a rebind. executeBindings then takes and clears those
 * bits and applies them. The constructor ends with invalidateAll, so a first pass is requested
 * even before any view model is set.
 */
package com.solbetor.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class ProfileFragmentBindingImpl extends com.solbetor.platform.databinding.ProfileFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which fills slots 3 to 12. Slots 0
        // to 2 have no entry here and are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_header, 3);
        sViewsWithIds.put(R.id.profile_contact_information, 4);
        sViewsWithIds.put(R.id.profile_settings, 5);
        sViewsWithIds.put(R.id.profile_support, 6);
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.profile_header_loading_layout, 8);
        sViewsWithIds.put(R.id.profile_contact_information_loading_layout, 9);
        sViewsWithIds.put(R.id.profile_settings_loading_layout, 10);
        sViewsWithIds.put(R.id.profile_scroll_view, 11);
        sViewsWithIds.put(R.id.logout_button, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one past the highest index used (12, the logout button). A new
        // entry in the id table with a higher slot needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observed local fields. Its single slot, 0, is the
        // showProgress LiveData that executeBindings registers and onFieldChange handles. An
        // included section is bound only when its slot was filled; otherwise that field is null.
        super(bindingComponent, root, 1
            , (com.solbetor.platform.widgets.ActionBar) bindings[7]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[2]
            , (android.widget.Button) bindings[12]
            , bindings[4] != null ? ProfileContactInformationBinding.bind((android.view.View) bindings[4]) : null
            , (com.solbetor.platform.widgets.SkeletonLoader) bindings[9]
            , bindings[3] != null ? ProfileHeaderBinding.bind((android.view.View) bindings[3]) : null
            , (com.solbetor.platform.widgets.SkeletonLoader) bindings[8]
            , (android.widget.ScrollView) bindings[11]
            , bindings[5] != null ? ProfileSettingsBinding.bind((android.view.View) bindings[5]) : null
            , (com.solbetor.platform.widgets.SkeletonLoader) bindings[10]
            , bindings[6] != null ? ProfileSupportBinding.bind((android.view.View) bindings[6]) : null
            );
        // The tags of slots 0 to 2 are cleared once those views have been mapped into the array.
        this.loadingSpinnerProfile.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full refresh. It lies inside the 0x7 mask tested in
                // executeBindings, so the spinner is recomputed even if neither the view model nor
                // showProgress changed. Assigning instead of OR-ing drops the other bits, but 0x7
                // covers all three input flags anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports true until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the viewmodel variable ID. Any other ID returns false, meaning the variable does
        // not belong to this layout.
        if (BR.viewmodel == variableId) {
            // An object that is not a ProfileViewModel fails here with ClassCastException rather
            // than returning false.
            setViewmodel((com.solbetor.platform.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.solbetor.platform.ui.profile.ProfileViewModel Viewmodel) {
        // The field is written before the lock is taken. The bit set inside the lock is what makes
        // the next executeBindings reread the view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's viewmodel property are notified first, then a rebind is
        // requested so executeBindings runs again.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the showProgress LiveData registered in executeBindings, is handled.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<Boolean> ViewmodelShowProgress, int fieldId) {
        // fieldId 0 is taken as a change of the whole value and sets flag 0 (0x1). Returning true
        // reports that a rebind is needed.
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
        // Flags are copied and reset under the lock. A change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        com.solbetor.platform.ui.profile.ProfileViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<Boolean> viewmodelShowProgress = null;
        boolean viewmodelShowProgressGetValue = false;

        // Mask 0x7 means flags 0 to 2: showProgress changed, view model replaced, or full refresh.
        // Any one of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.showProgress
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                // Registering on every pass swaps observation to the current view model's LiveData
                // after a replacement. With a null view model, slot 0 is registered with null.
                updateLiveDataRegistration(0, viewmodelShowProgress);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue())
                viewmodelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgress != null ? viewmodelShowProgress.getValue() : null);

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelShowProgressGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowProgressViewVISIBLEViewGONE = ((viewmodelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a view model whose showProgress holds true gives View.VISIBLE. A null view
        // model, a null LiveData, or a LiveData holding null all unbox to false and give
        // View.GONE. The spinner is touched only when a bit in 0x7 was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingSpinnerProfile.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so pending work is reported from construction onward. The mapping
     * below gives the meaning of each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showProgress
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
