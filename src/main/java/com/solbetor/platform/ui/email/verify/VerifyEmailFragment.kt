/*
 * Shows the verify-email screen, reached either from login or from a profile email change, with
 * args.isFromProfile choosing the back route, the resend call and which toolbar is visible.
 * onAttach stores the context, onCreateView inflates the binding, and onActivityCreated creates
 * the fragment-scoped view model, binds it, adjusts the toolbar, builds the clickable resend link
 * and starts observing showStatus. Tapping the link asks the view model to resend, and each
 * showStatus value then drives a snackbar: error text for a Report, a success message for null.
 */
package com.solbetor.platform.ui.email.verify

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.VerifyEmailFragmentBinding
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class VerifyEmailFragment : Hilt_VerifyEmailFragment() {
    /**
     * Set in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VerifyEmailFragmentBinding
    lateinit var viewModel: VerifyEmailViewModel

    private val binding get() = _binding
    /**
     * Assigned in onAttach, before every string and colour lookup in this class runs.
     */
    private lateinit var mContext: Context

    /**
     * isFromProfile picks the flow and newEmail is the address resent to in the profile flow.
     */
    private val args: VerifyEmailFragmentArgs by navArgs()

    /** [ItemViewModel] shared with the host activity */
    private val activityViewModel: ItemViewModel by activityViewModels()

    companion object {
        fun newInstance() = VerifyEmailFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so once per fragment instance rather than on each view recreation.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.VERIFY_EMAIL)
        // Owned by this fragment, so the callback is active only while the fragment is started and
        // is removed when it is destroyed; being enabled, it takes over every system back press.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // From profile pop back, otherwise go back to login
                    if (args.isFromProfile) {
                        popBack()
                    } else {
                        goBackToLogin()
                    }
                }
            },
        )
    }

    private fun goBackToLogin() {
        val action = VerifyEmailFragmentDirections.actionVerifyEmailFragmentToLoginFragment()
        // Resolving the controller from binding.root needs the view to exist, so this runs only
        // after onCreateView.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun observerViewModel() {
        viewModel.showStatus.observe(
            viewLifecycleOwner,
            Observer<Report> { result ->
                if (result != null) {
                    // Only the first message is considered; an empty list, or a message for which
                    // isAlphanumeric returns true, gives no snackbar at all.
                    if (!result.messages.isNullOrEmpty() &&
                        !result.messages[0].message.isAlphanumeric()
                    ) {
                        // If the result has a message and it is human-readable.
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.didNotReceiveEmailTextView,
                            result.messages[0].message,
                        )
                    }
                } else {
                    // No report means the email was resent successfully
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.didNotReceiveEmailTextView,
                        StringResourceAccessor(R.string.verify_email_resend_text_successful).get(mContext),
                        StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                        isSuccess = true,
                    )
                }
            },
        )
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun sendEmailWithTextDecoration() {
        val message = mContext.getString(R.string.did_not_receive_email)
        val mSpannable = SpannableString(message)
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                // Profile flow resends to the new address from the arguments; login flow calls
                // resendEmail with no address.
                override fun onClick(widget: View) {
                    if (args.isFromProfile) {
                        viewModel.resendProfileEmail(args.newEmail)
                    } else {
                        viewModel.resendEmail()
                    }
                }

                // Colour follows whether the text view is pressed, and invalidate redraws it so
                // the change appears.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (binding.didNotReceiveEmailTextView.isPressed) {
                        ds.color = mContext.getColor(R.color.linkTextPrimary)
                    } else {
                        ds.color = mContext.getColor(R.color.power_blue)
                        binding.didNotReceiveEmailTextView.setHighlightColor(mContext.getColor(R.color.transparent))
                    }
                    ds.isUnderlineText = false
                    binding.didNotReceiveEmailTextView.invalidate()
                }
            }
        // Fixed offsets make characters 25 to 34 of did_not_receive_email the link, so editing or
        // translating that string moves the clickable part, and a string shorter than 35
        // characters makes setSpan throw.
        mSpannable.setSpan(clickableSpan, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Transparent highlight removes the default tap background behind the link.
        binding.didNotReceiveEmailTextView.highlightColor = Color.TRANSPARENT
        binding.didNotReceiveEmailTextView.text = mSpannable
        // Without LinkMovementMethod the ClickableSpan never receives clicks.
        binding.didNotReceiveEmailTextView.movementMethod = LinkMovementMethod.getInstance()

        // This button is hidden in the profile flow, so in practice only the login flow reaches
        // it.
        binding.backToLoginButton.setOnClickListener {
            goBackToLogin()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = VerifyEmailFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fragment scope, separate from the activity-shared activityViewModel.
        viewModel =
            ViewModelProvider(this).get(
                VerifyEmailViewModel::class.java,
            )
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
        }
        // Profile flow swaps the login controls for serve_action_bar, whose left item pops back
        // instead of going to login.
        if (args.isFromProfile) {
            binding.backToLoginButton.visibility = View.GONE
            binding.actionBarLogin.visibility = View.GONE
            binding.serveActionBar.visibility = View.VISIBLE
            // NavigateBack on click
            binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
                popBack()
            }
            // postValue delivers the value later on the main thread, not before this method
            // returns.
            viewModel.emailId.postValue(args.newEmail)
        }
        sendEmailWithTextDecoration()
        // Setup Observers
        observerViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
