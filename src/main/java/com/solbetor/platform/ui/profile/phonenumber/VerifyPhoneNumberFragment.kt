/*
 * Screen that checks the six-digit code sent to a new phone number and, on success, saves that
 * number and returns to the previous screen. onCreate gets the view model and routes system Back
 * to popBack, onCreateView inflates the data binding and hands it the view model, and
 * onActivityCreated wires the listeners, starts observing, then asks for a code to be sent.
 * Results arrive on two observed streams where null means success and any other value means
 * failure. The phone number always comes from the navigation arguments.
 */
package com.solbetor.platform.ui.profile.phonenumber

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.VerifyPhoneNumberFragmentBinding
import com.solbetor.platform.remote.ResetPhoneVerificationCodeRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants
import java.util.Locale

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class VerifyPhoneNumberFragment : Hilt_VerifyPhoneNumberFragment() {

    /**
     * Carries resetPhoneRequest, reused for resending the code and as newPhone when verifying.
     */
    private val args: VerifyPhoneNumberFragmentArgs by navArgs()

    private val binding get() = _binding
    /**
     * Assigned in onCreateView; any use of binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VerifyPhoneNumberFragmentBinding

    private lateinit var viewModel: VerifyPhoneNumberViewModel

    /**
     * Uses the given view's window token to close the keyboard, then drops that view's focus.
     */
    private fun hideKeyboard(dummyView: View) {
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hide the keyboard
        imm.hideSoftInputFromWindow(dummyView.windowToken, 0)
        dummyView.clearFocus()
    }

    private fun observeViewModel() {
        // Only a null value shows the success snackbar with the formatted number; a non-null value
        // shows nothing. The automatic send at the end of onActivityCreated reports here too.
        viewModel.showResendStatus.observe(viewLifecycleOwner, {
            val rootView: View = binding.root
            if (it == null) {
                SnackbarUtil.showSnackbar(
                    activity = activity,
                    view = rootView,
                    description = StringResourceAccessor(
                        R.string.verify_phone_number_description,
                        PhoneNumberUtils.formatNumber(
                            args.resetPhoneRequest.phone,
                            Locale.getDefault().country
                        )
                    ).get(
                        requireContext()
                    ),
                    title = StringResourceAccessor(R.string.toast_success_title).get(
                        requireContext()
                    ),
                    isSuccess = true
                )
            }
        })
        // Null means the code was accepted: the host gets an engagement event, a success snackbar
        // appears and the screen closes. Any other value keeps the screen open with an
        // invalid-code error.
        viewModel.showStatus.observe(viewLifecycleOwner, {
            val rootView: View = binding.root
            if (it == null) {
                // The cast requires the host activity to be MainActivity; any other host throws
                // ClassCastException.
                val mActivity = activity as MainActivity
                mActivity.engageApptentive("phone_updated")
                SnackbarUtil.showSnackbar(
                    activity = activity,
                    view = rootView,
                    description = StringResourceAccessor(R.string.verify_phone_number_success_toast_message).get(
                        requireContext()
                    ),
                    title = StringResourceAccessor(R.string.toast_success_title).get(
                        requireContext()
                    ),
                    isSuccess = true
                )
                // Runs after the snackbar call, so the message is shown as the screen pops.
                popBack()
            } else {
                SnackbarUtil.showSnackbar(
                    activity = activity,
                    view = rootView,
                    description = StringResourceAccessor(R.string.verify_phone_number_invalid_code_toast_message).get(
                        requireContext()
                    ),
                    title = StringResourceAccessor(R.string.general_api_request_error_title).get(
                        requireContext()
                    )
                )
            }
        })
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Runs after onCreateView, so binding is already set here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.verifyPhoneNumberDescription.text = StringResourceAccessor(
            R.string.verify_phone_number_description,
            PhoneNumberUtils.formatNumber(
                args.resetPhoneRequest.phone,
                Locale.getDefault().country
            )
        ).get(
            requireContext()
        )
        binding.verifyPhoneActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }
        binding.mainCta.setOnClickListener {
            // The button is enabled only at exactly six characters (see afterTextChanged), so the
            // code sent normally has that length. isOptedIn and isMobile are always true.
            val requestObject = ResetPhoneVerificationCodeRequest(
                verificationCode = binding.verifyPhoneNumberEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString(),
                newPhone = args.resetPhoneRequest.phone,
                isOptedIn = true,
                isMobile = true
            )
            viewModel.resetPhoneWithVerificationCode(requestObject)
            KeyboardUtil.hideKeyboard(activity as Activity)
        }
        binding.resendButton.setOnClickListener {
            viewModel.resetPhone(args.resetPhoneRequest)
            KeyboardUtil.hideKeyboard(activity as Activity)
        }
        // Validates only when focus leaves the field: "1234" shows the field error, while "123456"
        // clears it.
        binding.verifyPhoneNumberEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    if (binding.verifyPhoneNumberEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().length < 6) {
                        binding.verifyPhoneNumberEditText.setError(
                            StringResourceAccessor(R.string.verify_phone_number_field_error_text).get(
                                requireContext()
                            ))
                    } else {
                        binding.verifyPhoneNumberEditText.setError(null)
                    }
                    hideKeyboard(view)
                }
            }
        binding.verifyPhoneNumberEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Requires exactly six characters: "12345" and "1234567" both leave the button
                // disabled.
                binding.mainCta.isEnabled = s.toString().length == 6
            }
        })
        // Touching the surrounding layout clears the field's focus, which triggers the focus
        // listener's validation, and closes the keyboard. The listener returns performClick's
        // result to tell the view whether the touch was handled.
        binding.linearLayout.setOnTouchListener { view: View, _: MotionEvent ->
            if (view !is EditText) {
                binding.verifyPhoneNumberEditText.clearFocus()
                hideKeyboard(view)
            }
            view.performClick()
        }
        observeViewModel()
        // Called after observeViewModel so its result reaches the resend observer. It runs each
        // time this view is created, so a recreated view sends a new code.
        viewModel.resetPhone(resetPhoneRequest = args.resetPhoneRequest)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdobeEventUtil.sendScreenEvent(screenName = AdobeEventConstants.ScreenName.PROFILE_VERIFY_PHONE_NUMBER)

        // Scoped to this fragment, so the same instance survives configuration changes and keeps
        // its observed values.
        viewModel = ViewModelProvider(this).get(VerifyPhoneNumberViewModel::class.java)

        // Tied to the fragment's lifecycle and created enabled, so while the fragment is active
        // Back pops this screen through the nav controller.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = VerifyPhoneNumberFragmentBinding.inflate(inflater, container, false)

        // Lets LiveData expressions in the layout update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the binding's observers before the view is torn down; _binding itself still
        // refers to the unbound instance afterwards.
        binding.unbind()
        super.onDestroyView()
    }
}
