/*
 * Maps FeeSummaryViewModel LiveData onto four views: the visibility of the statement-period
 * container, the period text, and the two fee amounts shown as US-dollar currency. Setting the
 * viewmodel or a change in any observed LiveData sets a dirty bit and requests a rebind.
 * executeBindings then clears the bits and, if any were set, rereads all four values. It
 * re-registers each one in its own observer slot, 0 to 3, so later changes call onFieldChange. Two
 * slots observe the same fee LiveData, each feeding one amount.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the fee amounts and the statement period from FeeSummaryViewModel. */
public class FeeSummaryFragmentBindingImpl extends FeeSummaryFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id alone get the trailing array indices 5 and 6, after the root at 0 and
        // the expression views at 1 to 4.
        sViewsWithIds.put(R.id.fees_have_questions_text_view, 5);
        sViewsWithIds.put(R.id.serve_action_bar, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public FeeSummaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover the root, the four expression views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FeeSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observer slots 0 to 3, one per LiveData registration in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (com.solbetor.platform.util.ServeActionBar) bindings[6]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the viewmodel bit is set; any nonzero value makes executeBindings run its full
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
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 4) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.accounts.settings.cards.FeeSummaryViewModel vm = mViewmodel;
        // An early return keeps a pass with nothing dirty from touching the views or their
        // observers.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getStatementPeriodContainerVisibility() : null;
            updateLiveDataRegistration(0, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // Only an explicit true shows the container; false or a null value or viewmodel sets
            // GONE, so the container also takes no layout space.
            mboundView1.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getStatementPeriodText() : null;
            updateLiveDataRegistration(1, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, v);
        }
        {
            // A null Fee clears the text rather than showing a zero amount.
            androidx.lifecycle.LiveData<com.solbetor.platform.models.Fee> live = vm != null ? vm.getFee() : null;
            updateLiveDataRegistration(2, live);
            com.solbetor.platform.models.Fee v = live != null ? live.getValue() : null;
            // Locale.US fixes the symbol and grouping whatever the device locale, so an amount of
            // 1234.5 displays as $1,234.50.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, v != null ? java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(v.getStatementPeriodFeeAmount()) : null);
        }
        {
            androidx.lifecycle.LiveData<com.solbetor.platform.models.Fee> live = vm != null ? vm.getFee() : null;
            updateLiveDataRegistration(3, live);
            com.solbetor.platform.models.Fee v = live != null ? live.getValue() : null;
            // Same formatting as the period fee, applied to the year-to-date amount; for example
            // 0.75 displays as $0.75.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, v != null ? java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(v.getStatementYearToDateFeeAmount()) : null);
        }
    }
}
