/*
 * Connects the change_password_fragment layout to its views and its ChangePasswordViewModel. A
 * static table turns eleven view ids into slots 1 to 11 of the array that mapBindings fills, with
 * slot 0 holding the root LinearLayout, and the constructor casts each slot to the field type its
 * parent expects. setViewmodel and invalidateAll set bits in a flag word and request a rebind.
 * executeBindings takes and clears that word under the lock and stops early when no bit is set.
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

/**
 * Keeps its pending-work state in mDirtyFlags, guarded by this object's monitor, which
 * invalidateAll, hasPendingBindings, setViewmodel and executeBindings all lock.
 */
public class ChangePasswordFragmentBindingImpl extends ChangePasswordFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array and must match the index the
        // constructor casts, e.g. the current password field sits at 7 in both places.
        sViewsWithIds.put(R.id.atleast_char_validation_text_view, 1);
        sViewsWithIds.put(R.id.atleast_lowercase_validation_text_view, 2);
        sViewsWithIds.put(R.id.atleast_number_validation_text_view, 3);
        sViewsWithIds.put(R.id.atleast_uppercase_validation_text_view, 4);
        sViewsWithIds.put(R.id.change_password_action_bar, 5);
        sViewsWithIds.put(R.id.confirm_new_password_edit_text, 6);
        sViewsWithIds.put(R.id.current_password_edit_text, 7);
        sViewsWithIds.put(R.id.new_password_edit_text, 8);
        sViewsWithIds.put(R.id.new_password_rule_container, 9);
        sViewsWithIds.put(R.id.no_symbol_validation_text_view, 10);
        sViewsWithIds.put(R.id.update_password_button, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ChangePasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ChangePasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbetor.platform.widgets.FieldValidator) bindings[1]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[2]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[3]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[4]
            , (com.solbetor.platform.util.ServeActionBar) bindings[5]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[6]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[7]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // The root LinearLayout has no id entry and no public field, so it is kept here privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by this one until the next
            // pass clears it.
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
            setViewmodel((com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // ORs so that bits already set stay set; the field is written before the flag, so the
            // next pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewmodel property changed, before the rebind
        // is queued.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Returns here when the flags were already 0, e.g. on a second call right after a full
        // pass.
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel vm = mViewmodel;
    }
}
