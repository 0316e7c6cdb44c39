// Stand-in for the form part of the Ingo SDK's add and edit card dialogs: labelled text fields in a dialog.
package com.tordaria.ingosdk.android.ui.fragment;

import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;

abstract class CardFormDialogFragment extends DialogFragment {
    LinearLayout form;

    EditText field(int hintId, String text) {
        if (form == null) {
            form = new LinearLayout(requireContext());
            form.setOrientation(LinearLayout.VERTICAL);
        }
        EditText field = new EditText(requireContext());
        field.setHint(hintId);
        field.setText(text);
        form.addView(field);
        return field;
    }

    static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
