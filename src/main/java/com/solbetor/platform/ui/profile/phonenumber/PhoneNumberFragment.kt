/*
 * Lets the user edit the phone number passed in through navigation arguments, pick mobile or other
 * as its type and, for mobile, tick a consent box. The ResetPhoneRequest argument fills the form
 * in observeViewModel; the text watcher and the type radio buttons keep isMobile and
 * isPhoneNumberChanged current and turn the update button on or off. A click on that button either
 * sends the change through PhoneNumberViewModel.updatePhoneNumber or builds a request and opens
 * the verify screen. Results come back on the view model's showStatus LiveData, and its observers
 * read shouldVerifyPhoneNumber to choose between moving on to verification and showing a snackbar.
 * Every listener is attached in onActivityCreated, after onCreateView has inflated the binding.
 */
package com.solbetor.platform.ui.profile.phonenumber

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.databinding.PhoneNumberFragmentBinding
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.createSpannableLink
import com.solbetor.platform.util.extension.openBrowserWithUrl
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.text.contains
import kotlin.text.indexOf

/**
 * A screen to change phone number
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PhoneNumberFragment : Hilt_PhoneNumberFragment() {

    /**
     * Set in onCreateView; any access before that, or from a listener that outlives the view,
     * throws because the property is lateinit.
     */
    private lateinit var _binding: PhoneNumberFragmentBinding
    private val binding: PhoneNumberFragmentBinding get() = _binding
    private lateinit var viewModel: PhoneNumberViewModel
    /**
     * Holds the request the previous screen passed in; its phone, phoneType, isOptedIn and
     * isPhoneVerified are the baseline the form is compared against.
     */
    private val args: PhoneNumberFragmentArgs by navArgs()
    /**
     * Currently selected phone type, first read from the arguments in observeViewModel, then
     * flipped by the radio buttons; it decides both the request's type string and whether consent
     * is sent.
     */
    var isMobile = false
    private val activityViewModel: ItemViewModel by activityViewModels()
    /**
     * True only while the edited text is long enough and differs from the formatted original; the
     * text watcher maintains it.
     */
    private var isPhoneNumberChanged = false
    /**
     * Tells the showStatus observers whether the last action was meant to lead to verification;
     * updatePhoneNumber and verifyPhoneNumber set it.
     */
    private var shouldVerifyPhoneNumber = false
    /**
     * Only assigned when showVerifyDialog runs, so onStop checks isInitialized before dismissing
     * it.
     */
    private lateinit var changePhoneNumberDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the form's view model is discarded when the fragment is,
        // unlike the activity-scoped activityViewModel.
        viewModel = ViewModelProvider(this).get(PhoneNumberViewModel::class.java)

        // To handle device back press button
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is registered with this fragment as its lifecycle owner, so it only
                // intercepts back presses while the fragment is started and then pops the nav back
                // stack.
                popBack()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PhoneNumberFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update with the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        // The screen runs without the bottom navigation; hiding goes through the activity-scoped
        // view model shared with the host.
        activityViewModel.hideBottomNavigation()
        return binding.root
    }

    /**
     * To hide soft keyboard from the screen
     */
    private fun hideKeyboard(view: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the passed view must still be attached; clearing focus
        // afterwards stops the field from reopening the keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /**
     * To observe data from view models
     */
    private fun observeViewModel() {
        // Show the verify dialog when the number is a mobile number that is opted in but not yet verified
        isMobile = args.resetPhoneRequest.phoneType == "mobile"
        // Example: phoneType "mobile", isOptedIn true, isPhoneVerified false shows the dialog at
        // once; any other combination skips it.
        if (isMobile && args.resetPhoneRequest.isOptedIn && !args.resetPhoneRequest.isPhoneVerified){
            showVerifyDialog()
        }
        binding.apply {
            editPhoneNumberText.text = args.resetPhoneRequest.phone
            if (isMobile) {
                mobileRadioButton.isChecked = true
                consentCheckBoxPreText.visibility = View.VISIBLE
                consentCheckBoxLayout.visibility = View.VISIBLE
            } else {
                otherRadioButton.isChecked = true
                consentCheckBoxPreText.visibility = View.GONE
                consentCheckBoxLayout.visibility = View.GONE
            }
            mobileRadioButton.setOnClickListener {
                otherRadioButton.isChecked = false
                consentCheckBoxPreText.visibility = View.VISIBLE
                consentCheckBoxLayout.visibility = View.VISIBLE
                // Changing the type alone counts as an edit, so the button is enabled even if the
                // number text is unchanged.
                updatePhoneNumberButton.isEnabled = true
                isMobile = true
                KeyboardUtil.hideKeyboard(activity = activity as Activity)
            }
            otherRadioButton.setOnClickListener {
                mobileRadioButton.isChecked = false
                consentCheckBoxLayout.visibility = View.GONE
                consentCheckBoxPreText.visibility = View.GONE
                updatePhoneNumberButton.isEnabled = true
                isMobile = false
                // Consent is only meaningful for mobile, so switching to other clears the box as
                // well as hiding it.
                consentCheckBox.checkbox.isChecked = false
                KeyboardUtil.hideKeyboard(activity = activity as Activity)
            }

            consentCheckBox.checkbox.apply {
                isChecked = args.resetPhoneRequest.isOptedIn
                // Any toggle enables the button, including toggling back to the original state.
                setOnCheckedChangeListener { _, _ ->
                    updatePhoneNumberButton.isEnabled = true
                }
            }

            val phoneNumber = args.resetPhoneRequest.phone
            // The current text is compared with this formatted form, so the baseline must match
            // how the field displays numbers; with country "US", "5551234567" formats to "(555)
            // 123-4567".
            val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().country)
            binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Example: "(555) 123-456" is 13 characters, so the error shows and the
                        // button is disabled; "(555) 123-4567" passes and is then compared with
                        // formattedPhoneNumber.
                        if (s.toString().length < 14) {
                            // Valid phone number length 14, from (XXX) XXX-XXXX
                            binding.editPhoneNumberText.setError(
                                StringResourceAccessor(R.string.contact_invalid_phone_error_text).get(
                                    requireContext()
                                ))
                            updatePhoneNumberButton.isEnabled = false
                        } else {
                            binding.editPhoneNumberText.setError(null)
                            // Example: editing back to exactly the original formatted number
                            // resets isPhoneNumberChanged and disables the button again.
                            if (s.toString() != formattedPhoneNumber) {
                                isPhoneNumberChanged = true
                                updatePhoneNumberButton.isEnabled = true
                            } else {
                                isPhoneNumberChanged = false
                                updatePhoneNumberButton.isEnabled = false
                            }
                        }
                    }
                })
            }

            binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    // Losing focus, for instance through the layout's touch listener, closes the
                    // keyboard for that field.
                    hideKeyboard(v)
                }
            }

            binding.updatePhoneNumberButton.setOnClickListener {
                // The "phone_updated" event is reported through MainActivity on every click,
                // before the branch is chosen.
                KeyboardUtil.hideKeyboard(activity = activity as Activity)
                (activity as MainActivity).engageApptentive(
                    "phone_updated"
                )
                // Together the three mobile branches send every mobile number with the consent box
                // ticked to verification, whether or not the text changed; all other cases go to a
                // direct update.
                if (isMobile && isPhoneNumberChanged && consentCheckBox.checkbox.isChecked) {
                    verifyPhoneNumber()
                } else if (isMobile && !isPhoneNumberChanged && !args.resetPhoneRequest.isPhoneVerified
                    && consentCheckBox.checkbox.isChecked
                ) {
                    verifyPhoneNumber()
                } else if (isMobile && !isPhoneNumberChanged && args.resetPhoneRequest.isPhoneVerified
                    && consentCheckBox.checkbox.isChecked
                ) {
                    verifyPhoneNumber()
                } else {
                    updatePhoneNumber()
                }
            }
        }
        // With shouldVerifyPhoneNumber set, a null status means success and leads to the verify
        // screen, while a non-null status shows its first message. Without it, the user gets a
        // success or error snackbar and the screen pops back in both cases.
        viewModel.showStatus.observe(viewLifecycleOwner, Observer { it ->
            if (shouldVerifyPhoneNumber) {
                if (it == null) {
                    val direction = PhoneNumberFragmentDirections
                        .actionPhoneNumberFragmentToVerifyPhoneNumberFragment(
                            viewModel.resetPhoneRequest
                        )
                    Navigation.findNavController(binding.root).navigate(direction)
                } else if (!it.messages.isNullOrEmpty() &&
                    !it.messages[0].message.isAlphanumeric()
                ) {
                    // Only the first message is shown, and only when it fails isAlphanumeric;
                    // other messages produce no snackbar.
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        it.messages[0].message
                    )
                }
            } else {
                if (it == null) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        StringResourceAccessor(R.string.phone_number_updated_success_text).get(
                            requireContext()
                        ),
                        StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                            requireContext()
                        ), isSuccess = true
                    )
                } else if (!it.messages.isNullOrEmpty() &&
                    !it.messages[0].message.isAlphanumeric()
                ) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        it.messages[0].message
                    )
                }
                popBack()
            }
        })
        // Registered on the same LiveData as the observer above, so each emission reaches both.
        // This one acts only when the view model reports that updatePhoneNumber was called.
        viewModel.showStatus.observe(viewLifecycleOwner, Observer {
            if (viewModel.isUpdatePhoneNumberCalled) {
                if (shouldVerifyPhoneNumber) {
                    if (it == null) {
                        val direction = PhoneNumberFragmentDirections
                            .actionPhoneNumberFragmentToVerifyPhoneNumberFragment(
                                viewModel.resetPhoneRequest
                            )
                        Navigation.findNavController(binding.root).navigate(direction)
                    } else if (!it.messages.isNullOrEmpty() &&
                        !it.messages[0].message.isAlphanumeric()
                    ) {
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.root,
                            it.messages[0].message
                        )
                    }
                } else {
                    // On the direct-update path, a non-null status shows its first message; a null
                    // status reports "phone_updated" again and shows the success snackbar.
                    if (it != null) {
                        if (!it.messages.isNullOrEmpty() &&
                            !it.messages[0].message.isAlphanumeric()
                        ) {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                it.messages[0].message
                            )
                        }
                    } else {
                        (activity as MainActivity).engageApptentive(
                            "phone_updated"
                        )
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.root,
                            StringResourceAccessor(R.string.phone_number_updated_success_text).get(
                                requireContext()
                            ),
                            StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                                requireContext()
                            ), isSuccess = true
                        )
                    }
                }
            }
            // Cleared on every emission, so a later emission not caused by updatePhoneNumber does
            // nothing here until the view model sets the flag again.
            viewModel.isUpdatePhoneNumberCalled = false
        })
    }

    /**
     * Pop back to previous screen
     */
    private fun popBack() {
        // Uses the nav controller found from this fragment's root view, so it needs the binding to
        // exist.
        Navigation.findNavController(this.binding.root).popBackStack()
    }

    private fun showVerifyDialog() {
        val verifyPhoneNumberDialogView =
            LayoutInflater.from(context).inflate(R.layout.cancel_eula_dialog_view, null)
        val dialogBuilder = AlertDialog.Builder(context)
            .setView(verifyPhoneNumberDialogView)
        changePhoneNumberDialog =
            dialogBuilder.show()
        val verifyButton =
            verifyPhoneNumberDialogView.findViewById(R.id.eulaspeedbump_yesbtn) as Button
        val cancelPhoneNumberChangeButton =
            verifyPhoneNumberDialogView.findViewById(R.id.eulaspeedbump_nobtn) as Button
        changePhoneNumberDialog.apply {
            // Not cancelable, so the user has to pick one of the two buttons.
            setCancelable(false)
            findViewById<TextView>(R.id.eulaspeedbump_title).text =
                StringResourceAccessor(R.string.change_phone_number_dialog_title_text).get(
                    requireContext()
                )
            findViewById<TextView>(R.id.eulaspeedbump_bodytext).text =
                StringResourceAccessor(R.string.change_phone_number_dialog_description_text).get(
                    requireContext()
                )
        }
        verifyButton.text = StringResourceAccessor(R.string.change_phone_number_dialog_verify_button_text).get(
            requireContext()
        )
        cancelPhoneNumberChangeButton.text =
            StringResourceAccessor(R.string.change_phone_number_dialog_cancel_button_text).get(
                requireContext()
            )

        verifyButton.setOnClickListener {
            changePhoneNumberDialog.dismiss()
            // Dismissed first so the dialog is gone before navigating to the verify screen.
            verifyPhoneNumber()
        }
        cancelPhoneNumberChangeButton.setOnClickListener {
            changePhoneNumberDialog.dismiss()
        }
    }

    private fun termsAndPrivacyLink() {
        try {
            // The consent text is parsed as HTML; the flags value 0 is the legacy mode.
            val terms =
                HtmlCompat.fromHtml(binding.consentCheckBoxText.text.toString(), 0)
            var termsAndPP = SpannableString(terms)
            // A link is only added when its label text is present, so a missing label leaves that
            // part unlinked rather than failing.
            if (termsAndPP.contains(context?.getString(R.string.terms_link_text)!!)) {
                termsAndPP = requireActivity().createSpannableLink(
                    termsAndPP,
                    context?.getString(R.string.terms_link_text)!!,
                    context?.getString(R.string.change_phone_number_terms_link)!!
                )
            }
            if (termsAndPP.contains(context?.getString(R.string.privacy_link_text)!!)) {
                termsAndPP = requireActivity().createSpannableLink(
                    termsAndPP,
                    context?.getString(R.string.privacy_link_text)!!,
                    context?.getString(R.string.change_phone_number_privacy_link)!!
                )
            }
            // Both branches clear the tap highlight and enable link clicks; only the else branch
            // puts the linked text back into the view.
            if (termsAndPP.contains("spendwell")) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                binding.consentCheckBoxText.highlightColor = Color.TRANSPARENT
                binding.consentCheckBoxText.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.consentCheckBoxText.highlightColor = Color.TRANSPARENT
                binding.consentCheckBoxText.text = termsAndPP
                binding.consentCheckBoxText.movementMethod = LinkMovementMethod.getInstance()
            }
        } catch (e: Exception) {
            // An exception while building the links is recorded to Crashlytics and printed, and
            // the screen carries on.
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Function to create spannable link for text view
     */
    private fun createSpannableLink(
        spannableText: SpannableString,
        linkText: String,
        linkUrl: String
    ): SpannableString {
        // Case-sensitive search for the first occurrence only. Example: "Read Terms here" with
        // "Terms" gives index 5, so the span covers 5 to 10. The label must be present, because
        // index -1 is not a valid span start.
        val index = spannableText.indexOf(
            linkText,
            0,
            false
        )
        val length = linkText.length
        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                activity?.openBrowserWithUrl(linkUrl)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Applies the link color on every redraw; requireContext throws if the span is
                // drawn after the fragment is detached.
                ds.color = requireContext().getColor(R.color.linkTextPrimary)
            }
        }, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableText
    }

    private fun updatePhoneNumber() {
        shouldVerifyPhoneNumber = false
        // normalizeNumber strips formatting, so "(555) 123-4567" is sent as "5551234567"; the
        // original number from the arguments is normalized the same way.
        viewModel.resetPhoneRequest = ResetPhoneRequest(
            null,
            PhoneNumberUtils.normalizeNumber(binding.editPhoneNumberText.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text.toString()),
            PhoneNumberUtils.normalizeNumber(args.resetPhoneRequest.phone),
            when (isMobile) {
                true -> "mobile"
                else -> "other"
            },
            when (isMobile) {
                true -> binding.consentCheckBox.checkbox.isChecked
                else -> false
            },
            false
        )
        // The verification flag is computed only after the request has been sent, from the values
        // in the request just built.
        viewModel.updatePhoneNumber(this.viewModel.resetPhoneRequest)
        if (viewModel.resetPhoneRequest.phoneType == "mobile") {
            if (viewModel.resetPhoneRequest.isOptedIn) {
                if (!viewModel.resetPhoneRequest.isPhoneVerified) {
                    shouldVerifyPhoneNumber = true
                }
            }
        }
    }

    private fun verifyPhoneNumber() {
        // Builds the same request as updatePhoneNumber but sends nothing; the verify screen
        // receives it as a navigation argument.
        viewModel.resetPhoneRequest = ResetPhoneRequest(
            null,
            PhoneNumberUtils.normalizeNumber(binding.editPhoneNumberText.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text.toString()),
            PhoneNumberUtils.normalizeNumber(args.resetPhoneRequest.phone),
            when (isMobile) {
                true -> "mobile"
                else -> "other"
            },
            when (isMobile) {
                true -> binding.consentCheckBox.checkbox.isChecked
                else -> false
            },
            false
        )
        val direction = PhoneNumberFragmentDirections
            .actionPhoneNumberFragmentToVerifyPhoneNumberFragment(
                viewModel.resetPhoneRequest
            )
        Navigation.findNavController(binding.root).navigate(direction)
        // Set after navigating, so showStatus emissions seen by this fragment's observers are
        // treated as part of verification.
        shouldVerifyPhoneNumber = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Touching outside the number field clears its focus and closes the keyboard. The listener
        // returns performClick's result as whether the touch was consumed.
        binding.changePhoneNumberLayout.setOnTouchListener { v, _ ->
            // To clear focus from the edit phone number text view and hide keyboard from the screen when user touches any view apart from the text view
            if (v !is EditText) {
                binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                    .clearFocus()
                hideKeyboard(v)
            }
            v.performClick()
        }
        // Hides the pre-text line when it has no text; observeViewModel, run just after, sets its
        // visibility again from the phone type.
        if(binding.consentCheckBoxPreText.text.isEmpty()) {
            binding.consentCheckBoxPreText.visibility = View.GONE
        } else {
            binding.consentCheckBoxPreText.visibility = View.VISIBLE
        }

        // The links are built before observeViewModel attaches the form listeners.
        termsAndPrivacyLink()
        observeViewModel()
        // The action bar's left item behaves like the system back button.
        binding.changePhoneActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
                .setOnClickListener {
                popBack()
            }

    }

    override fun onStop() {
        super.onStop()
        // To dismiss dialog that was shown
        if (::changePhoneNumberDialog.isInitialized)
        {
            // Dismissed so the dialog's window does not outlive the visible fragment; it is not
            // shown again when the fragment restarts.
            changePhoneNumberDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
