/*
 * Concrete binding for profile_edit_emails_fragment. It locates four views by id under a
 * LinearLayout root, passes them to the abstract parent, and keeps a dirty-bit mask of pending
 * work. setViewmodel ORs in 0x1 and invalidateAll sets 0x2; both then request a rebind, and the
 * base class later calls executeBindings, which takes and clears the mask under the object lock.
 * No observable fields are tracked, so only those two calls create work.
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

public class ProfileEditEmailsFragmentBindingImpl extends ProfileEditEmailsFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for mapBindings. Slot 0 is reserved for the root, so for example
        // delete_email_button goes to bindings[1] and serve_action_bar to bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_email_button, 1);
        sViewsWithIds.put(R.id.edit_text_email, 2);
        sViewsWithIds.put(R.id.save_changes_button, 3);
        sViewsWithIds.put(R.id.serve_action_bar, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ProfileEditEmailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProfileEditEmailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields and casts each slot to the type the parent expects. A
        // layout that changes a view's type breaks these casts at runtime.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.solbetor.platform.util.ServeActionBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's plain tag once mapping is done, before setRootTag stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind so a pass runs even before a view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask rather than OR-ing into it, so right after construction it is
            // 0x2; setting the view model then gives 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports any bit set since executeBindings last cleared the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewmodel is accepted; other ids return false. A wrong object type fails the
        // cast, while null is stored as a cleared view model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.profile.email.EditEmailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.profile.email.EditEmailsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Bit 0x1 is set under the lock shared with executeBindings, so it cannot be lost
            // between that method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable viewmodel property, then schedules the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing in one locked step means any change arriving after it starts a fresh
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Returns early when no bit was set since the previous pass.
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.email.EditEmailsViewModel vm = mViewmodel;
    }
}
