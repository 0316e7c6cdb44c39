/*
 * Enables or disables the add-goals button from the viewmodel's enableAddGoalsButton LiveData.
 * setViewmodel and LiveData changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the flags under this object's lock, re-registers the LiveData
 * from the current viewmodel and applies its value to the button. The three other views are only
 * looked up, so the fragment can handle them directly.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Enables the add-goal button as the user's features allow. */
public class GoalsFragmentBindingImpl extends GoalsFragmentBinding {
    /**
     * Slots for views without binding expressions; the add button, slot 1, is found by its binding
     * tag instead of by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goals_divider, 2);
        sViewsWithIds.put(R.id.no_goals_image, 3);
        sViewsWithIds.put(R.id.no_goals_text, 4);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public GoalsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills an array of five: slot 0 the root, 1 the add button, 2 the divider, 3 the image
        // and 4 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private GoalsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the one LiveData registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Removes the binding tags used during lookup; setRootTag then lets the binding be found
        // from its root view.
        this.addGoalsButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass at once, so the button starts disabled until the viewmodel says
        // otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces earlier bits; any nonzero value makes the next executeBindings do its full
            // pass.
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
        if (BR.viewmodel == variableId) {
            // A variable of the wrong type throws ClassCastException; null clears the viewmodel.
            setViewmodel((com.solbetor.platform.ui.dashboard.goals.GoalsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.goals.GoalsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.viewmodel are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 1) {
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
            // Taking and clearing the flags together keeps a bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.goals.GoalsViewModel vm = mViewmodel;
        // With only one expression, any set bit means re-reading the whole thing.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getEnableAddGoalsButton() : null;
            // A new LiveData, or null, replaces the earlier observation, so an old viewmodel no
            // longer toggles the button; updates need a lifecycle owner on the binding.
            updateLiveDataRegistration(0, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // Null or false both disable the button; for example, with no viewmodel the button
            // stays disabled.
            addGoalsButton.setEnabled(Boolean.TRUE.equals(v));
        }
    }
}
