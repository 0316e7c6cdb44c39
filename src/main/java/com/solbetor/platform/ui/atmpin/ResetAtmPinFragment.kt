/*
 * Lets the user replace an ATM PIN by typing a current, a new and a confirmation PIN into three
 * four-box ATMPinView widgets, then submits all three to ResetAtmPinViewModel. onCreateView
 * inflates the data-bound layout and creates the fragment-scoped view model. onActivityCreated
 * then wires the buttons and calls initObserver, which stores each box's ObservableField and
 * attaches one of three callbacks per widget. The callbacks copy each changed digit into a cached
 * string, recheck the rules, show or clear widget errors, and set the isValidNewPin and
 * isValidConfirmPin flags that decide whether the submit button is enabled. Results come back
 * through three LiveData streams: success shows a snackbar and pops back, a report may show its
 * first message, and an error type navigates to an error screen.
 */
package com.solbetor.platform.ui.atmpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ResetAtmPinFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.component.ATMPinView
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.ServeActionBar
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.widgets.FieldValidator
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

/**
 * The annotation's argument names the base that Hilt_ResetAtmPinFragment extends, so the class has
 * to extend Hilt_ResetAtmPinFragment directly.
 */
@AndroidEntryPoint(Fragment::class)
class ResetAtmPinFragment : Hilt_ResetAtmPinFragment() {

    /**
     * Set in onCreateView and read through binding; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ResetAtmPinFragmentBinding

    /**
     * Created in onCreateView from a ViewModelProvider bound to this fragment, so it belongs to
     * this fragment and not to the activity, unlike activityViewModel.
     */
    lateinit var viewModelResetAtmPin: ResetAtmPinViewModel

    /**
     * Shared with the host activity; this screen only calls hideBottomNavigation on it.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    private val binding get() = _binding
    /**
     * Cached digits of the new PIN, one string per box, kept current by callback. Each starts as
     * an empty string, so isNotEmpty on all four means the whole PIN has been typed.
     */
    var textFirst: String = ""
    var textSecond: String = ""
    var textThird: String = ""
    var textFourth: String = ""
    /**
     * Same cache for the confirmation widget, written only by callbackConfirm.
     */
    var textFirstConfirm: String = ""
    var textSecondConfirm: String = ""
    var textThirdConfirm: String = ""
    var textFourthConfirm: String = ""
    /**
     * Same cache for the current-PIN widget, written only by callbackCurrent; validateCurrentPIN
     * and the submit path read the widget directly instead.
     */
    var textFirstCurrent: String = ""
    var textSecondCurrent: String = ""
    var textThirdCurrent: String = ""
    var textFourthCurrent: String = ""
    /**
     * Each box's field, taken from its ATMPinView in initObserver. The callbacks find the changed
     * box by comparing the sender with these fields, so all twelve must be assigned before a
     * callback can fire.
     */
    lateinit var textChangedFirst: ObservableField<String>
    lateinit var textChangedSecond: ObservableField<String>
    lateinit var textChangedThird: ObservableField<String>
    lateinit var textChangedFourth: ObservableField<String>
    lateinit var textChangedFirstConfirm: ObservableField<String>
    lateinit var textChangedSecondConfirm: ObservableField<String>
    lateinit var textChangedThirdConfirm: ObservableField<String>
    lateinit var textChangedFourthConfirm: ObservableField<String>
    lateinit var textChangedFirstCurrent: ObservableField<String>
    lateinit var textChangedSecondCurrent: ObservableField<String>
    lateinit var textChangedThirdCurrent: ObservableField<String>
    lateinit var textChangedFourthCurrent: ObservableField<String>

    /**
     * Needs the view to exist, since it uses requireView; onActivityCreated calls it last. The
     * widget id decides the callback, so the four boxes of each widget share one callback. The
     * LiveData observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    fun initObserver() {
        textChangedFirstCurrent =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedFirst

        textChangedFirstCurrent.addOnPropertyChangedCallback(callbackCurrent)

        textChangedSecondCurrent =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedSecond
        textChangedSecondCurrent.addOnPropertyChangedCallback(callbackCurrent)

        textChangedThirdCurrent =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedThird
        textChangedThirdCurrent.addOnPropertyChangedCallback(callbackCurrent)
        textChangedFourthCurrent =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedFourth
        textChangedFourthCurrent.addOnPropertyChangedCallback(callbackCurrent)


        // Every box of the new-PIN widget feeds callback.
        textChangedFirst =
            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).textChangedFirst

        textChangedFirst.addOnPropertyChangedCallback(callback)
        textChangedSecond =
            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).textChangedSecond
        textChangedSecond.addOnPropertyChangedCallback(callback)
        textChangedThird =
            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).textChangedThird
        textChangedThird.addOnPropertyChangedCallback(callback)
        textChangedFourth =
            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).textChangedFourth
        textChangedFourth.addOnPropertyChangedCallback(callback)

        // Every confirmation box feeds callbackConfirm.
        textChangedFirstConfirm =
            requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                .textChangedFirst
        textChangedFirstConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedSecondConfirm =
            requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                .textChangedSecond
        textChangedSecondConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedThirdConfirm =
            requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                .textChangedThird
        textChangedThirdConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedFourthConfirm =
            requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                .textChangedFourth
        textChangedFourthConfirm.addOnPropertyChangedCallback(callbackConfirm)

        // Any emitted value counts as success, and the value itself is ignored. The snackbar is
        // shown before popBackStack leaves this screen.
        viewModelResetAtmPin.hasPinCreateSuccessfully.observe(viewLifecycleOwner,
            object : Observer<Any> {
                override fun onChanged(t: Any) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        requireContext().getString(R.string.success_atm_pin_toast),
                        requireContext().getString(R.string.general_api_request_success_title),
                        true
                    )
                    Navigation.findNavController(binding.root).popBackStack()
                }
            })

        viewModelResetAtmPin.showStatus.observe(viewLifecycleOwner,
            object : Observer<Any?> {
                override fun onChanged(t: Any?) {
                    // A null report, or one with no messages, shows nothing. Only the first
                    // message is used, and only when isAlphanumeric returns false for its text.
                    val report = t as Report?
                    report?.run {
                        if (!report.messages.isNullOrEmpty() && !report.messages[0].message.isAlphanumeric()) {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                report.messages[0].message,
                                requireContext().getString(R.string.general_api_request_error_title)
                            )
                        }
                    }
                }
            })

        viewModelResetAtmPin.showError.observe(viewLifecycleOwner,
            object : Observer<Any> {
                override fun onChanged(t: Any) {
                    // The cast throws ClassCastException if the stream emits anything other than
                    // an ERROR_TYPE.
                    val errorType = t as ERROR_TYPE
                    showError(errorType)
                }
            })
    }

    /**
     * Wires the back icon, the secondary button and the submit button, then calls initObserver, so
     * no PIN callback is attached before this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back icon inside the custom action bar pops this screen off the back stack.
        val serveActionBar = requireView().findViewById<ServeActionBar>(R.id.reset_pin_actionBar)
        val serveLeftBarActionItem: ImageView =
            serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
        serveLeftBarActionItem.setOnClickListener {
            Navigation.findNavController(binding.root).popBackStack()
        }

        // Whatever its id says, this button follows the action from this fragment to the
        // change-ATM-PIN screen.
        requireView().findViewById<Button>(R.id.button_forgot_username_password)
            .setOnClickListener {
                Navigation.findNavController(binding.root).navigate(
                    ResetAtmPinFragmentDirections.actionResetAtmPinFragmentToChangeAtmPinFragment()
                )
            }

        requireView().findViewById<Button>(R.id.mainCta).setOnClickListener {
            // The click is ignored unless both flags are set and the current PIN is complete; the
            // callbacks also disable the button, so this check covers a click that lands before
            // the state is settled.
            if (isValidNewPin && isValidConfirmPin && validateCurrentPIN()) {
                // validateCurrentPIN has just confirmed that all four current boxes are non-null
                // and non-empty, so the text null cannot appear here. The current PIN is read from
                // the widget, while the new and confirmation PINs come from the cached fields;
                // boxes holding 1, 2, 3 and 4 give 1234.
                val currentPin: String = requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedFirst.get() + requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedSecond.get() + requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedThird.get() + requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view).textChangedFourth.get()
                // The confirmation PIN is passed as typed, even though the flags already say it
                // equals the new PIN.
                viewModelResetAtmPin.resetAtmPin(
                    currentPin,
                    textFirst + textSecond + textThird + textFourth,
                    textFirstConfirm + textSecondConfirm + textThirdConfirm + textFourthConfirm
                )
            }
        }

        initObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent on each run of onCreateView, so once per view creation rather than once per
        // fragment instance.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.RESET_ATM_PIN)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ResetAtmPinFragmentBinding.inflate(inflater, container, false)
        viewModelResetAtmPin = ViewModelProvider(this).get(ResetAtmPinViewModel::class.java)
        // Lets LiveData used in the layout's binding expressions update the views for as long as
        // the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelResetAtmPin
        // Applies the bindings at once instead of waiting for the next frame.
        binding.executePendingBindings()
        activityViewModel.hideBottomNavigation()
        return binding.root
    }

    /**
     * Used by the showError observer; the error type travels as the navigation argument to the
     * error screen.
     */
    fun showError(errorType: ERROR_TYPE) {
        val action =
            ResetAtmPinFragmentDirections.actionResetAtmPinFragmentToErrorFragment(
                errorType
            )
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Written only by the three callbacks and read before the submit button is enabled or used.
     * isValidNewPin becomes true when a complete new PIN passes every rule, isValidConfirmPin when
     * a complete confirmation equals the new PIN, and isConfirmPinNotEmpty when all four
     * confirmation boxes hold text.
     */
    var isValidNewPin = false
    var isValidConfirmPin = false
    var isConfirmPinNotEmpty = false

    // Validates the new PIN digits against the rules and the current and confirmation PINs
    val callback = object : Observable.OnPropertyChangedCallback() {
        // Runs for any of the four new-PIN boxes. It also runs when callbackCurrent passes on its
        // own sender to force a recheck; that sender matches none of the branches below, so no
        // digit is copied. The checks run in order: a complete new PIN equal to the current PIN is
        // refused, then the four rule validators run, then the confirmation is compared, and the
        // block at the end refreshes the confirmation error in every case.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == textChangedFirst) {
                // The !! throws NullPointerException if the box's field holds null.
                textFirst = textChangedFirst.get()!!
            } else if (sender == textChangedSecond) {
                textSecond = textChangedSecond.get()!!
            } else if (sender == textChangedThird) {
                textThird = textChangedThird.get()!!
            } else if (sender == textChangedFourth) {
                textFourth = textChangedFourth.get()!!
            }
            if (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty()) {
                // All four digits must match position by position. For example, current 1234 and
                // new 1234 are refused, while 1243 goes on to the rule checks. This branch leaves
                // the button as it was.
                if ((textFirstCurrent.isNotEmpty() && textSecondCurrent.isNotEmpty() && textThirdCurrent.isNotEmpty() && textFourthCurrent.isNotEmpty())
                    && (
                            (textFirstCurrent == textFirst && textSecondCurrent == textSecond && textThirdCurrent == textThird && textFourthCurrent == textFourth))
                ) {
                    requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(
                        context?.getString(
                            R.string.current_pin_match_error_text
                        )
                    )
                    isValidNewPin = false
                } else {
                    if (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty()) {
                        // Each validator is set to the negation of the matching view model check,
                        // so a check returning true marks that rule as failed. The result is kept
                        // in the FieldValidator itself and is read back below.
                        requireView().findViewById<FieldValidator>(R.id.same_numbers_validation_text_view)
                            .isValid = (
                                !viewModelResetAtmPin.areSameNumbers(
                                    textFirst,
                                    textSecond,
                                    textThird,
                                    textFourth
                                )
                            )
                        // A sequence in either direction fails this single rule.
                        requireView().findViewById<FieldValidator>(R.id.sequential_number_validation_text_view)
                            .isValid = (
                                !viewModelResetAtmPin.areSequentialNumbers(
                                    textFirst,
                                    textSecond,
                                    textThird,
                                    textFourth
                                ) && !viewModelResetAtmPin.areReverseSequentialNumbers(
                                    textFirst,
                                    textSecond,
                                    textThird,
                                    textFourth
                                )
                            )
                        requireView().findViewById<FieldValidator>(R.id.year_validation_text_view)
                            .isValid = (
                                !viewModelResetAtmPin.areSameAsDOBNumbers(
                                    textFirst,
                                    textSecond,
                                    textThird,
                                    textFourth
                                )
                            )
                        requireView().findViewById<FieldValidator>(R.id.ssn_validation_text_view)
                            .isValid = (
                                !viewModelResetAtmPin.areSameAsSSNNumbers(
                                    textFirst,
                                    textSecond,
                                    textThird,
                                    textFourth
                                )
                            )
                    }
                    // Reads back the four states just written; all four must pass for the new PIN
                    // to count as valid.
                    if (requireView().findViewById<FieldValidator>(R.id.same_numbers_validation_text_view)
                            .isValid && requireView().findViewById<FieldValidator>(R.id.sequential_number_validation_text_view)
                            .isValid && requireView().findViewById<FieldValidator>(R.id.year_validation_text_view)
                            .isValid && requireView().findViewById<FieldValidator>(R.id.ssn_validation_text_view).isValid
                    ) {
                        // A mismatch is reported only once the confirmation is complete. For new
                        // 1234 and confirmation 1235, the confirmation widget shows the mismatch,
                        // the new PIN stays valid and the button is disabled.
                        if (isConfirmPinNotEmpty && (textFirst != textFirstConfirm || textSecond != textSecondConfirm || textThird != textThirdConfirm || textFourth != textFourthConfirm)) {
                            requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                                .setError(context?.getString(R.string.pin_mismatch_error_text))
                            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(null)
                            isValidNewPin = true
                            isValidConfirmPin = false
                            requireView().findViewById<Button>(R.id.mainCta).isEnabled = false
                        } else {
                            requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(null)
                            isValidNewPin = true
                            // In this branch a complete confirmation must equal the new PIN, so
                            // isValidConfirmPin can be set; an incomplete one leaves the flag
                            // unchanged.
                            if (isConfirmPinNotEmpty) {
                                requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                                    .setError(null)
                                isValidConfirmPin = true
                            }

                            // The button is only ever enabled here, never disabled, so a false
                            // result keeps its earlier state.
                            if (isValidConfirmPin && validateCurrentPIN()) {
                                requireView().findViewById<Button>(R.id.mainCta).isEnabled = true
                            }
                        }
                    } else {
                        // At least one rule failed, so the new PIN is marked invalid and
                        // submission is blocked.
                        requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(
                            context?.getString(
                                R.string.enter_valid_pin_error_text
                            )
                        )
                        isValidNewPin = false
                        requireView().findViewById<Button>(R.id.mainCta).isEnabled = false
                    }

                }
            } else {
                // Reached while any new-PIN box is still empty.
                requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(
                    context?.getString(
                        R.string.enter_valid_pin_error_text
                    )
                )
                isValidNewPin = false
                requireView().findViewById<Button>(R.id.mainCta).isEnabled = false
            }

            // Runs after every branch above, so the confirmation error always follows the latest
            // new PIN: a complete confirmation shows the mismatch text or none, and an incomplete
            // one is cleared. callbackConfirm instead shows the verify title text for an
            // incomplete confirmation, so the text on screen depends on which callback ran last.
            if (textFirstConfirm.isNotEmpty() && textSecondConfirm.isNotEmpty() && textThirdConfirm.isNotEmpty() && textFourthConfirm.isNotEmpty()) {
                if (textFirst != textFirstConfirm || textSecond != textSecondConfirm || textThird != textThirdConfirm || textFourth != textFourthConfirm)
                    requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view).setError(
                        context?.getString(
                            R.string.pin_mismatch_error_text
                        )
                    )
                else
                    requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                        .setError(null)
            } else {
                requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                    .setError(null)
            }

        }
    }

    /**
     * Reads the four current-PIN boxes straight from the widget, not from the cached fields, and
     * returns true only when none of them is null or empty. It checks that the boxes are filled,
     * not what they hold. The click handler and both enabling paths rely on it.
     */
    fun validateCurrentPIN(): Boolean {
        val currentPin1: String? =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view)
                .textChangedFirst.get()
        val currentPin2: String? =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view)
                .textChangedSecond.get()
        val currentPin3: String? =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view)
                .textChangedThird.get()
        val currentPin4: String? =
            requireView().findViewById<ATMPinView>(R.id.current_atm_pin_view)
                .textChangedFourth.get()

        return (!currentPin1.isNullOrEmpty() && !currentPin2.isNullOrEmpty() && !currentPin3.isNullOrEmpty() && !currentPin4.isNullOrEmpty())
    }

    // Flags the new PIN when any of its digits repeats the current PIN in the same position
    val callbackCurrent = object : Observable.OnPropertyChangedCallback() {
        // Copies the changed current digit, then settles the new PIN's state against it.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == textChangedFirstCurrent) {
                textFirstCurrent = textChangedFirstCurrent.get()!!
            } else if (sender == textChangedSecondCurrent) {
                textSecondCurrent = textChangedSecondCurrent.get()!!
            } else if (sender == textChangedThirdCurrent) {
                textThirdCurrent = textChangedThirdCurrent.get()!!
            } else if (sender == textChangedFourthCurrent) {
                textFourthCurrent = textChangedFourthCurrent.get()!!
            }
            // Applies only when both the current and the new PIN are complete. Only a match in every
            // position counts, as in callback.
            if ((textFirstCurrent.isNotEmpty() && textSecondCurrent.isNotEmpty() && textThirdCurrent.isNotEmpty() && textFourthCurrent.isNotEmpty())
                && (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty())
                && (
                        (textFirstCurrent == textFirst && textSecondCurrent == textSecond && textThirdCurrent == textThird && textFourthCurrent == textFourth))
            ) {
                // Only the error and the flag change here. The button keeps its previous state,
                // and the click handler's check of isValidNewPin is what blocks a submit.
                requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(
                    context?.getString(
                        R.string.current_pin_match_error_text
                    )
                )
                isValidNewPin = false
            } else if (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty()) {
                // A complete new PIN is checked again, which also sets the button state.
                callback.onPropertyChanged(sender, propertyId)
            } else {
                // An incomplete new PIN has nothing to compare against, so any error on it is
                // cleared and isValidNewPin is left unchanged.
                requireView().findViewById<ATMPinView>(R.id.new_atm_pin_view).setError(null)
            }
        }
    }

    // Checks that the confirmation PIN matches the new PIN
    val callbackConfirm = object : Observable.OnPropertyChangedCallback() {
        // Copies the changed confirmation digit and then rechecks the whole confirmation against
        // the cached new PIN.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if (sender == textChangedFirstConfirm) {
                textFirstConfirm = textChangedFirstConfirm.get()!!
            } else if (sender == textChangedSecondConfirm) {
                textSecondConfirm = textChangedSecondConfirm.get()!!
            } else if (sender == textChangedThirdConfirm) {
                textThirdConfirm = textChangedThirdConfirm.get()!!
            } else if (sender == textChangedFourthConfirm) {
                textFourthConfirm = textChangedFourthConfirm.get()!!
            }

            if (textFirstConfirm.isNotEmpty() && textSecondConfirm.isNotEmpty() && textThirdConfirm.isNotEmpty() && textFourthConfirm.isNotEmpty()) {
                // callback reads this to decide whether a mismatch should be reported.
                isConfirmPinNotEmpty = true
                if (textFirst == textFirstConfirm && textSecond == textSecondConfirm && textThird == textThirdConfirm && textFourth == textFourthConfirm) {
                    requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view)
                        .setError(null)
                    isValidConfirmPin = true
                    // Needs both flags and a complete current PIN. If the new PIN is not yet
                    // valid, the button stays as it was, and callback can enable it later.
                    if (isValidNewPin && validateCurrentPIN()) {
                        requireView().findViewById<Button>(R.id.mainCta).isEnabled = true
                    }
                } else {
                    requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view).setError(
                        context?.getString(
                            R.string.pin_mismatch_error_text
                        )
                    )
                    isValidConfirmPin = false
                    requireView().findViewById<Button>(R.id.mainCta).isEnabled = false
                }
            } else {
                // An incomplete confirmation shows the verify title text as its error, clears both
                // confirmation flags and disables submission.
                requireView().findViewById<ATMPinView>(R.id.confirm_new_atm_pin_view).setError(
                    context?.getString(
                        R.string.verify_atm_pin_title
                    )
                )
                isConfirmPinNotEmpty = false
                isValidConfirmPin = false
                requireView().findViewById<Button>(R.id.mainCta).isEnabled = false
            }
        }
    }
}
