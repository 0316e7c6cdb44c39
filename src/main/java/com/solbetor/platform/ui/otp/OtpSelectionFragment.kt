/*
 * Shows the screen where a user picks how to receive a one-time code after login, using the login
 * response passed in as a navigation argument. onActivityCreated builds the view model, binds it
 * to the layout, fills in masked email and phone previews and wires the click handlers. Send taps
 * store the chosen channel in mChannel and ask the view model to send, and showOtpVerification
 * later reads mChannel when it navigates onward. View-model LiveData then drive navigation to the
 * account-locked, error or verification screens, or a snackbar.
 */
package com.solbetor.platform.ui.otp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.OtpSelectionFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.LoginResponse
import com.solbetor.platform.ui.component.DescriptionPreviewView
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.restartMainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OtpSelectionFragment : Hilt_OtpSelectionFragment() {

    /**
     * Supplies loginResponse, which every step below reads for channel data and forwards to the
     * verification screen.
     */
    private val args: OtpSelectionFragmentArgs by navArgs()

    lateinit var viewModel: OtpSelectionViewModel
    /**
     * Must be assigned by a click handler before showOtpVerification runs, since reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var mChannel: String

    lateinit var mContext: Context
    private lateinit var _binding: OtpSelectionFragmentBinding

    companion object {
        fun newInstance() = OtpSelectionFragment()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent on every view creation, so returning to this screen from the back stack reports it
        // again.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.OTP_SELECTION)
        _binding = OtpSelectionFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes but not removal of the
        // fragment.
        viewModel = ViewModelProvider(this).get(OtpSelectionViewModel::class.java)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        // A null address fails the isEmpty() == true check and takes the else branch, leaving the
        // view visible with a null description.
        viewModel.getAuthenticationData(args.loginResponse)
        // Mask every character before the '@' except the first and the last one
        if (args.loginResponse.authentication?.channel?.emailAddress?.isEmpty() == true) {
            requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_email).isVisible =
                false
        } else {
            requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_email)
                .description =
                    args.loginResponse.authentication?.channel?.emailAddress?.replace(
                        "(?<=.{1}).(?=[^@]*?.@)".toRegex(),
                        "*"
                    )
        }

        if (args.loginResponse.authentication?.channel?.phoneNumber?.isEmpty() == true) {
            requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_sms).isVisible =
                false
        } else {
            // Masks all but the first and last characters, so "5551234" becomes "5*****4".
            requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_sms)
                .description =
                    args.loginResponse.authentication?.channel?.phoneNumber?.replace(
                        "(?<=.{1}).(?=.)".toRegex(),
                        "*"
                    )
            // Copies the SMS row's own visibility onto its data-rates text.
            requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_sms)
                .findViewById<TextView>(R.id.preview_description_text_view_data_rates).isVisible =
                requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_sms).isVisible
        }

        requireView().findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                activity?.restartMainActivity()
            }

        // Toggles the help text: when it is showing, the arrow switches to down and the text
        // hides; otherwise the arrow points up and the text appears.
        requireView().findViewById<TextView>(R.id.having_problem_link).setOnClickListener {
            val copyVisibility: Boolean =
                requireView().findViewById<TextView>(R.id.having_problem_copy).isVisible
            val drawable: Int = if (copyVisibility)
                R.drawable.ic_icons_dropdown_sm_down
            else
                R.drawable.ic_icons_dropdown_sm_up
            requireView().findViewById<TextView>(R.id.having_problem_link)
                .setCompoundDrawablesWithIntrinsicBounds(
                    /*left=*/
                    0,/*top=*/
                    0,/*right=*/
                    drawable,/*bottom=*/
                    0
                )
            requireView().findViewById<TextView>(R.id.having_problem_copy).isVisible =
                !copyVisibility
        }

        // Goes straight to verification with the "Email" channel, without sending a new code.
        requireView().findViewById<TextView>(R.id.have_code_link).setOnClickListener {
            mChannel = "Email"
            showOtpVerification(args.loginResponse)
        }

        requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_email).setOnClickListener {
            mChannel = "Email"
            // Both send handlers pass the phone and the email; only the channel string tells the
            // view model which one to use.
            viewModel.sendEmail(
                mChannel,
                args.loginResponse.authentication?.channel?.phoneNumber,
                args.loginResponse.authentication?.channel?.emailAddress
            )
        }

        requireView().findViewById<DescriptionPreviewView>(R.id.otp_send_sms).setOnClickListener {
            mChannel = "Text"
            viewModel.sendEmail(
                mChannel,
                args.loginResponse.authentication?.channel?.phoneNumber,
                args.loginResponse.authentication?.channel?.emailAddress
            )
        }

        observerViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    private fun observerViewModel() {
        // Navigates only when the first message exists and isAlphanumeric returns false for it; an
        // empty or null list is ignored.
        viewModel.showAccountLocked.observe(viewLifecycleOwner) {
            if (it.messages?.isNotEmpty() == true)
                if (!it.messages[0].message.isAlphanumeric())
                    showAccountLocked(it.messages[0].message)
        };
        viewModel.getHaveProbPhoneNumber().observe(viewLifecycleOwner) {
            it?.let {
                // Resolved with the context stored in onAttach.
                requireView().findViewById<TextView>(R.id.having_problem_copy).text = it.get(mContext)
            }
        }
        // Uses whichever channel the last tap stored in mChannel.
        viewModel.showOtpSelectionVerification.observe(viewLifecycleOwner) {
            showOtpVerification(args.loginResponse)
        }
        viewModel.showStatus.observe(viewLifecycleOwner) {
            if (it.messages?.isNotEmpty() == true)
                if (!it.messages[0].message.isAlphanumeric())
                    // The snackbar is anchored to the email row even when the SMS row triggered
                    // the send.
                    SnackbarUtil.showSnackbar(
                        activity,
                        requireView().findViewById<DescriptionPreviewView>(
                            R.id.otp_send_email
                        ), it.messages[0].message
                    )
        }
        viewModel.showError.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun showAccountLocked(message: String) {
        // The message is the server text that passed the check in the showAccountLocked observer.
        val directions =
            OtpSelectionFragmentDirections.actionToAccountLockedFragment(
                true,
                mContext.getString(R.string.account_locked_title),
                message
            )
        // Looks up the controller from the binding root instead of the fragment.
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun showError(errorType: ERROR_TYPE) {
        val directions = OtpSelectionFragmentDirections.actionToErrorFragment(errorType = errorType)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun showOtpVerification(loginResponse: LoginResponse) {
        val directions = OtpSelectionFragmentDirections.actionToOtpVerificationFragment(mChannel, loginResponse )
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    /**
     * Only calls super, so the binding keeps its reference to the destroyed view until the next
     * onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
