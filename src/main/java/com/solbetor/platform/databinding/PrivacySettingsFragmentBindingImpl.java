/*
 * Binds privacy_settings_fragment, keeping the selector check box in step with the view model's
 * getOptInData LiveData. The constructor maps four views, clears their binding tags and calls
 * invalidateAll. setViewModel, invalidateAll and LiveData changes reported to onFieldChange all
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes the flags, registers
 * the LiveData in slot 0 and sets the check box from its value.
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

public class PrivacySettingsFragmentBindingImpl extends PrivacySettingsFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The selector has no id entry. mapBindings finds it by its binding tag at index 1, while
        // these two views sit at indexes 2 and 3.
        sViewsWithIds.put(R.id.privacy_settings_action_bar, 2);
        sViewsWithIds.put(R.id.privacy_settings_os_selector_text, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public PrivacySettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the selector at 1 and the two views with id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PrivacySettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the LiveData. The arguments follow the superclass parameter
        // order, not the array index, so the selector is bindings[1] even though the action bar
        // comes first.
        super(bindingComponent, root, 1
            , (com.solbetor.platform.util.ServeActionBar) bindings[2]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.privacySettingsOsSelector.setTag(null);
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
            // The cast throws ClassCastException for a variable of any other type. Null passes
            // through and clears the model.
            setViewModel((com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel vm = mViewModel;
        androidx.lifecycle.LiveData<Boolean> value0 = vm != null ? vm.getOptInData() : null;
        // This swaps the observer to the current LiveData, so a replaced view model stops driving
        // the check box. A null value removes the observer.
        updateLiveDataRegistration(0, value0);
        // safeUnbox turns null into false, so a missing model, LiveData or value leaves the box
        // unchecked. A value of TRUE checks it.
        boolean on0 = ViewDataBinding.safeUnbox(value0 != null ? value0.getValue() : null);
        this.privacySettingsOsSelector.setChecked(on0);
    }
}
