/*
 * Collects a sub-account's username, email and password, each with a confirmation field for email
 * and password, and enables Continue once all five pass validation. Text watchers compute the
 * username and password rule flags through the view model, then call the matching set*Validation
 * with errors hidden; focus-loss listeners run the same checks with errors shown, but only while
 * Continue is disabled. Each set*Validation stores its flag and calls handleContinueButtonEnable,
 * which ANDs the five flags. Continue writes the values into SubAccountReview and then either pops
 * back to the review screen or moves on to the phone-number step. When the previous destination is
 * the review screen, prePopulateData refills the fields from SubAccountReview.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.BuildConfig
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountUsernameFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.util.extension.createSpannableLink
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.extension.isValidUsername
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CreateSubAccountUsernameFragment : Hilt_CreateSubAccountUsernameFragment() {
    /**
     * Assigned in onCreateView. Every listener and validator reads it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: CreateSubAccountUsernameFragmentBinding
    /**
     * Assigned in onCreateView and again in onActivityCreated. ViewModelProvider on the same owner
     * returns the same instance both times.
     */
    private lateinit var viewModel: CreateSubAccountUsernameViewModel
    /**
     * Holds the last result of setUsernameValidation. It is one of the five flags that gate
     * Continue.
     */
    private var isValidUsername = false
    /**
     * Set only by the username watcher and by prePopulateData. setUsernameValidation reads it, so
     * a focus-loss check uses the rule result from the most recent text change.
     */
    private var hasValidUsernameRules = false
    private var isValidEmail = false
    private var isValidConfirmEmail = false
    /**
     * Holds the last result of setPasswordValidation. A true value requires hasValidPasswordRules.
     */
    private var isValidPassword = false
    private var isValidConfirmPassword = false
    /**
     * Computed by the password watcher from the untrimmed text, while the focus-loss path passes
     * trimmed text to setPasswordValidation.
     */
    private var hasValidPasswordRules = false

    /**
     * Picks the communication-disclosure URL from the build flavor plus the view model's cardType.
     * For example, flavor "serve" with cardType "GPR" matches neither pair and gets the default
     * string. The !! assumes the fragment is attached; this runs inside setupDisclaimerLinks's try
     * block.
     */
    private fun getCommunicationDisclosureLink() =
        if (BuildConfig.FLAVOR == "bluebird" && viewModel.cardType == "GPR")
            context?.getString(R.string.communication_disclosure_bluebird_gpr)!!
        else if (BuildConfig.FLAVOR == "serve" && viewModel.cardType == "ServePayGo")
            context?.getString(R.string.communication_disclosure_serve_paygo)!!
        else context?.getString(R.string.communication_disclosure)!!

    /**
     * Same flavor and card-type selection as getCommunicationDisclosureLink, but for the privacy
     * statement URL.
     */
    private fun getPrivacyStatementLink() =
        if (BuildConfig.FLAVOR == "bluebird" && viewModel.cardType == "GPR")
            context?.getString(R.string.privacy_statement_bluebird_gpr)!!
        else if (BuildConfig.FLAVOR == "serve" && viewModel.cardType == "ServePayGo")
            context?.getString(R.string.privacy_statement_serve_paygo)!!
        else context?.getString(R.string.privacy_statement)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateSubAccountUsernameFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(CreateSubAccountUsernameViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Pushes the viewModel variable into the layout right away instead of waiting for the next
        // frame.
        binding.executePendingBindings()
        // Resets every flag each time the view is recreated, such as on a return from the back
        // stack. They stay false unless prePopulateData or the listeners change them.
        initialize()
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CreateSubAccountUsernameViewModel::class.java)
        // Case-insensitive check on the previous back-stack entry's display name. The !! assumes
        // such an entry exists. navigate repeats this same test.
        if (findNavController().previousBackStackEntry?.destination?.displayName?.contains(
                "CreateSubAccountReviewDetailsFragment", true
            )!!
        ) {
            // Runs before any watcher is attached, so filling the fields here fires no live
            // validation and the forced-true flags stand.
            prePopulateData()
        }

        // The right action item leaves the flow for the dashboard.
        binding.createSubaccountActionBar.findViewById<Button>(R.id.serve_right_bar_action_item_textview)
            .setOnClickListener {
                navigateToDashboard()
            }

        binding.createSubaccountActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                // The left action item behaves the same as system back, which onCreate also routes
                // to popBack.
                popBack()
            }

        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The username is trimmed before the rules are checked. Surrounding spaces
                    // therefore never fail the no-spaces rule.
                    val text = s?.toString()?.trim() ?: ""
                    val isValidLength = viewModel.usernameLength(text)
                    // The letter rule passes if either the lowercase or the uppercase check
                    // passes; only both failing marks it invalid.
                    val isValidContent = viewModel.atLeastLowercase(text) || viewModel.atLeastUppercase(text)
                    val isValidSpace = viewModel.noSpaces(text)
                    val isValidSymbol = viewModel.noSymbol(text)
                    // All four rules must hold. setUsernameValidation needs this flag in addition
                    // to isValidUsername().
                    hasValidUsernameRules = isValidLength && isValidContent && isValidSpace && isValidSymbol
                    binding.fiveCharValidationTextView.isValid = isValidLength
                    binding.atleastOneLetterValidationTextView.isValid = isValidContent
                    binding.noSpacesValidationTextView.isValid = isValidSpace
                    binding.noSymbolValidationTextView.isValid = isValidSymbol
                    // With errors hidden, a failing value shows no message. A passing value still
                    // clears any earlier error through setError(null).
                    setUsernameValidation(text, false)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Unlike the username, the password is not trimmed here. Leading or trailing
                    // spaces count toward the rules.
                    val text = s?.toString() ?: ""
                    val hasPassLength = viewModel.passwordLength(text)
                    val hasAtLeast1Number = viewModel.atLeast1Number(text)
                    val hasAtLeastLowercase = viewModel.atLeastLowercase(text)
                    val hasAtLeastUpper = viewModel.atLeastUppercase(text)
                    val hasNoSymbol = viewModel.noSymbol(text)
                    // Equivalent to ANDing the five checks. For example, a long lowercase-only
                    // password fails only hasAtLeastUpper, and the flag becomes false.
                    hasValidPasswordRules =
                        if (hasPassLength && hasAtLeast1Number && hasAtLeastLowercase && hasAtLeastUpper && hasNoSymbol) true else false
                    binding.atleastCharValidationTextView.isValid = hasPassLength
                    binding.atleastNumberValidationTextView.isValid = hasAtLeast1Number
                    binding.atleastLowercaseValidationTextView.isValid = hasAtLeastLowercase
                    binding.atleastUppercaseValidationTextView.isValid = hasAtLeastUpper
                    binding.noSymbolsValidationTextView.isValid = hasNoSymbol
                    // Errors stay hidden for the password field itself. However,
                    // setPasswordValidation re-checks a non-empty confirm field with errors shown.
                    setPasswordValidation(text, false)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Validates the trimmed email silently. setEmailValidation then re-checks the
                    // confirm field, if it has text, with errors shown.
                    setEmailValidation(s.toString().trim(), false)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.editTextConfirmEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Compares against the email field's current text, with both sides trimmed.
                    // Editing either field therefore re-evaluates the match.
                    setConfirmEmailValidation(
                        s.toString().trim(),
                        binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                            .trim(),
                        false
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        binding.editTextConfirmPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Same pattern as the email confirmation, matched against the current password
                    // field text.
                    setConfirmPasswordValidation(
                        s.toString().trim(),
                        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                            .trim(),
                        false
                    )
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        // Leaving a field shows errors only while Continue is disabled. Once all five fields pass,
        // focus changes stop re-validating.
        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .setOnFocusChangeListener { view, isFocused ->
                if (!isFocused && !binding.editContinueButton.isEnabled) {
                    val text =
                        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                            .trim()
                    // Re-reads the field, but the rule flag it checks against comes from the
                    // watcher's last run on the same text.
                    setUsernameValidation(text)
                }
            }

        binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .setOnFocusChangeListener { view, isFocused ->
                if (!isFocused && !binding.editContinueButton.isEnabled) {
                    val text =
                        binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                            .trim()
                    setEmailValidation(text)
                }
            }

        binding.editTextConfirmEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .setOnFocusChangeListener { view, isFocused ->
                if (!isFocused && !binding.editContinueButton.isEnabled) {
                    // Re-reads both email fields and validates the confirmation with errors shown.
                    confirmEmailValidation()
                }
            }

        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .setOnFocusChangeListener { view, isFocused ->
                if (!isFocused && !binding.editContinueButton.isEnabled) {
                    val text =
                        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                            .trim()
                    setPasswordValidation(text)
                }
            }

        binding.editTextConfirmPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .setOnFocusChangeListener { view, isFocused ->
                if (!isFocused && !binding.editContinueButton.isEnabled) {
                    // Re-reads both password fields and validates the confirmation with errors
                    // shown.
                    confirmPasswordValidation()
                }
            }

        binding.editContinueButton.setOnClickListener {
            SubAccountReview.userName = binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            SubAccountReview.email = binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            SubAccountReview.password = binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

            // Fields are saved before navigating, so the destination reads the updated
            // SubAccountReview.
            navigate()
        }

        // Needs binding.disclaimerText, which exists only after onCreateView.
        setupDisclaimerLinks()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the back callback is active only while the
        // fragment is started and goes away when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Puts all seven flags back to false so Continue starts disabled.
     */
    private fun initialize() {
        isValidUsername = false
        hasValidUsernameRules = false
        isValidEmail = false
        isValidConfirmEmail = false
        isValidPassword = false
        isValidConfirmPassword = false
        hasValidPasswordRules = false
    }

    private fun popBack() {
        // Returns to whichever destination opened this screen, which may be the review screen or
        // an earlier step.
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun navigateToDashboard() {
        Navigation.findNavController(binding.root).navigate(
            CreateSubAccountUsernameFragmentDirections
                .actionCreateSubAccountUsernameFragmentToDashboardFragment()
        )
    }

    /**
     * Coming from the review screen, it pops back so the review shows the edited SubAccountReview
     * values. Otherwise it moves forward to the phone-number step.
     */
    @SuppressLint("RestrictedApi")
    private fun navigate() {
        if (findNavController().previousBackStackEntry?.destination?.displayName?.contains(
                "CreateSubAccountReviewDetailsFragment", true
            )!!
        ) {
            popBack()
        } else {
            Navigation.findNavController(binding.root).navigate(
                CreateSubAccountUsernameFragmentDirections
                    .actionCreateSubAccountUsernameFragmentToCreateSubAccountPhoneNumberFragment()
            )
        }
    }

    /**
     * Parses the layout's disclaimer text as HTML, then turns each known link phrase it contains
     * into a clickable link via createSpannableLink. Any exception is recorded to Crashlytics and
     * printed, and the text view then keeps its original text.
     */
    private fun setupDisclaimerLinks() {
        try {
            var disclaimer: Spanned = HtmlCompat.fromHtml(
                binding.disclaimerText.text.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // Build SpannableString object that contains the Spanned string as the text
            var disclaimerSpannableString = SpannableString(disclaimer)
            // The phrase match is case-sensitive (ignoreCase is false). A phrase that differs only
            // in case gets no link.
            if (disclaimerSpannableString.contains(
                    context?.getString(R.string.communication_disclosure_link_text)!!, false
                )
            ) {
                disclaimerSpannableString = requireActivity().createSpannableLink(
                    disclaimerSpannableString,
                    context?.getString(R.string.communication_disclosure_link_text)!!,
                    getCommunicationDisclosureLink()
                )
            }
            // Applied to the result of the first replacement, so both links end up in the same
            // string.
            if (disclaimerSpannableString.contains(
                    context?.getString(R.string.privacy_statement_link_text)!!, false
                )
            ) {
                disclaimerSpannableString = requireActivity().createSpannableLink(
                    disclaimerSpannableString,
                    context?.getString(R.string.privacy_statement_link_text)!!,
                    getPrivacyStatementLink()
                )
            }
            // Stops a tapped link from drawing a colored selection background.
            binding.disclaimerText.highlightColor = Color.TRANSPARENT
            binding.disclaimerText.text = disclaimerSpannableString
            // ClickableSpans react to taps only with a link movement method set.
            binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * A username is valid only if it is non-empty, passes isValidUsername(), and the watcher's
     * rule flag is true. With isShowError false, a failure changes only the flag.
     */
    private fun setUsernameValidation(username: String, isShowError: Boolean = true) {
        isValidUsername = when {
            username.isNotEmpty() && username.isValidUsername() && hasValidUsernameRules -> {
                binding.editTextUsername.setError(null)
                true
            }
            else -> {
                if (isShowError)
                    binding.editTextUsername.setError(requireContext().getString(R.string.invalid_username_error_text))

                false
            }
        }
        // Every validator ends here, so the Continue button always reflects the latest flags.
        handleContinueButtonEnable()
    }

    /**
     * An email is valid when it is non-empty and isValidEmail() passes. The invalid-email error is
     * shown only when isShowError is true.
     */
    private fun setEmailValidation(email: String, isShowError: Boolean = true) {
        isValidEmail = when {
            email.isNotEmpty() && email.isValidEmail() -> {
                binding.editTextEmail.setError(null)
                true
            }
            else -> {
                if (isShowError)
                    binding.editTextEmail.setError(requireContext().getString(R.string.contact_invalid_email_error_text))
                false
            }
        }
        // re-validate confirm email when it already has text
        if (binding.editTextConfirmEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().isNotEmpty())
            // This re-check shows errors even when the email itself was validated silently while
            // typing.
            confirmEmailValidation()
        handleContinueButtonEnable()
    }

    /**
     * Reads both email fields and trims them, then validates with errors shown.
     */
    private fun confirmEmailValidation() {
        setConfirmEmailValidation(
            binding.editTextConfirmEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                .trim(),
            binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                .trim()
        )
    }

    private fun setConfirmEmailValidation(
        confirmEmail: String,
        email: String,
        isShowError: Boolean = true
    ) {
        isValidConfirmEmail = when {
            confirmEmail.isNotEmpty() && confirmEmail.isValidEmail() && email.isNotEmpty() && email == confirmEmail -> {
                binding.editTextConfirmEmail.setError(null)
                true
            }
            else -> {
                if (isShowError) {
                    // A well-formed confirmation that differs from the email gets the must-match
                    // message. An empty or malformed one gets the invalid-email message.
                    if (confirmEmail.isNotEmpty() && confirmEmail.isValidEmail()) {
                        if (email != confirmEmail) {
                            binding.editTextConfirmEmail.setError(requireContext().getString(R.string.emails_must_match_error_text))
                        }
                    }
                    else {
                        binding.editTextConfirmEmail.setError(requireContext().getString(R.string.contact_invalid_email_error_text))
                    }
                }
                false
            }
        }
        handleContinueButtonEnable()
    }

    private fun setPasswordValidation(password: String, isShowError: Boolean = true) {
        // A password is valid when it is non-empty and the watcher's rule flag is true.
        isValidPassword = when {
            password.isNotEmpty() && hasValidPasswordRules -> {
                binding.editTextPassword.setError(null)
                true
            }
            else -> {
                if (isShowError) {
                    // An empty password gets password_error_text. A non-empty password failing the
                    // rules gets login_password_invalid.
                    if (password.isEmpty())
                        binding.editTextPassword.setError(requireContext().getString(R.string.password_error_text))
                    else {
                        if(!hasValidPasswordRules)
                            binding.editTextPassword.setError(requireContext().getString(R.string.login_password_invalid))
                    }
                }
                false
            }
        }
        // re-validate confirm password when it already has text
        if (binding.editTextConfirmPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().isNotEmpty())
            // Re-checks the confirmation with errors shown, so a mismatch appears as soon as the
            // password changes.
            confirmPasswordValidation()
        handleContinueButtonEnable()
    }

    /**
     * Reads both password fields and trims them, then validates with errors shown.
     */
    private fun confirmPasswordValidation() {
        setConfirmPasswordValidation(
            binding.editTextConfirmPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                .trim(),
            binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
                .trim()
        )
    }

    private fun setConfirmPasswordValidation(
        confirmPassword: String,
        password: String,
        isShowError: Boolean = true
    ) {
        isValidConfirmPassword = when {
            // Only equality of the trimmed strings is checked here. The password rules are
            // enforced through isValidPassword.
            confirmPassword.isNotEmpty() && password.isNotEmpty() && password == confirmPassword -> {
                binding.editTextConfirmPassword.setError(null)
                true
            }
            else -> {
                if (isShowError) {
                    // An empty confirmation gets password_error_text. A non-empty one that differs
                    // gets the not-matching message.
                    if(confirmPassword.isEmpty())
                        binding.editTextConfirmPassword.setError(requireContext().getString(R.string.password_error_text))
                    else {
                        if (password != confirmPassword)
                            binding.editTextConfirmPassword.setError(requireContext().getString(R.string.change_password_message_not_matching))
                    }
                }
                false
            }
        }
        handleContinueButtonEnable()
    }

    private fun handleContinueButtonEnable() {
        // The two rule flags are not listed here, but isValidUsername and isValidPassword already
        // require them.
        binding.editContinueButton.isEnabled = (
            isValidUsername
            && isValidEmail
            && isValidConfirmEmail
            && isValidPassword
            && isValidConfirmPassword
        )
    }

    private fun prePopulateData() {

        // Acts only when a username was saved earlier. It sets all seven flags true without
        // re-running any check.
        if (SubAccountReview.userName.isNotEmpty()) {
            hasValidUsernameRules = true
            isValidUsername = true
            isValidEmail = true
            isValidConfirmEmail = true
            isValidPassword = true
            hasValidPasswordRules = true
            isValidConfirmPassword = true

            binding.editTextUsername.text = SubAccountReview.userName
            binding.editTextEmail.text = SubAccountReview.email
            // Both confirmation fields are filled from the same saved values, so they match their
            // originals.
            binding.editTextConfirmEmail.text = SubAccountReview.email
            binding.editTextPassword.text = SubAccountReview.password
            binding.editTextConfirmPassword.text = SubAccountReview.password
            // Enabled directly, because no watcher or validator runs while the fields are filled
            // here.
            binding.editContinueButton.isEnabled = true
        }
    }

}
