/*
 * Drives the title, description and progress views of the forgot-credentials screen from three
 * ForgotCredentialsViewModel LiveData values. mDirtyFlags uses one bit per LiveData slot (0x1,
 * 0x2, 0x4), 0x8 for a new viewModel and 0x10 for invalidateAll. Each of these paths sets its bit
 * and requests a rebind. executeBindings clears every bit and then always rereads all three
 * values, whichever bits were set. It registers each value in a fixed slot so a change calls
 * onFieldChange.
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

public class ForgotCredentialsFragmentBindingImpl extends ForgotCredentialsFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only views take indices 4 to 7, after the root at 0 and the three expression
        // views at 1 to 3.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.edit_text_cardnumber, 5);
        sViewsWithIds.put(R.id.edit_text_cvv, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }
    /**
     * 0x1f is all five bits, so nothing counts as up to date before the first pass.
     */
    private long mDirtyFlags = 0x1fL;

    public ForgotCredentialsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotCredentialsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0 to 2 for the title, description and progress LiveData.
        super(bindingComponent, root, 3
            , (com.solbetor.platform.util.ServeActionBar) bindings[4]
            , (android.widget.Button) bindings[7]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[5]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        // Index 0 and 1 of mBound must be TextViews, since executeBindings casts them; index 2 can
        // be any View because only its visibility is set.
        this.mBound = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3]};
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Declared after the constructor but assigned in it; being final, it never changes after
     * construction.
     */
    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        // Returns false for every id, so the viewModel reaches this binding only through
        // setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Shifting by the slot id gives that slot its own bit; slot 2 sets 0x4, for example.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before reading means a change during the pass leaves a new bit set and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsViewModel vm = mViewModel;
        // A null viewModel yields null values, so both texts are cleared and the progress view is
        // set to GONE.
        LiveData<String> ld0 = vm != null ? vm.getTitle() : null;
        updateLiveDataRegistration(0, ld0);
        String v0 = ld0 != null ? ld0.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) mBound[0], v0);
        LiveData<String> ld1 = vm != null ? vm.getDescription() : null;
        updateLiveDataRegistration(1, ld1);
        String v1 = ld1 != null ? ld1.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) mBound[1], v1);
        LiveData<Boolean> ld2 = vm != null ? vm.getShowProgress() : null;
        updateLiveDataRegistration(2, ld2);
        Boolean v2 = ld2 != null ? ld2.getValue() : null;
        // Only an explicit true shows the progress view; false or null hides it and frees its
        // space.
        mBound[2].setVisibility(Boolean.TRUE.equals(v2) ? View.VISIBLE : View.GONE);
    }
}
