/*
 * Binds money_in_fragment, a ScrollView with nine MoneyInItemView rows, and sets each row VISIBLE
 * or GONE from one boolean check on MoneyInViewModel. Only setViewmodel, setVariable and
 * invalidateAll mark the binding dirty. Nothing is observed, so when the view model's answers
 * change, the rows keep their old visibility until one of those is called again.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows each money-in row as the session user's features say (MoneyInViewModel.should* checks, read on each rebind). */
public class MoneyInFragmentBindingImpl extends MoneyInFragmentBinding {
    /**
     * Left empty: no view here has a mapped ID, so every view is found through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Rows 1 to 9 match, in order, the nine checks in executeBindings; for example, mboundView6
     * follows shouldShowRequestMoney.
     */
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView1;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView2;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView3;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView4;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView5;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView6;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView7;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView8;
    @NonNull
    private final com.solbetor.platform.ui.money.moneyin.MoneyInItemView mboundView9;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public MoneyInFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the ScrollView at 0 and the nine rows at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private MoneyInFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: no LiveData or observable is registered.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Each view's binding tag is cleared once the view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag records this binding on the root before invalidateAll requests the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes the next executeBindings run all nine checks.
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
        // Only BR.viewmodel is accepted; the cast throws ClassCastException if the object is not a
        // MoneyInViewModel.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyin.MoneyInViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyin.MoneyInViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the bindable viewmodel property hear of the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no field is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.MoneyInViewModel vm = mViewmodel;
        // A pass runs only when something marked the binding dirty; the view model is read before
        // this test but used only after it.
        if (dirtyFlags == 0) return;
        // With no view model, no visibility is set at all, so each row keeps what the layout or an
        // earlier pass gave it rather than being hidden.
        if (vm != null) {
            // Each check is called on every pass, in order from row 1 to row 9; true gives VISIBLE
            // and false gives GONE. For example, shouldShowDirectDeposit returning false sets row
            // 1 to GONE, so it takes no space.
            mboundView1.setVisibility(vm.shouldShowDirectDeposit() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView2.setVisibility(vm.shouldShowMobileCheckCapture() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView3.setVisibility(vm.shouldEnableMainAccountMoneyTransfer() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView4.setVisibility(vm.shouldShowCashReloadLocations() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView5.setVisibility(vm.shouldEnableBarcodeReload() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView6.setVisibility(vm.shouldShowRequestMoney() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView7.setVisibility(vm.shouldEnabledAddFromCreditCard() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView8.setVisibility(vm.shouldEnableAddFromDebit() ? android.view.View.VISIBLE : android.view.View.GONE);
            mboundView9.setVisibility(vm.shouldIsGrandfatheredAccount() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
