/*
 * Shows the title and subtitle of the forgot-credentials success screen from two
 * ForgotCredentialsSuccessViewModel LiveData values. mDirtyFlags uses bits 0x1 and 0x2 for the two
 * LiveData slots, 0x4 for a new viewModel and 0x8 for invalidateAll. Any of them requests a
 * rebind. executeBindings clears them all and rereads both values, registering each in its slot so
 * that later changes call onFieldChange.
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

public class ForgotCredentialsSuccessFragmentBindingImpl extends ForgotCredentialsSuccessFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The button is the only id-only view and takes index 3, after the root at 0 and the two
        // expression TextViews at 1 and 2.
        sViewsWithIds.put(R.id.forgot_credentials_back_to_login_button, 3);
    }
    /**
     * 0xf covers all four bits, so the first pass is always pending.
     */
    private long mDirtyFlags = 0xfL;

    public ForgotCredentialsSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ForgotCredentialsSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the title and subtitle LiveData.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // Both entries are cast to TextView in executeBindings, so these layout views must be
        // TextViews.
        this.mBound = new View[] {(View) bindings[1], (View) bindings[2]};
        setRootTag(root);
        invalidateAll();
    }

    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // Returns false for every id, so the viewModel is supplied only through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // The slot id selects the bit: slot 1, the subtitle, sets 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change that lands mid-pass sets a bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessViewModel vm = mViewModel;
        // With no viewModel both LiveData references are null, which clears both texts and drops
        // the old observers.
        LiveData<String> ld0 = vm != null ? vm.getTitle() : null;
        updateLiveDataRegistration(0, ld0);
        String v0 = ld0 != null ? ld0.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) mBound[0], v0);
        LiveData<String> ld1 = vm != null ? vm.getSubTitle() : null;
        updateLiveDataRegistration(1, ld1);
        String v1 = ld1 != null ? ld1.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) mBound[1], v1);
    }
}
