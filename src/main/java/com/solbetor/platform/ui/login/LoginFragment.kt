/*
 * Drives the login screen: it validates the username and password fields, sends credentials to
 * LoginViewModel, and turns the view model's LiveData events into navigation, snackbars and
 * biometric dialogs. Control runs from user input (typing, focus, the login button, the keyboard's
 * Done action, a quick balance swipe) into the view model, then back through the observers
 * registered in observerViewModel, which pick the next screen through LoginFragmentDirections.
 * Biometric sign-in pairs a BiometricPrompt with a Cipher from KeystoreAccess, and several dialogs
 * share one inflated layout family. onAttach must run before anything that uses mContext or
 * executor, and onCreateView must run before anything reads binding.
 */
package com.solbetor.platform.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ForgotUsernamePasswordBinding
import com.solbetor.platform.databinding.LoginFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.component.CheckBoxView
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.biometrics.BiometricUtils
import com.solbetor.platform.util.biometrics.KeystoreAccess
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.isValidPassword
import com.solbetor.platform.util.extension.isValidUsername
import com.solbetor.platform.util.keyboard.KeyboardUtil
import com.solbetor.platform.widgets.QuickBalance
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.crypto.Cipher
import unnamed.AdobeEventConstants

/**
 * Hilt entry point for the login screen. The fragment's own view model holds login state, while
 * the activity-scoped ItemViewModel is used to hide the bottom navigation, start a timer before
 * each login attempt and toggle the money-in and money-out menu items.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Set in onAttach. The dialogs and string lookups use it instead of requireContext().
     */
    lateinit var mContext: Context
    lateinit var viewModel: LoginViewModel

    /**
     * Shared with the hosting activity, so calls here affect the activity's bottom navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: LoginFragmentBinding
    /**
     * Set only by setUsernameValidationError. Together with isValidatedUserPassword it decides
     * whether the login button is enabled.
     */
    private var isValidatedUserName: Boolean = false
    private var isValidatedUserPassword: Boolean = false
    /**
     * The main-thread executor from onAttach. BiometricPrompt callbacks therefore run on the UI
     * thread, where they can touch views.
     */
    internal lateinit var executor: Executor
    /**
     * Rebuilt each time a prompt is shown, both by showBiometrics and by SaveBiometricYesListener,
     * and always just before authenticate is called.
     */
    internal lateinit var biometricPrompt: BiometricPrompt
    /**
     * Holds the last forgot-credentials dialog so onPause can dismiss it. The reference is kept
     * after dismissal.
     */
    internal var forgotUsernamePasswordDialog: AlertDialog? = null
    /**
     * Cleared by the first username text change. Until then, neither text watcher validates or
     * changes the button state.
     */
    private var isFirstTime: Boolean = true
    private val binding get() = _binding
    /**
     * True while a quick balance request is in flight. It makes the status snackbar include an
     * error title, and showStatus and showQuickBalance reset it.
     */
    private var isQuickBalanceCalled = false


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Created here rather than in the prompt code because both showBiometrics and
        // SaveBiometricYesListener need it.
        executor = ContextCompat.getMainExecutor(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so onActivityCreated gets back the same instance from its
        // second lookup.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            // Flushes the binding so the view model values are in the views before the first
            // frame.
            executePendingBindings()
        }
        activityViewModel.hideBottomNavigation()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pans the window instead of resizing it, so the soft keyboard slides the form up rather
        // than shrinking the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.LOGIN)
        // The callback is tied to this fragment's lifecycle, so Back finishes the whole activity
        // while login is showing instead of popping the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Pressing Done on the password keyboard acts like the login button. Returning false still
        // lets the default IME handling run, such as closing the keyboard.
        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, paramKeyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The timer is started before each login attempt, both here and in the login
                    // button listener.
                    activityViewModel.startTimer()
                    postLogin()
                }
                return false
            }
        })
        binding.loginContainer.setOnClickListener {
            hideKeyboard()
        }
        binding.loginButton.setOnClickListener {
            activityViewModel.startTimer()
            postLogin()
        }
        // Asks the view model whether to offer fingerprint login. Any answer arrives through
        // isBiometricLoginAllowed, whose observer is attached by observerViewModel below.
        viewModel.shouldValidateFingerPrint()
        binding.actionBarLogin.findViewById<Button>(R.id.bluebird_right_bar_action_item_textview).setOnClickListener {
            AdobeEventUtil.sendActionEvent(AdobeEventConstants.CreateAccount.OPEN_ACCOUNT)
            showRegistration()
        }
        binding.buttonForgotUsernamePassword.setOnClickListener {
            showForgotUserNamePassword()
        }
        // Attaching the swipe listener is posted to the view's queue, so it runs after the current
        // layout pass.
        binding.quickBalanceLayout.post {
            binding.quickBalanceLayout.setOnQuickBalanceSwipeListener(InterfaceQuickBalance())
        }
        binding.versionTextView.text = appVersion
        // Registers the focus and text listeners plus every LiveData observer. Those listeners and
        // observers handle every result of postLogin and the biometric flow.
        observerViewModel()
    }

    /**
     * Handles a swipe on the quick balance widget. An empty stored token means quick balance is
     * not set up, so a help dialog is shown. Otherwise the flag is set and the balance is
     * requested, and the result arrives through showQuickBalance or showStatus.
     */
    inner class InterfaceQuickBalance() : QuickBalance.OnQuickBalanceSwipeListener {
        override fun OnQuickBalanceSwipe() {
            if (viewModel.fetchQuickBalanceToken().isNotEmpty()) {
                isQuickBalanceCalled = true
                viewModel.getQuickBalance(requireContext())
            } else {
                (activity as MainActivity).engageApptentive("quick_balance_disabled_viewed")
                Helper.showQuickBalanceHelpDialog(requireContext())
            }
        }
    }

    /**
     * Updates isValidatedUserPassword from the trimmed field text. An invalid value only shows an
     * error message when hasFocus is false, that is, when focus leaves the field. The default of
     * true, used by the text watcher, therefore validates silently while the user types. A valid
     * value clears any error at once.
     */
    private fun setPasswordValidationError(hasFocus: Boolean = true) {
        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            .let { text ->
                if (text.toString().trim().isValidPassword()) {
                    binding.editTextPassword.setError(null)
                    isValidatedUserPassword = true
                } else {
                    if (!hasFocus) {
                        binding.editTextPassword.setError(
                            mContext.getString(R.string.login_password_invalid))
                    }
                    isValidatedUserPassword = false
                }
            }
    }

    /**
     * Mirrors setPasswordValidationError for the username. An error appears only when focus is
     * lost, and a valid value clears it straight away.
     */
    private fun setUsernameValidationError(hasFocus: Boolean = true) {
        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            .let { text ->
                if (!text.toString().trim().isValidUsername()) {
                    if (!hasFocus) {
                        binding.editTextUsername.setError(
                            mContext.getString(R.string.login_username_invalid))
                    }
                    isValidatedUserName = false
                } else {
                    binding.editTextUsername.setError(null)
                    isValidatedUserName = true
                }
            }
    }

    /**
     * Wires input validation and every view model event. Each observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed and is added again when a new
     * view is created.
     */
    private fun observerViewModel() {
        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Validation runs on both focus gain and focus loss, but the button is
                // re-evaluated only on gain. Leaving a field shows its error without changing the
                // button.
                setUsernameValidationError(hasFocus)
                if (hasFocus) {
                    handleLoginButtonEnable()
                }
            }
        }
        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                setPasswordValidationError(hasFocus)
                if (hasFocus) {
                    handleLoginButtonEnable()
                }
            }
        }
        binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The first username change after the watcher is attached only clears
                    // isFirstTime. Every later change validates the field and refreshes the
                    // button.
                    if (!isFirstTime) {
                        setUsernameValidationError()
                        handleLoginButtonEnable()
                    }
                    isFirstTime = false
                }

                override fun afterTextChanged(s: Editable?) {
                    //no-op
                }
            })

        binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This watcher reads isFirstTime but never clears it. Password edits are
                    // therefore ignored until the username field has changed at least once.
                    if (!isFirstTime) {
                        setPasswordValidationError()
                        handleLoginButtonEnable()
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                    //no-op
                }
            })

        viewModel.isUsernameSaved.observe(viewLifecycleOwner, { save ->
            binding.let {
                // view is non-null here because observers on viewLifecycleOwner only fire while
                // the view exists.
                view!!.findViewById<CheckBoxView>(R.id.remember_username_checkbox).checkbox.isChecked = save
            }
        })

        viewModel.username.observe(viewLifecycleOwner, { username ->
            binding.let {
                // Fills the field with the stored username. If this fires a text change, the
                // username watcher treats it as the first change.
                binding.editTextUsername.text = username
            }
        })
        // Credential login and fingerprint login both end on the dashboard. They differ only in
        // the event name sent to engageApptentive.
        viewModel.showDashBoard.observe(viewLifecycleOwner, {
            (activity as MainActivity).engageApptentive("login_credentials_succeeded")
            (activity as MainActivity).resetDisconnectTimer()
            showDashboard()
        })
        viewModel.showDashBoardOnFingerPrint.observe(viewLifecycleOwner, {
            (activity as MainActivity).engageApptentive("login_biometric_succeeded")
            (activity as MainActivity).resetDisconnectTimer()
            showDashboard()
        })
        viewModel.showVerifyEmail.observe(viewLifecycleOwner, {
            (activity as MainActivity).resetDisconnectTimer()
            // The password is cleared before leaving so it is not left in the field if the user
            // comes back.
            binding.editTextPassword.text = ""
            showVerifyEmail()
        })
        viewModel.showOtpSelection.observe(viewLifecycleOwner, {
            (activity as MainActivity).resetDisconnectTimer()
            showOtpSelection(it)
        })
        viewModel.showCreateAtmPin.observe(viewLifecycleOwner, {
            (activity as MainActivity).resetDisconnectTimer()
            showCreateAtmPin()
        })
        viewModel.showAccountLocked.observe(viewLifecycleOwner, {
            // The locked title and subtitle come from resource ids on the view model. The observed
            // value is passed as the format argument of the subtitle.
            val errorTitle = StringResourceAccessor(
                viewModel.accountLockedTitleText
            ).get(mContext)
            val errorMessage = StringResourceAccessor(
                viewModel.accountLockedSubTitleText, *arrayOf(it)
            ).get(mContext)
            showAccountLocked(errorTitle, errorMessage)
        })

        // Handles a lock raised during the one-time-password flow. It builds the same title and
        // message as showAccountLocked and goes to the same screen.
        viewModel.showOtpAccountLocked.observe(viewLifecycleOwner, {
            val errorTitle = StringResourceAccessor(
                viewModel.accountLockedTitleText
            ).get(mContext)
            val errorMessage = StringResourceAccessor(
                viewModel.accountLockedSubTitleText, *arrayOf(it)
            ).get(mContext)
            showAccountLocked(errorTitle, errorMessage)
        })
        viewModel.showStatus.observe(viewLifecycleOwner, { report: Report? ->
            if (report?.messages != null && report.messages.isNotEmpty() && !report.messages.get(0).message.isAlphanumeric())
                if (isQuickBalanceCalled) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.loginButton,
                        report.messages.get(0).message,
                        requireContext().getString(R.string.general_api_request_error_title)
                    )
                } else {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.loginButton,
                        report.messages.get(0).message
                    )
                }
            isQuickBalanceCalled = false
        })
        viewModel.showAccountLockedStatus.observe(viewLifecycleOwner, {
            // Uses the same message filter as showStatus but always adds the error title. It does
            // not touch the quick balance flag.
            if (it.messages != null && it.messages.isNotEmpty() && !it.messages.get(0).message.isAlphanumeric())
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.loginButton,
                    it.messages.get(0).message,
                    requireContext().getString(R.string.general_api_request_error_title)
                )
        })

        viewModel.showAccountClosed.observe(viewLifecycleOwner, {
            showAccountClosed()
        })
        viewModel.showError.observe(viewLifecycleOwner, { errorType ->
            showError(errorType)
        })
        // The view model's answer to shouldValidateFingerPrint. A true value starts the
        // fingerprint prompt at once.
        viewModel.isBiometricLoginAllowed.observe(viewLifecycleOwner, { isBiometricLoginAllowed ->
            showBiometrics(isBiometricLoginAllowed)
        })
        // The value is a status string. showPopUpOnBiometricEnrollment turns it into a success or
        // error dialog.
        viewModel.showLoginBiometricsCredentialsError.observe(
            viewLifecycleOwner,
            { biometricStatus ->
                showPopUpOnBiometricEnrollment(biometricStatus)
            })
        // Emitted after a login when the user may opt into biometrics. A true value shows an
        // enrolment dialog or, if fingerprint is not available, an offer to open security
        // settings.
        viewModel.askBiometricAuthentication.observe(viewLifecycleOwner, { bioAvailable ->
            askBiometricUsePopUp(bioAvailable)
        })
        viewModel.showOnboarding.observe(viewLifecycleOwner, {
            showOnboarding()
        })
        viewModel.showMoneyInBottomNavigation.observe(viewLifecycleOwner, {
            activityViewModel.enableMoneyInBottomNavigationMenu(it)
        })
        viewModel.showMoneyOutBottomNavigation.observe(viewLifecycleOwner, {
            activityViewModel.enableMoneyOutBottomNavigationMenu(it)
        })
        // A successful quick balance response clears the in-flight flag and is handed to the
        // widget to display.
        viewModel.showQuickBalance.observe(viewLifecycleOwner) { response ->
            (activity as MainActivity).engageApptentive("quick_balance_enabled_viewed")
            isQuickBalanceCalled = false
            binding.quickBalanceLayout.processQuickBalanceResponseSuccess(response)
        }
        viewModel.showBioErrorStatus.observe(viewLifecycleOwner) { report ->
            showBiometricErrorDialog(report)
        }
    }

    private fun handleLoginButtonEnable() {
        // Enabled only when both fields passed their last validation. For example, a valid
        // username with an empty password keeps the button disabled.
        binding.loginButton.isEnabled = isValidatedUserName && isValidatedUserPassword
    }

    /**
     * Formats R.string.app_version_text with the two arguments below. The result is shown in
     * versionTextView.
     */
    private val appVersion: String
        get() = mContext?.getString(
            R.string.app_version_text, "1.600.0.0", 11
        )!!

    private fun showRegistration() {
        context?.let {
            // Registration opens in a web view, so connectivity is checked first. With no
            // connection the user is sent to the network error screen.
            if (NetworkUtil.isInternetConnectivityAvailable(it)) {
                val action = LoginFragmentDirections
                    .actionLoginFragmentToWebViewFragment(
                        WebViewEventType.GOTO_REGISTRATION
                    )
                Navigation.findNavController(binding.root)
                    .navigate(action)
            } else {
                showError(ERROR_TYPE.NETWORK_ERROR)
            }
        }
    }

    /**
     * Shows the sign-in fingerprint prompt only if login is allowed, the hardware is supported and
     * a cipher can be built. If any of these fails, nothing is shown and the user signs in with a
     * password.
     */
    private fun showBiometrics(isBiometricsLoginAllowed: Boolean) {
        if (isBiometricsLoginAllowed) {
            if (BiometricUtils.isHardwareSupported(mContext!!)) {
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(mContext!!.getString(R.string.biometrics_authentication_authenticate))
                    .setDescription(mContext!!.getString(R.string.biometric_use_authentication_description))
                    .setNegativeButtonText(mContext!!.getString(R.string.biometric_authentication_use_password_button))
                    .setDeviceCredentialAllowed(false).build()

                biometricPrompt = BiometricPrompt(
                    this@LoginFragment,
                    executor,
                    BiometricsAuthCallback(this)
                )
                // The cipher is bound to the prompt as a CryptoObject, so a successful
                // authentication unlocks that cipher for BiometricsAuthCallback. A null cipher
                // means getBiometricCipher failed and may have shown its own dialog.
                getBiometricCipher()?.let { cipher ->
                    val cryptObj = BiometricPrompt.CryptoObject(cipher)
                    biometricPrompt.authenticate(promptInfo, cryptObj)
                }
            }
        }
    }

    /**
     * Chooses between two dialogs. If fingerprint is available, the save-biometrics dialog is
     * shown. Otherwise the same layout is reused with the yes button relabelled to point at device
     * settings.
     */
    private fun askBiometricUsePopUp(shouldShowBiometricOption: Boolean) {
        if (shouldShowBiometricOption) {
            if (BiometricUtils.isFingerprintAvailable(mContext!!)) {
                showSaveBiometricDialog()
            } else {
                val bioAuthPascodeDialogView =
                    LayoutInflater.from(mContext).inflate(R.layout.biometrics_auth_signin_view, null)
                bioAuthPascodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_yes_button).setText(mContext.getString(R.string.biometric_authentication_sign_in_settings_button_text))
                val bioAuthUserDecisionDialog =
                    AlertDialog.Builder(mContext).setView(bioAuthPascodeDialogView).show()

                bioAuthPascodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_cancel_button)
                    .apply { setOnClickListener { bioAuthUserDecisionDialog.dismiss();viewModel.ignoreBiometricsForUser(); showDashboard() } }
                bioAuthPascodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_yes_button)
                    .apply {
                        setOnClickListener {
                            bioAuthUserDecisionDialog.dismiss()
                            // Starts security settings with request code 1 through the activity,
                            // so any result goes to the activity, not to this fragment.
                            activity?.startActivityForResult(Intent(Settings.ACTION_SECURITY_SETTINGS), 1)
                        }
                    }
            }
        }
    }

    /**
     * Click handler for the yes button of the enrolment dialog. It dismisses the dialog, then runs
     * a fingerprint prompt with the cipher captured when the dialog was built. If that cipher was
     * null, the click only closes the dialog.
     */
    private inner class SaveBiometricYesListener internal constructor(
        private val fragment: LoginFragment,
        private val bioAuthUserDecisionDialog: AlertDialog,
        private val cipher: Cipher?
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            bioAuthUserDecisionDialog.dismiss()
            if (cipher != null) {
                fragment.biometricPrompt = BiometricPrompt(
                    fragment,
                    fragment.executor,
                    BiometricsAuthCallback(fragment)
                )
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(mContext.getString(R.string.biometrics_authentication_sign_in_button))
                    .setDescription(mContext.getString(R.string.biometrics_authentication_username_password))
                    .setNegativeButtonText(mContext.getString(R.string.biometric_authentication_use_password_button))
                    .setDeviceCredentialAllowed(false).build()
                val cryptObj = BiometricPrompt.CryptoObject(cipher)
                fragment.biometricPrompt.authenticate(promptInfo, cryptObj)
            }
        }
    }

    /**
     * The cipher is fetched before the dialog is built and captured by the yes listener. If the
     * key was invalidated, getBiometricCipher may show its own error dialog as well.
     */
    private fun showSaveBiometricDialog() {
        val cipher = getBiometricCipher()
        val bioAuthPasscodeDialogView =
            LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_view, null)
        val bioAuthUserDecisionDialog =
            AlertDialog.Builder(mContext).setView(bioAuthPasscodeDialogView).show()

        bioAuthPasscodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_cancel_button)
            .apply { setOnClickListener { bioAuthUserDecisionDialog.dismiss(); viewModel.ignoreBiometricsForUser(); showDashboard() } }
        bioAuthPasscodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_yes_button)
            .apply { setOnClickListener(SaveBiometricClickListener(this@LoginFragment, bioAuthUserDecisionDialog, cipher)) }
    }

    /**
     * Returns a fingerprint cipher from KeystoreAccess, or null on any failure. An invalidated
     * key, for example after the enrolled fingerprints change, shows an error dialog whose OK
     * button deletes the saved credentials. Other exceptions are only recorded to Crashlytics.
     */
    private fun getBiometricCipher(): Cipher? {
        var cipher: Cipher? = null
        try {
            val keyStoreAccess = KeystoreAccess()
            cipher = keyStoreAccess.getFingerprintCipher()
        } catch (e: KeyPermanentlyInvalidatedException) {
            Log.e("Fingerprint", "changed")
            val bioAuthErrorDialogView =
                LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_error_view, null)
            val bioAuthErrorDialog =
                AlertDialog.Builder(mContext).setView(bioAuthErrorDialogView).show()

            bioAuthErrorDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                .apply { setOnClickListener { bioAuthErrorDialog.dismiss(); viewModel.deleteSavedCredentials() } }
        } catch (e: java.lang.Exception) {
            Firebase.crashlytics.recordException(e)
        }
        return cipher
    }

    /**
     * Reads both fields and the remember-username checkbox and hands them to the view model. The
     * results come back through the observers registered in observerViewModel.
     */
    private fun postLogin() {
        hideKeyboard()
        // Formatting with %s converts the Editable to a String, and trim then drops surrounding
        // whitespace, so a username of "  ab  " is sent as "ab".
        val userName = String.format(
            "%s",
            binding.editTextUsername.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .apply { text }.text
        ).trim()
        val pin = String.format(
            "%s",
            binding.editTextPassword.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .apply { text }.text
        ).trim()
        val remember =
            view!!.findViewById<CheckBoxView>(R.id.remember_username_checkbox).checkbox.isChecked
        viewModel.postLogin(userName, pin, remember)
    }

    private fun hideKeyboard() {
        // The cast throws if the fragment is no longer attached to an activity.
        KeyboardUtil.hideKeyboard(activity as Activity)
    }

    /**
     * Clears the password before navigating to the dashboard. It is internal so the biometric
     * callback can also call it.
     */
    internal fun showDashboard() {
        binding.editTextPassword.text = ""
        val action = LoginFragmentDirections
            .actionLoginFragmentToDashboardFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showOnboarding() {
        val action = LoginFragmentDirections
            .actionLoginFragmentToOnboardingFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showAccountClosed() {
        val action = LoginFragmentDirections
            .actionLoginFragmentToAccountClosedFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * isSubAccount is forwarded so the locked screen can tell sub-accounts apart. The title and
     * message are already resolved strings.
     */
    private fun showAccountLocked(errorTitle: String, errorMessage: String) {
        val action = LoginFragmentDirections
            .actionLoginFragmentToAccountLockedFragment(
                viewModel.isSubAccount,
                errorTitle,
                errorMessage
            )
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * The action name chooses between the forgot-username and forgot-password flows on the target
     * screen.
     */
    private fun showForgotCredentials(actionName: String) {
        val action = LoginFragmentDirections
            .actionLoginFragmentToForgotCredentialsFragment(actionName)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showCreateAtmPin() {
        val action = LoginFragmentDirections
            .actionLoginFragmentToCreateAtmPinFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showOtpSelection(loginResponse: LoginResponse) {
        val action = LoginFragmentDirections
            .actionLoginFragmentToOtpSelectionFragment(loginResponse)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showError(errorType: ERROR_TYPE) {
        val action = LoginFragmentDirections
            .actionLoginFragmentToErrorFragment(errorType)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showVerifyEmail() {
        val action = LoginFragmentDirections
            .actionLoginFragmentToVerifyEmailFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Maps the status strings sent by the view model to dialogs. On failure, OK is handled by
     * BiometricEnrollmentDismissListener. On success, OK sends the user to the dashboard through
     * the view model. When validation fails, OK deletes the saved credentials. Any other value
     * shows nothing.
     */
    private fun showPopUpOnBiometricEnrollment(biometricStatus: String) {
        when (biometricStatus) {
            "ENROLLMENT_FAIL" -> {
                val bioAuthPasscodeDialogView =
                    LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_error_view, null)
                val fingerPrintAuthCancelledDescription = bioAuthPasscodeDialogView.findViewById<TextView>(R.id.fingerprint_auth_signin_error_description)
                fingerPrintAuthCancelledDescription.text = mContext.getString(R.string.biometric_authentication_sign_in_cancelled_description)
                val bioAuthUserDecisionDialog =
                    AlertDialog.Builder(mContext).setView(bioAuthPasscodeDialogView).show()
                bioAuthPasscodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                    .apply { setOnClickListener(BiometricEnrollmentDismissListener(bioAuthUserDecisionDialog)) }
            }
            "ENROLLMENT_SUCCESS" -> {
                val bioAuthPasscodeDialogView =
                    LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_success_view, null)
                val bioAuthUserDecisionDialog =
                    AlertDialog.Builder(mContext).setView(bioAuthPasscodeDialogView).show()
                bioAuthPasscodeDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_success_ok_button)
                    .apply {
                        setOnClickListener {
                            bioAuthUserDecisionDialog.dismiss()
                            // Goes through the view model rather than calling showDashboard
                            // directly, so the showDashBoard observer runs and records the
                            // credential-success event.
                            viewModel.showDashBoard()
                        }
                    }
            }
            "BIOMETRIC_VALIDATION_FAILED" -> {
                val bioAuthErrorDialogView =
                    LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_error_view, null)
                val fingerPrintAuthErrorValidationFailedDescription = bioAuthErrorDialogView.findViewById<TextView>(R.id.fingerprint_auth_signin_error_description)
                fingerPrintAuthErrorValidationFailedDescription.text = mContext.getString(R.string.biometric_authentication_sign_in_error_validation_failed_description)
                val bioAuthErrorDialog =
                    AlertDialog.Builder(mContext).setView(bioAuthErrorDialogView).show()
                bioAuthErrorDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button)
                    .apply { setOnClickListener { bioAuthErrorDialog.dismiss(); viewModel.deleteSavedCredentials() } }

            }
            else -> {}
        }
    }

    /**
     * Shows a dialog with forgot-username and forgot-password buttons. The dialog is stored so
     * that onPause can dismiss it when the screen stops.
     */
    private fun showForgotUserNamePassword() {
        val inflateView = ForgotUsernamePasswordBinding.inflate(LayoutInflater.from(context), null, false)
        val forgotUsernameBuilder = AlertDialog.Builder(context).setView(inflateView.root)
        val fpDialog = forgotUsernameBuilder.show()
        forgotUsernamePasswordDialog = fpDialog
        // The close button calls onPause, which dismisses the stored dialog if it is showing.
        inflateView.forgotUsernamePasswordClose.setOnClickListener { onPause() }
        inflateView.forgotUsernameButton.setOnClickListener { showForgotCredentials("forgotusername") }
        inflateView.forgotPasswordButton.setOnClickListener { showForgotCredentials("forgotpassword") }
    }

    /**
     * The report is not used. The dialog keeps the layout's default text, and its OK button is
     * handled by BiometricErrorDialogDismissListener.
     */
    private fun showBiometricErrorDialog(report: Report?) {
        val bioAuthErrorDialogView =
            LayoutInflater.from(context).inflate(R.layout.biometrics_auth_signin_error_view, null)
        val bioAuthErrorDialog =
            AlertDialog.Builder(mContext).setView(bioAuthErrorDialogView).show()
        bioAuthErrorDialogView.findViewById<Button>(R.id.fingerprint_auth_signin_error_okay_button).apply {
            setOnClickListener(
                BiometricErrorDialogDismissListener(bioAuthErrorDialog)
            )
        }
    }

    companion object {
        fun newInstance() = LoginFragment()
    }

    /**
     * Dismisses the forgot-credentials dialog so it is not left open over the next screen after
     * navigation or backgrounding.
     */
    override fun onPause() {
        super.onPause()
        forgotUsernamePasswordDialog?.let { dialog ->
            if (dialog.isShowing) {
                forgotUsernamePasswordDialog?.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
