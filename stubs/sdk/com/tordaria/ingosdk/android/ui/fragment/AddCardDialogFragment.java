// Stand-in for the Ingo SDK's add card dialog: the card's details go to the cards screen, which registers it.
package com.tordaria.ingosdk.android.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import com.tordaria.ingosdk.android.R;

public class AddCardDialogFragment extends CardFormDialogFragment {
    public interface AddCardInterface {
        void isBinAllowed(String binNumber);

        void isCardAllowed(String cardNumber);

        void addCard(AddCardDialogFragment dialog, String nickname, String expiration, String zip, String nameOnCard,
                     String cardNumber);
    }

    public static AddCardDialogFragment newInstance() {
        return new AddCardDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AddCardInterface host = (AddCardInterface) requireActivity();
        final EditText number = field(R.string.ingo_card_number, "");
        final EditText name = field(R.string.ingo_card_name, "");
        final EditText expiration = field(R.string.ingo_card_expiration, "");
        final EditText zip = field(R.string.ingo_card_zip, "");
        final EditText nickname = field(R.string.ingo_card_nickname, "");
        // the card's first six digits (its bank) are checked as soon as they are typed, the whole number on leaving it
        number.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(android.text.Editable s) {
                if (s.length() == 6) host.isBinAllowed(s.toString());
            }
        });
        number.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && text(number).length() > 6) host.isCardAllowed(text(number));
        });
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.ingo_add_card).setView(form)
                .setPositiveButton(R.string.ingo_add_card, null).setNegativeButton(R.string.dialog_no_action, null).create();
        // the dialog stays open until the card is registered (the cards screen closes it)
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                host.addCard(this, text(nickname), text(expiration), text(zip), text(name), text(number))));
        return dialog;
    }
}
