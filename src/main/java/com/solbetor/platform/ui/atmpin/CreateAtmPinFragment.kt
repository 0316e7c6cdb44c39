/*
 * Collects a four-digit ATM PIN twice, one digit per field, from two PIN input views, and enables
 * the main button only when the first entry passes the view model's digit rules and the second
 * entry matches it. Two property-changed callbacks copy each digit into string fields and
 * recompute three flags that both callbacks share. onCreateView inflates the binding and gets the
 * view model, and onActivityCreated then wires the buttons and calls initObserver, which needs the
 * inflated view. Pressing the button sends both PINs to createAtmPin, and a success value from the
 * view model navigates onward.
 */
package com.solbetor.platform.ui.atmpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateAtmPinFragmentBinding
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.create_atm_pin_fragment.view.*
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class CreateAtmPinFragment : Hilt_CreateAtmPinFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: CreateAtmPinFragmentBinding? = null
    private val binding get() = _binding!!

    lateinit var viewModelCreateAtmPin: CreateAtmPinViewModel

    /**
     * Assigned from the new PIN view's digit fields in initObserver; the callback compares its
     * sender against these to learn which digit changed.
     */
    lateinit var textChangedFirst: ObservableField<String>
    lateinit var textChangedSecond: ObservableField<String>
    lateinit var textChangedThird: ObservableField<String>
    lateinit var textChangedFourth: ObservableField<String>

    lateinit var textChangedFirstConfirm: ObservableField<String>
    lateinit var textChangedSecondConfirm: ObservableField<String>
    lateinit var textChangedThirdConfirm: ObservableField<String>
    lateinit var textChangedFourthConfirm: ObservableField<String>

    /**
     * Latest digit values, empty until the matching field first changes; the button handler
     * concatenates them into the PIN.
     */
    var textFirst = ""
    var textSecond = ""
    var textThird = ""
    var textFourth = ""

    var textFirstConfirm = ""
    var textSecondConfirm = ""
    var textThirdConfirm = ""
    var textFourthConfirm = ""

    /**
     * Shared by both callbacks: isConfirmPinNotEmpty is true once all four confirm digits are
     * filled, and the button is enabled only when isValidNewPin and isValidConfirmPin are both
     * true.
     */
    var isConfirmPinNotEmpty = false
    var isValidNewPin = false
    var isValidConfirmPin = false

    /**
     * Runs on every change to a new-PIN digit and re-checks the whole PIN, so editing the first
     * PIN after the confirmation was entered can turn a match into a mismatch.
     */
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, i: Int) {
            if (sender == textChangedFirst)
                textFirst = textChangedFirst.get()!!
            else if (sender == textChangedSecond)
                textSecond = textChangedSecond.get()!!
            else if (sender == textChangedThird)
                textThird = textChangedThird.get()!!
            else if (sender == textChangedFourth)
                textFourth = textChangedFourth.get()!!

            if (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty()) {
                if (textFirst.isNotEmpty() && textSecond.isNotEmpty() && textThird.isNotEmpty() && textFourth.isNotEmpty()) {

                    // Each rule sets its validation text view's isValid to the negation of its
                    // check, so a rule passes when its check returns false.
                    requireView().same_numbers_validation_text_view.isValid = !viewModelCreateAtmPin.
                    areSameNumbers(textFirst, textSecond, textThird, textFourth)
                    // Passes only when neither the ascending nor the descending sequence check
                    // returns true.
                    requireView().sequential_number_validation_text_view.isValid = !viewModelCreateAtmPin.
                    areSequentialNumbers(textFirst, textSecond, textThird, textFourth)
                    && !viewModelCreateAtmPin.areReverseSequentialNumbers(textFirst, textSecond, textThird, textFourth)

                    requireView().year_validation_text_view.isValid = !viewModelCreateAtmPin.
                    areSameAsDOBNumbers(textFirst, textSecond, textThird, textFourth)

                    // The rule results are read back from the three views rather than kept in
                    // locals.
                    if(requireView().same_numbers_validation_text_view.isValid && requireView().sequential_number_validation_text_view.isValid &&
                        requireView().year_validation_text_view.isValid)
                    {

                        // Compares against the confirmation only once all four confirm digits
                        // exist; for example, confirm 2580 followed by a change of the new PIN to
                        // 2581 marks the confirm view as mismatched and disables the button.
                        if (isConfirmPinNotEmpty && (textFirst != textFirstConfirm || textSecond != textSecondConfirm ||
                                    textThird != textThirdConfirm || textFourth != textFourthConfirm)) {
                            requireView().confirm_new_atm_pin_view.setError(context?.getString(R.string.pin_mismatch_error_text))
                            requireView().new_atm_pin_view.setError(null)
                            isValidNewPin = true
                            isValidConfirmPin = false
                            requireView().mainCta.isEnabled = false
                        } else {
                            requireView().new_atm_pin_view.setError(null)
                            isValidNewPin = true
                            // When the confirmation is incomplete, isValidConfirmPin keeps the
                            // false value callbackConfirm set, so the button stays disabled.
                            if (isConfirmPinNotEmpty) {
                                requireView().confirm_new_atm_pin_view.setError(null)
                                isValidConfirmPin = true
                            }
                            if (isValidConfirmPin)
                                requireView().mainCta.isEnabled = true
                        }
                    }
                    else {
                        // The digits are complete but at least one rule failed.
                        requireView().new_atm_pin_view.setError(context?.getString(R.string.enter_valid_pin_error_text))

                        isValidNewPin = false
                        requireView().mainCta.isEnabled = false
                    }
                }
            } else {
                // Reached while any new-PIN digit is still empty.
                requireView().new_atm_pin_view.setError(context?.getString(R.string.enter_valid_pin_error_text))
                isValidNewPin = false
                requireView().mainCta.isEnabled = false
            }
        }
    }

    /**
     * Runs on every change to a confirm digit and compares it digit by digit with the new PIN
     * without re-running the rules. The button becomes enabled only if isValidNewPin is already
     * true.
     */
    val callbackConfirm = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, i: Int) {
            if (sender == textChangedFirstConfirm)
                textFirstConfirm = textChangedFirstConfirm.get()!!
            else if (sender == textChangedSecondConfirm)
                textSecondConfirm = textChangedSecondConfirm.get()!!
            else if (sender == textChangedThirdConfirm)
                textThirdConfirm = textChangedThirdConfirm.get()!!
            else if (sender == textChangedFourthConfirm)
                textFourthConfirm = textChangedFourthConfirm.get()!!

            if (textFirstConfirm.isNotEmpty() && textSecondConfirm.isNotEmpty() && textThirdConfirm.isNotEmpty() && textFourthConfirm.isNotEmpty()) {
                if (textFirst == textFirstConfirm && textSecond == textSecondConfirm &&
                    textThird == textThirdConfirm && textFourth == textFourthConfirm) {
                    requireView().confirm_new_atm_pin_view.setError(null)
                    isConfirmPinNotEmpty = true
                    isValidConfirmPin = true
                    if (isValidNewPin) {
                        requireView().mainCta.isEnabled = true
                    }
                } else {
                    requireView().confirm_new_atm_pin_view.setError(context?.getString(R.string.pin_mismatch_error_text))
                    isConfirmPinNotEmpty = true
                    isValidConfirmPin = false
                    requireView().mainCta.isEnabled = false
                }
            } else {
                // While the confirmation is incomplete, the verify title string is shown as the
                // error text and both confirm flags are cleared.
                requireView().confirm_new_atm_pin_view.setError(context?.getString(R.string.verify_atm_pin_title))
                isConfirmPinNotEmpty = false
                isValidConfirmPin = false
                requireView().mainCta.isEnabled = false
            }
        }
    }

    /**
     * Must run after the view exists, because it reads the digit fields from the inflated PIN
     * views. It assigns every field before any callback can compare against it.
     */
    private fun initObserver() {
        textChangedFirst = requireView().new_atm_pin_view.textChangedFirst
        textChangedFirst.addOnPropertyChangedCallback(callback)
        textChangedSecond = requireView().new_atm_pin_view.textChangedSecond
        textChangedSecond.addOnPropertyChangedCallback(callback)
        textChangedThird = requireView().new_atm_pin_view.textChangedThird
        textChangedThird.addOnPropertyChangedCallback(callback)
        textChangedFourth = requireView().new_atm_pin_view.textChangedFourth
        textChangedFourth.addOnPropertyChangedCallback(callback)

        textChangedFirstConfirm = requireView().confirm_new_atm_pin_view.textChangedFirst
        textChangedFirstConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedSecondConfirm = requireView().confirm_new_atm_pin_view.textChangedSecond
        textChangedSecondConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedThirdConfirm = requireView().confirm_new_atm_pin_view.textChangedThird
        textChangedThirdConfirm.addOnPropertyChangedCallback(callbackConfirm)
        textChangedFourthConfirm = requireView().confirm_new_atm_pin_view.textChangedFourth
        textChangedFourthConfirm.addOnPropertyChangedCallback(callbackConfirm)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; a
        // false value does nothing.
        viewModelCreateAtmPin.hasPinCreateSuccessfullyLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isSuccess: Boolean) {
                if(isSuccess) {
                    val navigate =
                        CreateAtmPinFragmentDirections.actionCreateAtmPinFragmentToDashboardFragment()
                    // Users whose email is not verified go to email verification instead of the
                    // dashboard.
                    val navigateToDashboard: NavDirections =  if(!viewModelCreateAtmPin.isUserEmailVerified) CreateAtmPinFragmentDirections.actionCreateAtmPinFragmentToVerifyEmailFragment()
                    else navigate
                    (Navigation.findNavController(binding.root)).navigate(navigateToDashboard)
                }
            }
        })
    }

    /**
     * Runs after onCreateView, so requireView and binding are available here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            // The action bar's left item pops the back stack.
            requireView().actionBar
                .findViewById<ImageView>(R.id.serve_left_bar_action_item)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        (Navigation.findNavController(binding.root)).popBackStack()
                    }

                })

        requireView().mainCta.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                // Checks the same flags that control the button's enabled state before calling the
                // view model.
                if(isValidNewPin && isValidConfirmPin) {
                    // The leading empty string makes this string concatenation; digits "2", "5",
                    // "8" and "0" give "2580".
                    viewModelCreateAtmPin.createAtmPin("" + textFirst + textSecond + textThird + textFourth,
                        "" + textFirstConfirm + textSecondConfirm + textThirdConfirm + textFourthConfirm
                    )
                }
            }
        })

        initObserver()

    }

    /**
     * Sends the screen event, inflates the layout and gets a view model scoped to this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.CREATE_ATM_PIN)
        _binding = CreateAtmPinFragmentBinding.inflate(inflater, container, false)

        viewModelCreateAtmPin = ViewModelProvider(this).get(CreateAtmPinViewModel::class.java)

        // Lets LiveData bound in the layout follow the view lifecycle; executePendingBindings
        // applies the view model before the view is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelCreateAtmPin
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after onDestroyView.
        _binding = null
    }

}
