// Stand-in for the Ingo SDK's SuccessDialogFragment dialog of a deposit transaction's later steps, which no flow here reaches.
package com.tordaria.ingosdk.android.ui.fragment;

import androidx.fragment.app.DialogFragment;
import com.tordaria.ingosdk.android.http.json.response.ReviewStatusResponse;

public class SuccessDialogFragment extends DialogFragment {
    public static SuccessDialogFragment newInstance(int actionId, ReviewStatusResponse response, boolean isSalesDeposit, int mobileTransactionTypeId) {
        return new SuccessDialogFragment();
    }
}
