/*
 * Drives the atm_finder_fragment screen from AtmFinderViewModel in two ways. Three LiveData values
 * are registered as observable slots 0 to 2: whether the primary section shows, whether the other
 * section shows, and the other section's description. A change to any of them sets dirty bit 0x2
 * and brings a new pass. The remaining titles, images, descriptions and button text are resource
 * ids read once per pass, so they refresh only when the view model is set again or invalidateAll
 * runs. Every pass snapshots and clears the flags under the lock before reading the model.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the primary and other ATM sections AtmFinderViewModel builds from the card type and the user's ATM networks. */
public class AtmFinderFragmentBindingImpl extends AtmFinderFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id lookups fill the last three slots, 10 to 12. The tagged views take slots 0 to 9, with
        // the primary ATM button at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 10);
        sViewsWithIds.put(R.id.atm_finder_disclaimer, 11);
        sViewsWithIds.put(R.id.other_atms_button, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AtmFinderFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12, all of which are used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AtmFinderFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots registered in executeBindings, ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (com.solbetor.platform.util.ServeActionBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The primary button's field belongs to the parent class, so its tag is cleared here
        // alongside the local views.
        this.primaryAtmButton.setTag(null);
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderViewModel viewmodel) {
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
        if (localFieldId < 3) {
            synchronized(this) {
                // Example: flags of 0 after a pass become 0x2. With a pending setViewmodel they
                // become 0x3. Either way the pass runs, because executeBindings only checks for
                // non-zero.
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
        com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderViewModel vm = mViewmodel;
        // Returns before touching any registration when no bit was set.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.isPrimaryAtm() : null;
            // Registering under id 0 swaps the observer to the current LiveData, and a null view
            // model passes null, which drops the old observation. The LiveData is only observed
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, live);
            Boolean v = live != null ? live.getValue() : null;
            // safeUnbox turns null into false, so a missing view model or a LiveData with no value
            // yet hides the section as GONE. Only TRUE shows it.
            mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(v) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.isOtherAtm() : null;
            updateLiveDataRegistration(1, live);
            Boolean v = live != null ? live.getValue() : null;
            mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(v) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getOtherAtmDescription() : null;
            updateLiveDataRegistration(2, live);
            String v = live != null ? live.getValue() : null;
            // The adapter compares before setting, so an unchanged description leaves the text
            // view alone, and null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, v);
        }
        // With no view model, these resource-backed views keep their previous content.
        if (vm != null) {
            // A getter result of 0 is skipped, leaving the view as it was, since 0 is not a valid
            // resource id. Each getter is called twice: once to test and once to apply.
            if (vm.getPrimaryAtmImage() != 0) mboundView3.setImageResource(vm.getPrimaryAtmImage());
            if (vm.getPrimaryAtmTitle() != 0) mboundView4.setText(vm.getPrimaryAtmTitle());
            if (vm.getPrimaryAtmDescription() != 0) mboundView5.setText(vm.getPrimaryAtmDescription());
            if (vm.getPrimaryAtmButtonText() != 0) primaryAtmButton.setText(vm.getPrimaryAtmButtonText());
            if (vm.getOtherAtmImage() != 0) mboundView7.setImageResource(vm.getOtherAtmImage());
            if (vm.getOtherAtmTitle() != 0) mboundView8.setText(vm.getOtherAtmTitle());
        }
    }
}
