// Stand-in for the Ingo SDK's edit card dialog: a new nickname or expiration, or removing the card.
package com.tordaria.ingosdk.android.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.json.model.Card;

public class EditCardDialogFragment extends CardFormDialogFragment {
    public interface EditCardInterface {
        void editCard(EditCardDialogFragment fragment, Card card, String expiration, String nickname);

        void deleteCard(EditCardDialogFragment editDialog, Card card);
    }

    public static EditCardDialogFragment newInstance(Card card) {
        EditCardDialogFragment fragment = new EditCardDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("com.tordaria.ingosdk.android.extra.card", card);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditCardInterface host = (EditCardInterface) requireActivity();
        final Card card = (Card) requireArguments().getSerializable("com.tordaria.ingosdk.android.extra.card");
        final EditText nickname = field(R.string.ingo_card_nickname, card.cardNickname);
        final EditText expiration = field(R.string.ingo_card_expiration, card.expirationMonthYear);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.ingo_edit_card).setView(form)
                .setPositiveButton(R.string.ingo_save, null).setNeutralButton(R.string.ingo_remove, null)
                .setNegativeButton(R.string.dialog_no_action, null).create();
        // the dialog stays open until the change is saved (the cards screen closes it)
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                    host.editCard(this, card, text(expiration), text(nickname)));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> host.deleteCard(this, card));
        });
        return dialog;
    }
}
