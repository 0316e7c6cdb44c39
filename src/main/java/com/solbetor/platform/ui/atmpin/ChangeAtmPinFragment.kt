/*
 * Screen where the user enters a new four-digit ATM PIN and types it again to confirm it. Every
 * digit box of both ATMPinView widgets reports to one shared callback. That callback rebuilds both
 * PINs, marks each rule row, sets the error texts and enables the submit button. Submit hands both
 * PINs to ChangeAtmPinViewModel, whose LiveData then drive the result: success shows a snackbar
 * and opens the profile screen, a status report may show its first message, and an error opens the
 * error screen. The view model is created in onCreateView, before onViewCreated registers anything
 * on it.
 */
package com.solbetor.platform.ui.atmpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ChangeAtmPinFragmentBinding
import com.solbetor.platform.ui.component.ATMPinView
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.widgets.FieldValidator
import dagger.hilt.android.AndroidEntryPoint

/**
 * "Forgot PIN": a new ATM PIN and its confirmation, checked with the same rules as the reset
 * screen but without the current PIN.
 */
@AndroidEntryPoint(Fragment::class)
class ChangeAtmPinFragment : Hilt_ChangeAtmPinFragment() {

    /**
     * Set in onCreateView; used afterwards for the root view that navigation and snackbars need.
     */
    private lateinit var binding: ChangeAtmPinFragmentBinding
    /**
     * Scoped to this fragment by ViewModelProvider(this); reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelChangeAtmPin: ChangeAtmPinViewModel

    /**
     * Joins the four digit fields, with an empty field counted as "". Gaps close up, so digits
     * "1", "2", empty, "4" give "124", length 3, and never pass the length checks.
     */
    private fun pinOf(id: Int): String {
        val pin = requireView().findViewById<ATMPinView>(id)
        return listOf(pin.textChangedFirst, pin.textChangedSecond, pin.textChangedThird, pin.textChangedFourth)
            .joinToString("") { it.get() ?: "" }
    }

    /**
     * Re-checks both PINs on every digit typed; submit is enabled only for a new PIN that keeps
     * every rule and a confirmation that matches it.
     */
    private val callback = object : Observable.OnPropertyChangedCallback() {
        // Runs for any digit change in either view; sender and propertyId are ignored and
        // everything is recomputed from the fields.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val newPin = pinOf(R.id.new_atm_pin_view)
            val confirmPin = pinOf(R.id.confirm_new_atm_pin_view)
            val newPinView = requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view)
            var isValidNewPin = false
            // Rules are checked only once four digits are present; otherwise the rule rows and
            // error keep their last state and isValidNewPin stays false.
            if (newPin.length == 4) {
                // Splits, say, "1357" into "1", "3", "5", "7" for the vararg checks.
                val digits = newPin.map { it.toString() }.toTypedArray()
                // Maps each rule row to true when the PIN passes it; the sequential row passes
                // only if both the ascending and the descending check fail.
                val rules = mapOf(
                    R.id.same_numbers_validation_text_view to !viewModelChangeAtmPin.areSameNumbers(*digits),
                    R.id.sequential_number_validation_text_view to (!viewModelChangeAtmPin.areSequentialNumbers(*digits) &&
                            !viewModelChangeAtmPin.areReverseSequentialNumbers(*digits)),
                    R.id.year_validation_text_view to !viewModelChangeAtmPin.areSameAsDOBNumbers(*digits),
                    R.id.ssn_validation_text_view to !viewModelChangeAtmPin.areSameAsSSNNumbers(*digits)
                )
                rules.forEach { (id, valid) -> requireView().findViewById<FieldValidator>(id).isValid = valid }
                // The new PIN is valid only if all four rows pass.
                isValidNewPin = rules.values.all { it }
                newPinView.setError(if (isValidNewPin) null else context?.getString(R.string.enter_valid_pin_error_text))
            }
            val confirmView = requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
            // Example: new "1357" with confirmation "1358" shows the mismatch error; confirmation
            // "135" shows no error yet but is still not valid.
            val isValidConfirmPin = confirmPin.length == 4 && confirmPin == newPin
            confirmView.setError(if (confirmPin.length == 4 && !isValidConfirmPin) context?.getString(R.string.pin_mismatch_error_text) else null)
            // Submit needs both a valid new PIN and a matching confirmation.
            requireView().findViewById<Button>(R.id.mainCta).isEnabled = isValidNewPin && isValidConfirmPin
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangeAtmPinFragmentBinding.inflate(inflater, container, false)
        viewModelChangeAtmPin = ViewModelProvider(this).get(ChangeAtmPinViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelChangeAtmPin
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar's left icon pops this screen off the back stack.
        view.findViewById<View>(R.id.change_pin_action_bar).findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener { Navigation.findNavController(binding.root).popBackStack() }
        // Registers the one callback on all eight digit fields, so a change in either PIN
        // re-checks both.
        listOf(R.id.new_atm_pin_view, R.id.confirm_new_atm_pin_view).map { view.findViewById<ATMPinView>(it) }.forEach { pin ->
            listOf(pin.textChangedFirst, pin.textChangedSecond, pin.textChangedThird, pin.textChangedFourth)
                .forEach { it.addOnPropertyChangedCallback(callback) }
        }
        view.findViewById<Button>(R.id.mainCta).setOnClickListener {
            // Sends the PINs as typed now; the checks above are what keep the button disabled
            // until they pass.
            viewModelChangeAtmPin.changeAtmPin(pinOf(R.id.new_atm_pin_view), pinOf(R.id.confirm_new_atm_pin_view))
        }
        // On success, shows the success snackbar, then goes to the profile screen.
        viewModelChangeAtmPin.hasPinCreateSuccessfully.observe(viewLifecycleOwner) {
            SnackbarUtil.showSnackbar(activity, binding.root, getString(R.string.success_atm_pin_toast),
                getString(R.string.general_api_request_success_title), true)
            Navigation.findNavController(binding.root).navigate(ChangeAtmPinFragmentDirections.actionChangeAtmPinFragmentToProfileFragment())
        }
        viewModelChangeAtmPin.showStatus.observe(viewLifecycleOwner) { report ->
            if (report != null && !report.messages.isNullOrEmpty() && !report.messages[0].message.isAlphanumeric()) {
                SnackbarUtil.showSnackbar(activity, binding.root, report.messages[0].message,
                    getString(R.string.general_api_request_error_title))
            }
        }
        viewModelChangeAtmPin.showError.observe(viewLifecycleOwner) {
            // Passes the emitted value as the error screen's argument.
            Navigation.findNavController(binding.root).navigate(ChangeAtmPinFragmentDirections.actionChangeAtmPinFragmentToErrorFragment(it))
        }
    }
}
