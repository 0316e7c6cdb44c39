// Stand-in for the Ingo SDK's card page: shows one card; depositing a check to it asks for the camera (Dexter)
// and opens the SDK's camera screen; editing goes back to the cards screen.
package com.tordaria.ingosdk.android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.karumi.dexter.Dexter;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.http.json.model.Card;
import com.tordaria.ingosdk.android.listener.ConfigurablePermissionListener;
import com.tordaria.ingosdk.android.manager.TransactionManager;
import com.tordaria.ingosdk.android.ui.activity.AutomaticCameraActivity;
import java.util.UUID;
import kotlin.Unit;

public class CardFragment extends Fragment {
    public interface CardFragmentInterface {
        void editCardClicked(Card card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Card card = (Card) requireArguments().getSerializable("com.tordaria.ingosdk.android.extra.card");
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView name = new TextView(requireContext());
        name.setText(card.cardNickname + " •••• " + card.lastFourOfCard);
        name.setTextSize(20);
        layout.addView(name);
        Button deposit = new Button(requireContext());
        deposit.setText(R.string.ingo_deposit_check);
        deposit.setOnClickListener(v -> requestCamera());
        layout.addView(deposit);
        if (requireArguments().getBoolean("com.tordaria.ingosdk.android.extra.editEnabled")) {
            Button edit = new Button(requireContext());
            edit.setText(R.string.ingo_edit_card);
            edit.setOnClickListener(v -> ((CardFragmentInterface) requireActivity()).editCardClicked(card));
            layout.addView(edit);
        }
        return layout;
    }

    private void requestCamera() {
        Dexter.withContext(requireActivity()).withPermission(Manifest.permission.CAMERA)
                .withListener(new ConfigurablePermissionListener(granted -> {
                    openCamera();
                    return Unit.INSTANCE;
                }, requireActivity(), getString(R.string.ingo_camera_denied_title),
                        getString(R.string.ingo_camera_denied_message), R.string.dialog_attention_dismiss_action,
                        () -> Unit.INSTANCE, true))
                .check();
    }

    /** A new deposit to this card starts with the picture of the check's front. */
    private void openCamera() {
        TransactionManager.start(UUID.randomUUID().toString());
        Intent intent = new Intent(requireActivity(), AutomaticCameraActivity.class);
        intent.putExtra("com.tordaria.ingosdk.android.extraactivity_camera_picture_type",
                AutomaticCameraActivity.PICTURE_FRONT_OF_CHECK);
        startActivity(intent);
    }
}
