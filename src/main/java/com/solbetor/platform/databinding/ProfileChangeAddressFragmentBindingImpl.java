/*
 * Binds profile_change_address_fragment, enabling the save button from the view model's
 * getEnableSaveButton LiveData. The constructor maps eight views, clears binding tags on the
 * button and the root, and calls invalidateAll. setViewModel, invalidateAll and LiveData changes
 * reported to onFieldChange set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes the flags, registers the LiveData in slot 0 and sets the button's
 * enabled state.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class ProfileChangeAddressFragmentBindingImpl extends ProfileChangeAddressFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_address2_edit_text, 2);
        sViewsWithIds.put(R.id.edit_address_city_text, 3);
        sViewsWithIds.put(R.id.edit_address_edit_text, 4);
        sViewsWithIds.put(R.id.edit_address_zip_code_text, 5);
        sViewsWithIds.put(R.id.profile_edit_address_action_bar, 6);
        // The save button has no id entry. It is found by its binding tag at index 1, while these
        // six views fill indexes 2 to 7.
        sViewsWithIds.put(R.id.spinner_state_widget, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ProfileChangeAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the save button at 1 and the six views with id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileChangeAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the LiveData. The arguments follow the superclass parameter
        // order, so the save button, bindings[1], is passed fourth.
        super(bindingComponent, root, 1
            , (com.solbetor.platform.widgets.ServeEditText) bindings[2]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[3]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[4]
            , (android.widget.Button) bindings[1]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[5]
            , (com.solbetor.platform.util.ServeActionBar) bindings[6]
            , (com.solbetor.platform.widgets.SpinnerWidget) bindings[7]
            );
        // The button's binding tag has done its job once mapBindings placed it, so it is cleared.
        this.editAddressSaveChangesButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is LiveData slot 0 and bit 0x2 is the view model. 0x4 sits above both and
            // marks a full rebind.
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
        if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException for a variable of any other type. Null clears the
            // model and so disables the button on the next pass.
            setViewModel((com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding as an Observable learn of the new model before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a registered LiveData changed: mark its bit so the next pass re-reads it
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps bits set during this pass, such as a
            // LiveData change, for the next pass.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.address.ProfileChangeAddressViewModel vm = mViewModel;
        androidx.lifecycle.LiveData<Boolean> value0 = vm != null ? vm.getEnableSaveButton() : null;
        // This swaps the observer onto the current model's LiveData. A replaced model no longer
        // affects the button, and null removes the observer.
        updateLiveDataRegistration(0, value0);
        // safeUnbox maps null to false, so a missing model, LiveData or value leaves the button
        // disabled. Only TRUE enables it.
        boolean on0 = ViewDataBinding.safeUnbox(value0 != null ? value0.getValue() : null);
        this.editAddressSaveChangesButton.setEnabled(on0);
    }
}
