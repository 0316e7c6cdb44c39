/*
 * Binds a money-out screen layout to a MoneyOutViewModel, showing or hiding eleven MoneyInItemView
 * rows by asking the view model one boolean question per row. The constructor maps the inflated
 * tree into thirteen slots, clears the binding tags and calls invalidateAll, so a first pass runs
 * even before any view model is set. setViewmodel and invalidateAll only mark bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, then reads the view model and applies every row's visibility. With no view
 * model set, every row ends up GONE.
 */
package com.solbetor.platform.databinding;

import com.solbetor.platform.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoneyOutFragmentBindingImpl extends MoneyOutFragmentBinding  {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with the bindings-array slot each one
     * goes into.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The action bar is found by its id and placed in slot 12, the slot the constructor casts
        // to ActionBar.
        sViewsWithIds.put(com.solbetor.platform.R.id.action_bar, 12);
    }

    /**
     * The root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MoneyOutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns an array of 13 entries, indexes 0 to
        // 12. Slot 0 is the root, 1 to 11 are the tagged item views, and 12 is the action bar
        // named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MoneyOutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. Each cast throws ClassCastException if its slot
        // holds a view of another type.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.widgets.ActionBar) bindings[12]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[3]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[4]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[5]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[1]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[7]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[2]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[10]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[6]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[11]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[8]
            , (com.solbetor.platform.ui.money.moneyin.MoneyInItemView) bindings[9]
            );
        // Clearing the binding tags once mapping is done leaves each view's tag free for other
        // use.
        this.atmFinderItem.setTag(null);
        this.billPayItem.setTag(null);
        this.bluebirdWalmartItem.setTag(null);
        this.cashRiaItem.setTag(null);
        // Slot 0 is the root view, and the cast throws if the layout's root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendMoneyItem.setTag(null);
        this.serveCashRiaItem.setTag(null);
        this.serveTransferToBankItem.setTag(null);
        this.serveWalmartItem.setTag(null);
        this.spendwellOdpItem.setTag(null);
        this.transferOutOfMainItem.setTag(null);
        this.transferToBankItem.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Schedules the first pass; without it the rows would keep the visibility written in the
        // layout until setViewmodel is called.
        invalidateAll();
    }

    /**
     * Assigning 0x2 replaces any bits already set. This is harmless because executeBindings treats
     * bit 0x1 and bit 0x2 alike through its 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run before the next frame instead of running it now.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones value the field starts with.
     * It returns false only after executeBindings has cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewmodel is the only variable id handled here, the same id passed to notifyPropertyChanged, and
        // any other id returns false. A value of another type throws ClassCastException at the
        // cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.moneyout.MoneyOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is accepted, and the next pass then hides all eleven rows.
     */
    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.moneyout.MoneyOutViewModel Viewmodel) {
        // The field is written before the lock is taken, but bit 0x1 is set afterwards either way,
        // so a pass that starts after this call sees the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the viewmodel variable changed, before
        // the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Always false: with zero observable fields passed to the base constructor, no field change
     * can call for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The dirty bits are copied and cleared inside one lock. A setViewmodel or invalidateAll
        // that arrives during this pass therefore sets fresh bits and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every query below is asked of the same view model even if
        // setViewmodel runs meanwhile.
        com.solbetor.platform.ui.moneyout.MoneyOutViewModel viewmodel = mViewmodel;
        // Each boolean stays false when the view model is null, which turns its row GONE below.
        boolean viewmodelShouldShowSendMoney = false;
        boolean viewmodelShouldShowBillPay = false;
        boolean viewmodelShouldShowServeCashRia = false;
        boolean viewmodelShouldShowTransferOutOfMain = false;
        boolean viewmodelShouldShowServeWalmart = false;
        boolean viewmodelShouldShowTransferToBank = false;
        boolean viewmodelShouldShowBluebirdCashRia = false;
        boolean viewmodelShouldShowTransferToBankServe = false;
        boolean viewmodelShouldShowBluebirdWalmart = false;
        boolean viewmodelShouldShowOdpSpendwell = false;
        boolean viewmodelShouldShowAtmFinder = false;
        // These hold View.VISIBLE or View.GONE. The start value 0 is never written to a view,
        // because the block that applies them runs under the same 0x3 test as the block that picks
        // them.
        int atmFinderItemandroidVisiblePicked = 0;
        int billPayItemandroidVisiblePicked = 0;
        int bluebirdWalmartItemandroidVisiblePicked = 0;
        int cashRiaItemandroidVisiblePicked = 0;
        int sendMoneyItemandroidVisiblePicked = 0;
        int serveCashRiaItemandroidVisiblePicked = 0;
        int serveTransferToBankItemandroidVisiblePicked = 0;
        int serveWalmartItemandroidVisiblePicked = 0;
        int spendwellOdpItemandroidVisiblePicked = 0;
        int transferOutOfMainItemandroidVisiblePicked = 0;
        int transferToBankItemandroidVisiblePicked = 0;

        // Bits 0x1 (view model set) and 0x2 (full rebind) are the only inputs, and either one
        // makes every query run again and every row update.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each of the eleven queries runs once per pass, and nothing here keeps its result
                // between passes.
                if (viewmodel != null) {
                    viewmodelShouldShowSendMoney = viewmodel.shouldShowSendMoney();
                    viewmodelShouldShowBillPay = viewmodel.shouldShowBillPay();
                    viewmodelShouldShowServeCashRia = viewmodel.shouldShowServeCashRia();
                    viewmodelShouldShowTransferOutOfMain = viewmodel.shouldShowTransferOutOfMain();
                    viewmodelShouldShowServeWalmart = viewmodel.shouldShowServeWalmart();
                    viewmodelShouldShowTransferToBank = viewmodel.shouldShowTransferToBank();
                    viewmodelShouldShowBluebirdCashRia = viewmodel.shouldShowBluebirdCashRia();
                    viewmodelShouldShowTransferToBankServe = viewmodel.shouldShowTransferToBankServe();
                    viewmodelShouldShowBluebirdWalmart = viewmodel.shouldShowBluebirdWalmart();
                    viewmodelShouldShowOdpSpendwell = viewmodel.shouldShowOdpSpendwell();
                    viewmodelShouldShowAtmFinder = viewmodel.shouldShowAtmFinder();
                }
            // Each boolean sets one bit of a pair in the local copy to record which branch it
            // took, for example 0x800000 when shouldShowSendMoney is true and 0x400000 when it is
            // false. Only the local copy changes, and the apply step below tests bits 0x3 alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowSendMoney) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowBillPay) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowServeCashRia) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowTransferOutOfMain) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowServeWalmart) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowTransferToBank) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowBluebirdCashRia) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowTransferToBankServe) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowBluebirdWalmart) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowOdpSpendwell) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewmodelShouldShowAtmFinder) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Each row maps true to VISIBLE and false to GONE, so a hidden row takes no space
                // in the LinearLayout. For example, shouldShowSendMoney false gives GONE (8) for
                // sendMoneyItem.
                sendMoneyItemandroidVisiblePicked = ((viewmodelShouldShowSendMoney) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                billPayItemandroidVisiblePicked = ((viewmodelShouldShowBillPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                serveCashRiaItemandroidVisiblePicked = ((viewmodelShouldShowServeCashRia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                transferOutOfMainItemandroidVisiblePicked = ((viewmodelShouldShowTransferOutOfMain) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                serveWalmartItemandroidVisiblePicked = ((viewmodelShouldShowServeWalmart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                transferToBankItemandroidVisiblePicked = ((viewmodelShouldShowTransferToBank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Row fields and query names do not pair up by name here: cashRiaItem follows
                // shouldShowBluebirdCashRia, serveTransferToBankItem follows
                // shouldShowTransferToBankServe, and spendwellOdpItem follows
                // shouldShowOdpSpendwell.
                cashRiaItemandroidVisiblePicked = ((viewmodelShouldShowBluebirdCashRia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                serveTransferToBankItemandroidVisiblePicked = ((viewmodelShouldShowTransferToBankServe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                bluebirdWalmartItemandroidVisiblePicked = ((viewmodelShouldShowBluebirdWalmart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                spendwellOdpItemandroidVisiblePicked = ((viewmodelShouldShowOdpSpendwell) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                atmFinderItemandroidVisiblePicked = ((viewmodelShouldShowAtmFinder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All eleven rows are written on every pass that has bit 0x1 or 0x2 set, whether or not a
        // value changed since the last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.atmFinderItem.setVisibility(atmFinderItemandroidVisiblePicked);
            this.billPayItem.setVisibility(billPayItemandroidVisiblePicked);
            this.bluebirdWalmartItem.setVisibility(bluebirdWalmartItemandroidVisiblePicked);
            this.cashRiaItem.setVisibility(cashRiaItemandroidVisiblePicked);
            this.sendMoneyItem.setVisibility(sendMoneyItemandroidVisiblePicked);
            this.serveCashRiaItem.setVisibility(serveCashRiaItemandroidVisiblePicked);
            this.serveTransferToBankItem.setVisibility(serveTransferToBankItemandroidVisiblePicked);
            this.serveWalmartItem.setVisibility(serveWalmartItemandroidVisiblePicked);
            this.spendwellOdpItem.setVisibility(spendwellOdpItemandroidVisiblePicked);
            this.transferOutOfMainItem.setVisibility(transferOutOfMainItemandroidVisiblePicked);
            this.transferToBankItem.setVisibility(transferToBankItemandroidVisiblePicked);
        }
    }
    // flag 0 (0x1L): viewmodel changed; flag 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
