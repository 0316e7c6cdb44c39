// Stand-in for the Ingo SDK's DeclinedDialogFragment dialog of a deposit transaction's later steps, which no flow here reaches.
package com.tordaria.ingosdk.android.ui.fragment;

import androidx.fragment.app.DialogFragment;
import com.tordaria.ingosdk.android.http.json.model.TransactionData;

public class DeclinedDialogFragment extends DialogFragment {
    public static DeclinedDialogFragment newInstance(int actionId, TransactionData transactionData) {
        return new DeclinedDialogFragment();
    }
}
