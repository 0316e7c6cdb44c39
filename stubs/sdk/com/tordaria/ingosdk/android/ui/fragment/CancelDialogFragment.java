// Stand-in for the Ingo SDK's CancelDialogFragment dialog of a deposit transaction's later steps, which no flow here reaches.
package com.tordaria.ingosdk.android.ui.fragment;

import androidx.fragment.app.DialogFragment;

public class CancelDialogFragment extends DialogFragment {
    public static CancelDialogFragment newInstance(int actionId) {
        return new CancelDialogFragment();
    }
}
