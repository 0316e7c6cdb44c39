/*
 * Concrete binding for the card activation layout. mapBindings fills five slots, the base class
 * gets slots 1–4, and the root is untagged, registered and scheduled for a first pass. The
 * viewModel is matched by the numeric variable id 5 both in setVariable and when notifying
 * listeners, so the two must stay equal. Setting it marks bit 0x1 and requests a rebind, while
 * executeBindings only takes and clears the flags.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.R;

/** Binds the activate_card_fragment layout. */
public class ActivateCardFragmentBindingImpl extends ActivateCardFragmentBinding {
    /**
     * Slots 1–4 here must match the casts in the private constructor; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activate_card_action_bar, 1);
        sViewsWithIds.put(R.id.activate_card_button, 2);
        sViewsWithIds.put(R.id.activate_card_card_input, 3);
        sViewsWithIds.put(R.id.activate_card_cvv_input, 4);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ActivateCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivateCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[3]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[4]
            );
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
        // Any other id returns false so the caller knows this binding has no such variable. An
        // object of another type passed with id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((com.solbetor.platform.ui.activatecard.ActivateCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.activatecard.ActivateCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
    }
}
