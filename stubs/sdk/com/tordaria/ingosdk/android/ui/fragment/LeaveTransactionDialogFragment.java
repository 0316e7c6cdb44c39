// Stand-in for the Ingo SDK's LeaveTransactionDialogFragment dialog of a deposit transaction's later steps, which no flow here reaches.
package com.tordaria.ingosdk.android.ui.fragment;

import androidx.fragment.app.DialogFragment;

public class LeaveTransactionDialogFragment extends DialogFragment {
    public static LeaveTransactionDialogFragment newInstance(int actionId) {
        return new LeaveTransactionDialogFragment();
    }
}
