/*
 * Concrete binding for notification_settings_alert that finds its tagged views once and hands them
 * to the parent constructor. mapBindings walks the root into a 10-slot array and uses
 * sViewsWithIds to place each view that has an id at a fixed slot. Slot 0 holds the root
 * LinearLayout. No variables or observable fields exist, so setVariable and onFieldChange reject
 * every call and executeBindings only clears the dirty flags.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

public class NotificationSettingsAlertBindingImpl extends NotificationSettingsAlertBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, 1 through 9. Slot 0 is reserved for the root, so the
        // array given to mapBindings needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_settings_alert_account_name, 1);
        sViewsWithIds.put(R.id.notification_settings_alert_email_checkBox, 2);
        sViewsWithIds.put(R.id.notification_settings_alert_end_divider, 3);
        sViewsWithIds.put(R.id.notification_settings_alert_limit_layout, 4);
        sViewsWithIds.put(R.id.notification_settings_alert_limit_text, 5);
        sViewsWithIds.put(R.id.notification_settings_alert_subtitle, 6);
        sViewsWithIds.put(R.id.notification_settings_alert_text_checkBox, 7);
        sViewsWithIds.put(R.id.notification_settings_alert_text_layout, 8);
        sViewsWithIds.put(R.id.notification_settings_section_two_divider, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public NotificationSettingsAlertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, the root plus the nine mapped ids. null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NotificationSettingsAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. Each cast assumes the view in that slot has that class, so a
        // different view class in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[2]
            , (View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root through its tag. The tag is cleared here, and setRootTag next
        // stores this binding on the root so the library can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a first executeBindings pass happens
        // even though nothing is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the flag for a full rebind. No variable here uses any other bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
            // The flags are read and zeroed under the same lock, so a flag set while binding runs
            // is kept for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
    }
}
