/*
 * Shows the account-locked screen: a title and message taken from navigation arguments, and a
 * button back to login. For a non-sub-account the message is rendered from HTML, and a phone
 * number inside it becomes a tappable dial link; for a sub-account the raw string is shown as is.
 * Back press finishes the whole host activity, so the button is the only route to login. The
 * binding is set in onCreateView and must exist before onActivityCreated or backToLogin reads it.
 */
package com.solbetor.platform.ui.login.accountlocked

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.solbetor.platform.R
import com.solbetor.platform.databinding.AccountLockedFragmentBinding
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.Helper

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AccountLockedFragment : Hilt_AccountLockedFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AccountLockedFragmentBinding
    private val binding get() = _binding
    private var mContext: Context? = null

    /**
     * Read lazily from the fragment's arguments through AccountLockedFragmentArgs.fromBundle on
     * first access.
     */
    private val args: AccountLockedFragmentArgs by navArgs()

    private fun backToLogin() {
        val directions = AccountLockedFragmentDirections.actionAccountLockedFragmentToLoginFragment()
        // The nav controller is found from the root view, so this works only while the view is
        // attached inside a navigation host.
        Navigation.findNavController(binding.root).navigate(directions)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so recreating only the view does not resend
        // the screen event.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ACCOUNT_LOCKED)
        // Registered with this fragment as lifecycle owner and enabled from the start, so every
        // back press is intercepted while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press closes the host activity.
                activity?.finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountLockedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        fun newInstance() = AccountLockedFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<TextView>(R.id.title_text_view).apply {
            text = args.errorTitle
        }

        if (!args.isSubAccount) {
            // The indices below refer to the rendered text, not the raw HTML source.
            val spannableText: Spannable = SpannableString(HtmlCompat.fromHtml(args.errorMessage, HtmlCompat.FROM_HTML_MODE_LEGACY))
            var clickableSpan: ClickableSpan
            // The phone number starts at the first "1" and spans 14 characters.
            val beginPhone = spannableText.indexOf("1")
            // The dial link is added only when the message contains "1" with at least 13
            // characters after it; otherwise the text is shown without a link.
            val endPhoneNumber = beginPhone + 14
            // Example: in "Call 1-800-555-0100 now" the link covers index 5 up to 19, exactly
            // "1-800-555-0100"; any earlier "1" in the message shifts the range onto other text.
            clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + spannableText.subSequence(beginPhone, endPhoneNumber).toString())
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Shown when no installed app handles the dial intent.
                        Helper.showNoAppFoundDialog(requireContext())
                        e.printStackTrace()
                    }

                }

                // Keeps the link colour from the default span styling but drops the underline,
                // then redraws the subtitle view.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.isUnderlineText = false
                    binding.subtitleTextView.invalidate()
                }
            }
            // onClick can only fire from a span set here, so its subSequence call always gets a
            // range inside the text.
            if (beginPhone >= 0 && endPhoneNumber <= spannableText.length) {
                spannableText.setSpan(clickableSpan, beginPhone, endPhoneNumber, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Hides the selection background that would otherwise flash when the link is tapped.
            binding.subtitleTextView.highlightColor = Color.TRANSPARENT
            binding.subtitleTextView.text = spannableText
            // Without this movement method, ClickableSpan never receives taps.
            binding.subtitleTextView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Plain text here: any HTML tags show literally and no dial link is made.
            view!!.findViewById<TextView>(R.id.subtitle_text_view).apply {
                text = args.errorMessage
            }
        }


        binding.backToLoginButton.setOnClickListener {
            backToLogin()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
