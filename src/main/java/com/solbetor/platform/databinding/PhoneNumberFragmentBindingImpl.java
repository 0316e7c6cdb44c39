/*
 * Concrete binding for phone_number_fragment. The constructor maps eleven views from the inflated
 * tree, hands ten of them to the superclass and keeps the root LinearLayout as mboundView0.
 * setViewmodel stores the model, sets bit 0x1, notifies BR.viewmodel and requests a rebind.
 * setVariable routes BR.viewmodel to setViewmodel. executeBindings takes and clears the dirty bits
 * under the instance lock and returns early when none were set.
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

public class PhoneNumberFragmentBindingImpl extends PhoneNumberFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids map to indexes 1 to 10 of the bindings array. Index 0 is the root, so
        // mapBindings needs 11 slots.
        sViewsWithIds.put(R.id.change_phone_action_bar, 1);
        sViewsWithIds.put(R.id.change_phone_number_layout, 2);
        sViewsWithIds.put(R.id.consent_check_box, 3);
        sViewsWithIds.put(R.id.consent_check_box_layout, 4);
        sViewsWithIds.put(R.id.consent_check_box_pre_text, 5);
        sViewsWithIds.put(R.id.consent_check_box_text, 6);
        sViewsWithIds.put(R.id.edit_phone_number_text, 7);
        sViewsWithIds.put(R.id.mobile_radio_button, 8);
        sViewsWithIds.put(R.id.other_radio_button, 9);
        sViewsWithIds.put(R.id.update_phone_number_button, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public PhoneNumberFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten views with id entries listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PhoneNumberFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since this binding registers no observable fields.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag has served its purpose once mapBindings has placed the view, so
        // it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, so a full invalidation, bit 0x2, stands in for any
            // earlier partial bits.
            mDirtyFlags = 0x2L;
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
            // The cast throws ClassCastException if variable is not a PhoneNumberViewModel. A null
            // variable passes through and clears the model.
            setViewmodel((com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding, which is itself Observable, learn of the new model before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps any flag set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.phonenumber.PhoneNumberViewModel vm = mViewmodel;
    }
}
