/*
 * Runs the one-time-passcode verification screen. In onCreateView it inflates the data binding. In
 * onActivityCreated it gets the view model, hands it the login response from the navigation
 * arguments, shows the masked phone or email the code went to, and wires the back, resend and
 * submit controls. It then observes the view model's LiveData and navigates to the success,
 * account-locked or error destination, or shows a snackbar. The binding must exist and mContext
 * must be set in onAttach before onActivityCreated reads them.
 */
package com.solbetor.platform.ui.otp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.OtpVerifyFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.extension.restartMainActivity
import com.solbetor.platform.util.keyboard.KeyboardUtil
import com.solbetor.platform.widgets.ServeEditText

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AdobeEventConstants

/**
 * Hilt generates Hilt_OtpVerificationFragment as the base class, and that base performs the
 * injection for this fragment.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OtpVerificationFragment : Hilt_OtpVerificationFragment(){

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: OtpVerifyFragmentBinding
    private val binding get() = _binding

    /**
     * Assigned in onActivityCreated through ViewModelProvider(this), so the instance is scoped to
     * this fragment.
     */
    lateinit var viewModel: OtpVerificationViewModel

    /**
     * Carries channel and loginResponse, which are read throughout onActivityCreated.
     */
    private val args: OtpVerificationFragmentArgs by navArgs()

    /**
     * Set in onAttach, which runs before onCreateView and onActivityCreated, so those can use it
     * for string lookups.
     */
    lateinit var mContext: Context

    /**
     * Returns to the previous destination on the navigation back stack.
     */
    private fun dismissOtpVerification() {
        val navController = Navigation.findNavController(binding.root)
        navController.popBackStack()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops receiving updates once the view is
     * destroyed. This is called at the end of onActivityCreated, after viewModel has been
     * assigned.
     */
    private fun observerViewModel() {
        with(viewModel) {
            this.showOtpVerificationSuccess.observe(viewLifecycleOwner, { navEvent ->
                (activity as MainActivity).engageApptentive("otp_verified")
                showOtpVerificationSuccess()
            })

            this.showAccountLocked.observe(viewLifecycleOwner, {
                // Navigates only when a first message exists and fails isAlphanumeric. Otherwise
                // the event is dropped.
                if(!it.messages.isNullOrEmpty() && !it.messages!![0].message.isAlphanumeric()){
                    showAccountLocked(it.messages!![0].message)
                }
            })

            // Only a true value shows the success snackbar, anchored to the resend button. A false
            // value does nothing.
            this.sendEmailStatus.observe(viewLifecycleOwner, {
                if (it) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.resendButton,
                        description = StringResourceAccessor(R.string.otp_resent_success).get(mContext),
                        title = StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                            mContext
                        ),
                        isSuccess = true
                    )
                }
            })

            this.showStatus.observe(viewLifecycleOwner, {
                // Uses the same first-message filter as the account-locked observer, and shows
                // that message as a plain snackbar.
                if(!it.messages.isNullOrEmpty() && !it.messages!![0].message.isAlphanumeric()) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.mainCta,
                        description = it.messages!![0].message
                    )
                }
            })

            this.showError.observe(viewLifecycleOwner, {
                showError(it)
            })
        }
    }

    /**
     * Passes true, the localized locked title and the server message as arguments to the
     * account-locked destination.
     */
    private fun showAccountLocked(errorMessage:String) {
        val errorTitle  = mContext.getString(R.string.account_locked_title)
        val direction = OtpVerificationFragmentDirections.actionToAccountLockedFragment(true, errorTitle, errorMessage)
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(direction)
    }

    private fun showError(errorType: ERROR_TYPE) {
        val direction = OtpVerificationFragmentDirections.actionToErrorFragment(errorType)
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(direction)
    }

    private fun showOtpVerificationSuccess() {
        val direction = OtpVerificationFragmentDirections.actionToOtpVerificationSuccessFragment()
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(direction)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(OtpVerificationViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel

        // Forces the binding to apply the view model immediately rather than on the next frame.
        binding.executePendingBindings()
        // Hands the login response to the view model before any OTP validation or resend is
        // attempted.
        viewModel.getAuthenticationData(args.loginResponse)

        requireView().findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            activity?.restartMainActivity()
        }

        requireView().findViewById<TextView>(R.id.otp_verify_title).text = this.context?.getString(
            R.string.otp_verify_title_text,args.channel)

        // display - masked phone number or masked e-mail in TextView
        val value = if (args.channel.equals("email", ignoreCase = true)){
            // The channel argument is compared case-insensitively. Any channel other than "email"
            // falls back to the phone number.
            args.loginResponse.authentication?.channel?.emailAddress
        }
        else{
            args.loginResponse.authentication?.channel?.phoneNumber
        }

        requireView().findViewById<TextView>(R.id.otp_verify_method_value).text = this.context?.getString(
            R.string.otp_verify_subtitle_text, this.context?.let {
                if(value!!.isValidEmail()){
                    val regex = "(?<=.{1}).(?=[^@]*?.@)"
                    value.replace(regex.toRegex(), "*")
                }else{
                    // A phone value shows only its last four digits. For example, 5551234567 is
                    // formatted with 4567.
                    StringResourceAccessor(R.string.otp_phone_number_format, value.takeLast(4)).get(
                            mContext)
                }
            }
        )

        // This listener replaces the restartMainActivity one set earlier on the same view, so
        // tapping the icon pops the back stack.
        requireView().findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            dismissOtpVerification()
        }

        // Both contact values are sent, and the view model picks one using the channel.
        requireView().findViewById<TextView>(R.id.resend_button).setOnClickListener {
            KeyboardUtil.hideKeyboard(activity as Activity)
            val phoneNumber = args.loginResponse.authentication?.channel?.phoneNumber
            val emailAddress = args.loginResponse.authentication?.channel?.emailAddress

            viewModel.sendEmail(args.channel, phoneNumber, emailAddress)
        }

        requireView().findViewById<Button>(R.id.mainCta)
            .setOnClickListener {
                KeyboardUtil.hideKeyboard(activity as Activity)
                // ServeEditText wraps a TextInputEditText, which is looked up by its inner id.
                with(requireView().findViewById<ServeEditText>(R.id.otp_verify_code_edit_text).findViewById<TextInputEditText>(R.id.text_input_edit_text)) {
                    val vCode = this.text.toString().trim()

                    // Any trimmed code shorter than 6 characters, including empty, shows a
                    // snackbar and is not submitted. For example, 12345 is rejected, while 123456
                    // goes to validateOtp.
                    when {
                        (vCode.isEmpty() || vCode.length < 6) -> {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.mainCta,
                                description = StringResourceAccessor(R.string.otp_valid_verificatiion_code).get(
                                    mContext
                                )
                            )
                        }
                        else -> {
                            viewModel.validateOtp(vCode)
                        }
                    }
                }
            }
        observerViewModel()
    }

    companion object {
        fun newInstance(): OtpVerificationFragment {
            return OtpVerificationFragment()
        }
    }

    /**
     * Stores the context for the string lookups done in later callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //Adobe Onmiture. Logging Screen navigation events.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.OTP_VERIFICATION)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = OtpVerifyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
