/*
 * Runs the change-password screen. Three password fields feed text watchers, which update
 * per-field flags and live rule indicators, and most edits rerun submitValidation, which sets
 * field errors and decides whether the update button is enabled. Tapping the button compares the
 * confirmation with the new password: a mismatch shows an error and makes later validation compare
 * them on every edit, while a match sends a ChangeProfilePasswordRequest through the
 * fragment-scoped ChangePasswordViewModel. Its showStatus result then shows an error snackbar or,
 * when null, a success snackbar followed by navigation to the profile screen.
 */
package com.solbetor.platform.ui.profile.changepassword

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ChangePasswordFragmentBinding
import com.solbetor.platform.remote.ChangeProfilePasswordRequest
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.widgets.ServeEditText
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {
    /**
     * Assigned in onCreateView; reading binding before that throws because the property is
     * lateinit, so every listener and helper must run after inflation.
     */
    private lateinit var _binding: ChangePasswordFragmentBinding
    private val binding get() = _binding
    /**
     * Scoped to the host activity, so it is the same instance other fragments of that activity get
     * through activityViewModels.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()
    /**
     * Created in onCreate and handed to the layout binding in onCreateView, which relies on
     * onCreate having run first.
     */
    private lateinit var viewModel: ChangePasswordViewModel

    /**
     * Captured in onAttach and used for every getString lookup behind error and snackbar text.
     */
    private lateinit var mContext: Context

    /**
     * True while the current-password field is non-empty.
     */
    private var mCurrentPasswordCheck = false
    /**
     * True only while the new password passes all five view model rules.
     */
    private var mNewPasswordCheck = false
    /**
     * True while the confirmation is non-empty; it does not mean the confirmation matches the new
     * password.
     */
    private var mConfirmPasswordCheck = false
    /**
     * Set by the first tap with a mismatched confirmation; nothing in this class sets it back to
     * false, so from then on submitValidation compares the confirmation on every run.
     */
    private var isConfirmErrorMessage = false

    /**
     * A false result also disables the update button, so callers can rely on this check alone to
     * lock the button whenever any field is incomplete.
     */
    private fun isAllFieldChecked(): Boolean {
        return if (mCurrentPasswordCheck && mNewPasswordCheck && mConfirmPasswordCheck) {
            true
        } else {
            binding.updatePasswordButton.isEnabled = false
            false
        }
    }

    /**
     * Attaches focus and text listeners to the inner TextInputEditText of the new-password widget;
     * the rule indicators and mNewPasswordCheck are recomputed on each keystroke.
     */
    private fun newTextChangeListener(editText: ServeEditText) {
        val editTextView = editText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
        // Leaving the field with a valid new password reruns submitValidation, so the
        // same-as-current error and button state reflect the final value.
        editTextView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && mNewPasswordCheck) {
                submitValidation()
            }
        }
        editTextView.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                if (text.isNotEmpty()) {
                    // The rule list is shown only while something is typed and hidden again when
                    // the field is cleared.
                    binding.newPasswordRuleContainer.visibility = View.VISIBLE
                } else {
                    binding.newPasswordRuleContainer.visibility = View.GONE
                }
                val isPasswordLength = viewModel.passwordLength(text)
                val isAtleast1Number = viewModel.atLeast1Number(text)
                val isAtleastUppercase = viewModel.atLeastUppercase(text)
                val isAtleastLowercase = viewModel.atLeastLowercase(text)
                val isNoSymbol = viewModel.noSymbol(text)
                binding.atleastCharValidationTextView.isValid = (isPasswordLength)
                binding.atleastNumberValidationTextView.isValid = (isAtleast1Number)
                binding.atleastUppercaseValidationTextView.isValid = (isAtleastUppercase)
                binding.atleastLowercaseValidationTextView.isValid = (isAtleastLowercase)
                binding.noSymbolValidationTextView.isValid = (isNoSymbol)

                // All five rules must pass; if any one, say noSymbol, returns false, the flag is
                // false and the button stays disabled.
                mNewPasswordCheck =
                    isPasswordLength && isAtleast1Number && isAtleastLowercase && isAtleastUppercase && isNoSymbol
                if (mNewPasswordCheck) {
                    // Disabling first leaves the decision to submitValidation, so a valid new
                    // password alone never enables the button unless the other checks also pass.
                    binding.updatePasswordButton.isEnabled = false
                    submitValidation()
                } else {
                    binding.updatePasswordButton.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * On gaining focus, an empty confirmation keeps the button disabled; each edit updates
     * mConfirmPasswordCheck and reruns validation once every field is filled.
     */
    private fun confirmTextChangeListener(editText: ServeEditText) {
        editText.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!mConfirmPasswordCheck) {
                        binding.updatePasswordButton.isEnabled = false
                    }
                }
            }
        editText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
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
                    val value = s?.toString() ?: ""
                    if (value.isNotEmpty()) {
                        mConfirmPasswordCheck = true
                    } else {
                        mConfirmPasswordCheck = false
                    }
                    // Before the first failed tap, a non-empty confirmation lets submitValidation
                    // enable the button without comparing it to the new password; the match is
                    // checked on tap. For example, new "Abcdef12" and confirm "Abcdef1" still
                    // enable the button until it is tapped.
                    if (isAllFieldChecked()) {
                        // After a failed tap the button is cleared before submitValidation, which
                        // enables it again only when the confirmation now equals the new password.
                        if (isConfirmErrorMessage) {
                            binding.updatePasswordButton.isEnabled = false
                            submitValidation()
                        } else {
                            submitValidation()
                        }
                    } else {
                        binding.updatePasswordButton.isEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
    }

    /**
     * Tracks only whether the current password is non-empty; when another field is incomplete, the
     * isAllFieldChecked call itself disables the button.
     */
    private fun currentTextChangeListener(editText: ServeEditText) {
        editText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .addTextChangedListener(object : TextWatcher {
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
                    val value = s?.toString().orEmpty()
                    mCurrentPasswordCheck = value.isNotEmpty()
                    if (isAllFieldChecked()) {
                        submitValidation()
                    }

                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
    }

    /**
     * Needs the inflated binding, so it is called from onActivityCreated.
     */
    private fun inputChanged() {
        currentTextChangeListener(binding.currentPasswordEditText)
        newTextChangeListener(binding.newPasswordEditText)
        confirmTextChangeListener(binding.confirmNewPasswordEditText)
    }

    /**
     * Reads all three texts fresh from the views rather than trusting the flags, then applies the
     * same-password rule and the confirmation rule in that order; the second step sets the button
     * again but enables it only when both rules pass.
     */
    private fun submitValidation() {
        val currentPassword = binding.currentPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val newPassword = binding.newPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val confirmPassword = binding.confirmNewPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

        // Example: current "Abcdef12" and new "Abcdef12" put the same-password error on the
        // current field and disable the button; the later branches cannot enable it because they
        // also require the two to differ.
        if (currentPassword == newPassword) {
            binding.currentPasswordEditText.setError(
                mContext.getString(R.string.change_password_message_same))
            binding.updatePasswordButton.isEnabled = false
        } else {
            binding.currentPasswordEditText.setError(null)
            // Clearing the confirmation error here means a mismatch error stays shown only if the
            // isConfirmErrorMessage branch below sets it again.
            binding.confirmNewPasswordEditText.setError(null)
        }

        // With a non-empty confirmation and no earlier failed tap, the button follows the other
        // checks without matching the confirmation.
        if (confirmPassword.isEmpty()) {
            binding.updatePasswordButton.isEnabled = false
        } else if (isConfirmErrorMessage) {
            // Example after a failed tap: new "Abcdef12" with confirm "Abcdef1" shows the mismatch
            // error; typing the final "2" makes them equal, clears the error and enables the
            // button if all flags hold.
            if (confirmPassword != newPassword) {
                binding.confirmNewPasswordEditText.setError(
                    mContext.getString(R.string.change_password_message_not_matching))
                binding.updatePasswordButton.isEnabled = false
            } else {
                binding.updatePasswordButton.isEnabled = isAllFieldChecked() && currentPassword != newPassword
                binding.confirmNewPasswordEditText.setError(null)
            }
        } else {
            binding.updatePasswordButton.isEnabled = isAllFieldChecked() && currentPassword != newPassword
        }
    }

    /**
     * Navigates with the action to the profile destination instead of popping the back stack; used
     * by system back, the action-bar arrow and a successful change.
     */
    private fun popBack() {
        Navigation.findNavController(binding.root).navigate(
            ChangePasswordFragmentDirections.actionChangePasswordFragmentToProfileFragment()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored before onCreate runs, so every later callback can resolve strings through it.
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen view once for each creation of this fragment.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_CHANGE_PASSWORD)
        // Fragment-scoped provider, so the same instance survives configuration changes while this
        // fragment does.
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed when it is destroyed; while active, system back runs
        // popBack instead of the default handling.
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
        _binding = ChangePasswordFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view lifecycle rather than the
        // fragment's.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        // Applies the view model binding at once instead of waiting for the next frame.
        _binding.executePendingBindings()
        activityViewModel.hideBottomNavigation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The button starts disabled; only submitValidation enables it, after input.
        binding.updatePasswordButton.isEnabled = false
        inputChanged()
        // The action bar's left item behaves like system back.
        binding.changePasswordActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                popBack()
            }
        observeViewModel()
    }
    /**
     * Besides observing showStatus it installs the update button's click handler; observing with
     * viewLifecycleOwner ties the observer to the current view.
     */
    fun observeViewModel() {
        binding.updatePasswordButton.setOnClickListener {
            val currentPassword = binding.currentPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            val newPassword = binding.newPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            // Until this tap fails once, the confirmation is matched only here; a mismatch sets
            // isConfirmErrorMessage so later edits are matched live.
            if (binding.confirmNewPasswordEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString() != newPassword) {
                isConfirmErrorMessage = true
                binding.confirmNewPasswordEditText.setError(
                    mContext.getString(R.string.change_password_message_not_matching))
                binding.updatePasswordButton.isEnabled = false
            } else {
                // The constructor takes the new password first and the current password second.
                val requestPassword = ChangeProfilePasswordRequest(newPassword, currentPassword)
                viewModel.changePassword(requestPassword)
            }
        }

        // A null report is treated as success; any non-null report is treated as a failure result.
        viewModel.showStatus.observe(viewLifecycleOwner) { report ->
            if (report != null) {
                // An error snackbar appears only when the report has at least one message and the
                // first fails isAlphanumeric; otherwise the screen stays as it is with no
                // feedback.
                if (!report.messages.isNullOrEmpty() && report.messages[0].message.isAlphanumeric()
                        .not()
                ) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        report.messages[0].message,
                        StringResourceAccessor(R.string.general_api_request_error_title).get(
                            mContext
                        )
                    )
                }
            } else {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.change_password_success_toast_text).get(
                        mContext
                    ),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                    true
                )
                // Runs before leaving the screen, so the toggle update is requested even though
                // the fragment is navigating away.
                viewModel.updateBiometricToggle(false)
                popBack()
            }
        }
    }
}
