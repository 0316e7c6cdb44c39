/*
 * Concrete binding for notification_settings_fragment. mapBindings collects the root and eight
 * tagged views into a nine-slot array. Four of those slots hold roots of included layouts, and
 * each is wrapped by calling that included binding's bind. A required view missing from the
 * overdraft or text-commands layout therefore surfaces as the NullPointerException their bind
 * methods throw. setVariable sends the viewmodel variable to setViewModel, which sets a dirty bit
 * and schedules a rebind, and executeBindings consumes the flags under a lock.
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

public class NotificationSettingsFragmentBindingImpl extends NotificationSettingsFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow the parent constructor's parameter order. Slot 0 is the root.
        sViewsWithIds.put(R.id.alerts_recycler_view, 1);
        sViewsWithIds.put(R.id.notification_settings_action_bar, 2);
        sViewsWithIds.put(R.id.notification_settings_add_money, 3);
        sViewsWithIds.put(R.id.notification_settings_available_balance, 4);
        sViewsWithIds.put(R.id.notification_settings_odp, 5);
        sViewsWithIds.put(R.id.notification_settings_save_button, 6);
        sViewsWithIds.put(R.id.notification_settings_section_one_copy, 7);
        sViewsWithIds.put(R.id.notification_settings_text_commands, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public NotificationSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold the root plus eight ids. With no include table, each included layout
        // arrives as a plain view in its own slot and is wrapped in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NotificationSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included root is wrapped by its binding's bind only when the slot is non-null. An
        // empty slot passes null into that field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.solbetor.platform.util.ServeActionBar) bindings[2]
            , bindings[3] != null ? NotificationSettingsAddMoneyBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? NotificationSettingsAvailableBalanceBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? NotificationSettingsOdpBinding.bind((View) bindings[5]) : null
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , bindings[8] != null ? NotificationSettingsTextCommandsBinding.bind((View) bindings[8]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and setViewModel uses 0x1, so the two causes occupy separate
            // bits.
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
        // Any other variable id returns false, telling the caller this layout does not declare
        // that variable.
        if (BR.viewmodel == variableId) {
            setViewModel((com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel viewModel) {
        // The field is stored before the flag is set, so any rebind triggered next already sees
        // the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit while adding the view-model bit. Example: 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding for the viewmodel property.
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind batches work, so several setter calls made before the next frame lead to
        // one executeBindings.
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
            // Reading and zeroing happen together under the lock, so flags set during this pass
            // remain for the next one.
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.notificationsettings.NotificationSettingsViewModel vm = mViewModel;
    }
}
