/*
 * Binds item_dashboard_account by finding its five views by ID and passing them to the superclass.
 * With no variables and no observed fields, executeBindings only resets the dirty flags. The
 * constructor maps the views, clears the root's binding tag, stores itself on the root and calls
 * invalidateAll to ask for a first pass.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.R;

/** Binds the item_dashboard_account layout. */
public class ItemDashboardAccountBindingImpl extends ItemDashboardAccountBinding {
    /**
     * ID to slot: the array from mapBindings holds the root at 0 and these views at 1 to 5, which
     * the private constructor casts in that order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_balance_text_view, 1);
        sViewsWithIds.put(R.id.account_name_text_view, 2);
        sViewsWithIds.put(R.id.account_type_text_view, 3);
        sViewsWithIds.put(R.id.add_money_view, 4);
        sViewsWithIds.put(R.id.redeem_money_view, 5);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ItemDashboardAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the number of mapped IDs because slot 0 holds the
        // root; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemDashboardAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // The root's tag was cleared just before, and setRootTag now records this binding on it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag marks a pass as pending; requestRebind then schedules that pass
            // instead of running it at once.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings clears the flags to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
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
