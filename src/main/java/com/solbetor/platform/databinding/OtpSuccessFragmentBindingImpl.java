/*
 * Binds the otp_success_fragment layout. The constructor maps the inflated views into an array,
 * keeps the one view whose visibility is bound, and schedules a first pass. executeBindings reads
 * the view model's getShowProgress LiveData and registers it in local field slot 0, so its changes
 * reach onFieldChange. It shows that view only when the value is TRUE. setViewmodel and
 * onFieldChange set bits in mDirtyFlags under the instance lock before a rebind runs.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.solbetor.platform.R;

public class OtpSuccessFragmentBindingImpl extends OtpSuccessFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button has an id entry. It lands at index 2 of the bindings array, the slot
        // cast and passed to the superclass constructor.
        sViewsWithIds.put(R.id.back_to_home_button, 2);
    }
    private long mDirtyFlags = 0x7L;

    public OtpSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root at 0, the untagged bound view at 1 and the
        // button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OtpSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, taken by the LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // bindings[1] becomes mBound[0], the view whose visibility executeBindings sets.
        this.mBound = new View[] {(View) bindings[1]};
        setRootTag(root);
        invalidateAll();
    }

    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits rather than ORing them, so hasPendingBindings reports
            // true until executeBindings clears the flags.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.otp.OtpVerificationSuccessViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // For slot 0, the LiveData from getShowProgress, this sets bit 0x1. Returning true
            // tells the base class that a rebind is needed.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the model is read. A change that arrives during this pass
            // sets them again and so triggers another pass.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.otp.OtpVerificationSuccessViewModel vm = mViewmodel;
        LiveData<Boolean> ld0 = vm != null ? vm.getShowProgress() : null;
        // This swaps any observer on a previous LiveData for one on ld0, or drops it when ld0 is
        // null.
        updateLiveDataRegistration(0, ld0);
        Boolean v0 = ld0 != null ? ld0.getValue() : null;
        // A null model, a null LiveData, or a value of null or false gives GONE. Only TRUE gives
        // VISIBLE.
        mBound[0].setVisibility(Boolean.TRUE.equals(v0) ? View.VISIBLE : View.GONE);
    }
}
