/*
 * Collects a card number and CVV for card activation. The activate button is enabled only when
 * both fields hold exactly the view model's required lengths, and each field shows an inline error
 * when it loses focus. The button passes both strings to ActivateCardViewModel.activateCard, and
 * the fragment reacts to that view model's LiveData: error and status events show a snackbar, and
 * a true activation status moves to the success screen. The binding and view model are created in
 * onCreateView, and the listeners and observers set up in onViewCreated depend on that order.
 */
package com.solbetor.platform.ui.activatecard

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ActivateCardFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ActivateCardFragment : Hilt_ActivateCardFragment() {

    /**
     * Created in onCreateView and scoped to this fragment, so it exists before onViewCreated reads
     * maxCardNumberLength and maxCvvLength.
     */
    private lateinit var viewModel: ActivateCardViewModel
    private lateinit var binding: ActivateCardFragmentBinding
    /**
     * Shared with the host activity; used here only to toggle the bottom navigation view when the
     * view is created.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * One watcher is attached to both fields and re-reads both on every change, so an edit to
     * either field re-evaluates the button. With a card length of 16 and a CVV length of 3,
     * entries of 16 and 3 characters enable the button, and 15 and 3 disable it.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val cardNumber =
                binding.activateCardCardInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val cvv =
                binding.activateCardCvvInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).text

            binding.activateCardButton.isEnabled =
                (!cardNumber.isNullOrEmpty() && cardNumber.length == viewModel.maxCardNumberLength) &&
                        (!cvv.isNullOrEmpty() && cvv.length == viewModel.maxCvvLength)
        }

        override fun afterTextChanged(p0: Editable?) {}
    }

    /**
     * Returns whether a back-stack entry was popped; the caller ignores the result.
     */
    private fun navigateBackToHome(): Boolean {
        return findNavController().popBackStack()
    }

    /**
     * Holds the most recently shown CVV help dialog so that onPause can dismiss it; it stays null
     * until the tooltip is tapped.
     */
    private var cvvHintDialog: AlertDialog? = null

    /**
     * Clears any earlier error first, so a valid value leaves no error shown. Empty input and
     * wrong length get different messages. Because the length filter caps input, a wrong length
     * here can only mean too few characters.
     */
    private fun validateCardNumber(view: TextInputEditText) {
        val text = view.text.toString()
        binding.activateCardCardInput.setError(null)
        if (text.isEmpty()) {
            val error =
                StringResourceAccessor(R.string.activate_card_empty_card_number_text).get(
                    requireContext()
                )
            binding.activateCardCardInput.setError(error)
        } else if (text.length != viewModel.maxCardNumberLength) {
            val error =
                StringResourceAccessor(R.string.activate_card_invalid_card_number_text).get(
                    requireContext()
                )
            binding.activateCardCardInput.setError(error)
        }
    }

    /**
     * Same scheme as validateCardNumber, applied to the CVV field and checked against
     * maxCvvLength.
     */
    private fun validateCvv(view: TextInputEditText) {
        val text = view.text.toString()
        binding.activateCardCvvInput.setError(null)
        if (text.isEmpty()) {
            val error =
                StringResourceAccessor(R.string.activate_card_empty_cvv_number_text).get(
                    requireContext()
                )
            binding.activateCardCvvInput.setError(error)
        } else if (text.length != viewModel.maxCvvLength) {
            val error =
                StringResourceAccessor(R.string.activate_card_invalid_cvv_number_text).get(
                    requireContext()
                )
            binding.activateCardCvvInput.setError(error)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivateCardFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        // Must run before binding.viewModel is assigned and before onViewCreated uses viewModel.
        viewModel = ViewModelProvider(this).get(ActivateCardViewModel::class.java)
        binding.viewModel = viewModel
        // Lets data-bound expressions observe LiveData for as long as the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        activityViewModel.toggleBottomNavigationView()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismisses only a dialog that exists and is still showing.
        if (cvvHintDialog != null && cvvHintDialog!!.isShowing) {
            cvvHintDialog!!.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both fields use the same child id inside their own input containers, so each lookup is
        // scoped to its container binding.
        binding.activateCardCardInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(
            textWatcher
        )

        binding.activateCardCvvInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(
            textWatcher
        )

        binding.activateCardActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                navigateBackToHome()
            }

        // Validation runs only when focus is lost, not on each keystroke, so an error appears
        // after the user leaves the field.
        binding.activateCardCardInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateCardNumber(v as TextInputEditText)
            }
        }

        binding.activateCardCvvInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateCvv(v as TextInputEditText)
            }
        }
        // Only allow maxCardNumberLength characters in the card number entered in the card
        // number text box
        binding.activateCardCardInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).filters += InputFilter.LengthFilter(
            viewModel.maxCardNumberLength
        )
        // Only allow maxCvvLength characters in the cvv text box
        binding.activateCardCvvInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).filters += InputFilter.LengthFilter(
            viewModel.maxCvvLength
        )
        // Ignores the event's payload and always shows the generic error message.
        viewModel.showError.observe(viewLifecycleOwner, Observer {
            SnackbarUtil.showSnackbar(
                activity = activity,
                view = binding.root,
                description = context?.getString(R.string.awkward_error_message)!!,
                title =
                requireContext().getString(R.string.general_api_request_error_title)
            )
        })

        // Shows the first message from the status payload, and falls back to the generic message
        // when the list is null or empty.
        viewModel.showStatus.observe(viewLifecycleOwner, Observer {
            SnackbarUtil.showSnackbar(
                activity = activity,
                view = binding.root,
                description = it.messages?.firstOrNull()?.message
                    ?: requireContext().getString(R.string.awkward_error_message),
                title =
                requireContext().getString(R.string.general_api_request_error_title)
            )
        })

        // Hides the keyboard before submitting, then sends the full text of both fields. The
        // button is enabled only when both lengths match, so a tap normally submits full-length
        // values.
        binding.activateCardButton.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
            val cardNumber =
                binding.activateCardCardInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            val cvv =
                binding.activateCardCvvInput.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            viewModel.activateCard(cardNumber, cvv)
        }

        // Each tap replaces the stored dialog reference with the newly shown dialog.
        binding.activateCardCvvInput.findViewById<ImageButton>(R.id.tooltip_button).setOnClickListener {
            cvvHintDialog = Helper.showCvvHelpDialog(
                requireContext(),
                viewModel.cvvHelpDialogSubText,
                viewModel.cvvDialogImage
            )
        }

        // A false status does nothing; only true navigates to the success screen.
        viewModel.cardActivationStatus.observe(viewLifecycleOwner, Observer {
            if (it) {
                findNavController().navigate(
                    ActivateCardFragmentDirections.actionActivateCardFragmentToActivateCardSuccessFragment()
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
