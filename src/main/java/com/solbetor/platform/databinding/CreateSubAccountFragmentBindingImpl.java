package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.R;

/** Shows the three address lines CreateSubAccountViewModel builds from the user's profile. */
public class CreateSubAccountFragmentBindingImpl extends CreateSubAccountFragmentBinding {
    /**
     * Slots 1 to 3 belong to the address lines, which mapBindings locates without an id entry, so
     * the id-based views start at 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_address_edit_button, 4);
        sViewsWithIds.put(R.id.create_subaccount_action_bar, 5);
        sViewsWithIds.put(R.id.edit_address_save_changes_button, 6);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public CreateSubAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CreateSubAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves the observer slots 0 to 3 that executeBindings
        // registers; the casts take slots 4 and 5 first because the parent lists its arguments in
        // field order.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (com.solbetor.platform.util.ServeActionBar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            );
        // Clears the tags that let mapBindings find these views, leaving their tags empty for the
        // app.
        this.currentAddressLine1.setTag(null);
        this.currentAddressLine2.setTag(null);
        this.currentAddressLine3.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // The id is compared as the literal 5, and setViewModel notifies with that same 5, so the
        // two must stay in step.
        if (5 == variableId) {
            setViewModel((com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 means a new view model; it is ORed so a pending 0x2 from a LiveData change
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the viewModel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 4) {
            // Bit 0x2 means observed data changed; executeBindings treats it the same as 0x1 and
            // rereads every source.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel vm = mViewModel;
        // Returns when no bit is set, e.g. after a pass with no change since.
        if (dirtyFlags == 0) return;
        {
            // With a null view model the source is null, so the slot is registered with null,
            // which drops any earlier observation, and the line's text is set to null.
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getAddressLine1() : null;
            // Registering in slot 0 makes a later change on this LiveData reach onFieldChange with
            // id 0.
            updateLiveDataRegistration(0, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(currentAddressLine1, v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getAddressLine2() : null;
            updateLiveDataRegistration(1, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(currentAddressLine2, v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getShowAddressLine2() : null;
            updateLiveDataRegistration(2, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            currentAddressLine2.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getAddressLine3() : null;
            // Slot 3 is the last of the four that onFieldChange accepts; a fifth source would need
            // a larger local field count in the constructor.
            updateLiveDataRegistration(3, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(currentAddressLine3, v);
        }
    }
}
