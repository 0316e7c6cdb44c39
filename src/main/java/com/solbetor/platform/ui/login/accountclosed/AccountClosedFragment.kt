/*
 * Shows the account-closed screen. The title comes from view model LiveData. The subtitle joins
 * two HTML-formatted resource strings, and each gets a clickable span: one opens a web link and
 * one opens the dialer. onCreateView inflates the binding and gets the view model, and
 * onActivityCreated runs after it and relies on both being set. onCreate runs earlier: it sends
 * the screen analytics event and makes the system back button finish the activity, while the
 * on-screen button navigates to login.
 */
package com.solbetor.platform.ui.login.accountclosed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AccountClosedFragmentBinding
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.StringResourceAccessor
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AccountClosedFragment : Hilt_AccountClosedFragment() {

    private lateinit var viewModel: AccountClosedViewModel
    /**
     * Assigned in onCreateView; being lateinit, reading it before that call throws.
     */
    private lateinit var _binding:AccountClosedFragmentBinding

    private val binding get() = _binding
    companion object {
        /**
         * Creates the fragment with no arguments, since the screen takes all its data from the
         * view model.
         */
        fun newInstance() =
            AccountClosedFragment()
    }

    /**
     * Follows the generated action to the login screen, using the navigation controller that owns
     * this fragment's root view.
     */
    private fun backToLogin() {
        val action = AccountClosedFragmentDirections.actionAccountClosedFragmentToLoginFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountClosedFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same instance, and the choices made in its init block,
        // survive configuration changes.
        viewModel = ViewModelProvider(this)[AccountClosedViewModel::class.java]
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model sets the title id in its init block before this observer is attached, so
        // the first value delivered is a string resource id rather than the initial 0.
        viewModel.accountClosedTitle.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                view!!.findViewById<TextView>(R.id.account_closed_title_text_view)
                    .text = context?.getString(integer!!)
            }
        })

        // Resolved once; the same text is searched for inside the subtitle and used in the tel
        // URI.
        val phoneNumber = getString(viewModel.phoneNumber)

        // Handling first message and event

        val displaySubtitleTwoStringAccessor = StringResourceAccessor(
            viewModel.accountClosedSubtitleTwoText,
            phoneNumber
        )
        val displaySubtitleTwo =
            HtmlCompat.fromHtml(displaySubtitleTwoStringAccessor.get(requireContext()), HtmlCompat.FROM_HTML_MODE_LEGACY)
        /** BEGIN: Make phone number clickable, without underline */
        val spannableString = SpannableString(displaySubtitleTwo)
        // The formatted subtitle must contain this exact text, because a missing match gives -1
        // and setSpan rejects a negative start.
        val phoneNumberStartPosition = spannableString.indexOf(phoneNumber)
        // The span ends one character before the end of the whole subtitle, not at the end of the
        // number; for a 40-character text with the number at 28, it covers 28 up to 39.
        val phoneNumberEndPosition = spannableString.length - 1
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // still places the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phoneNumber")
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Helper.showNoAppFoundDialog(requireContext())
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The default link styling sets the link color and an underline, so clearing
                    // the underline afterwards keeps only the color.
                    ds.isUnderlineText = false
                    binding.accountClosedSubtitleTextView.invalidate()
                }
            },
            phoneNumberStartPosition,
            phoneNumberEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        /** END: Make phone number clickable, without underline */

        // Handling Second message and Event

        val secureDisplayLink = getString(viewModel.secureDisplayLink)
        val dispalySubtitleOneStringAccessor = StringResourceAccessor(
            viewModel.accountClosedSubtitleOneText,
            secureDisplayLink
        )
        val accountClosedSubtitleOne = HtmlCompat.fromHtml(
            dispalySubtitleOneStringAccessor.get(requireContext()),
            HtmlCompat.FROM_HTML_MODE_LEGACY)

        /** BEGIN: Make secure link clickable, without underline */
        val spannableString1 = SpannableString(accountClosedSubtitleOne)
        // This has the same precondition as the phone span: the display link text must appear in
        // the formatted subtitle, or the start is -1.
        val secureStartPosition = spannableString1.indexOf(secureDisplayLink)
        val secureEndPosition = spannableString1.length - 1
        spannableString1.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Read at click time through the view model getter, not when the span is
                    // built.
                    val secureLink = viewModel.secureLink
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(secureLink))
                    startActivity(browserIntent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    binding.accountClosedSubtitleTextView.invalidate()
                }
            },
            secureStartPosition,
            secureEndPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        /** END: Make secure link clickable, without underline */
        val accountSpannableBuilder = SpannableStringBuilder()

        // The secure-link paragraph comes first, then a space, then the phone paragraph; append
        // keeps each part's spans at their shifted offsets.
        accountSpannableBuilder.append(spannableString1)
        accountSpannableBuilder.append(" ")
        accountSpannableBuilder.append(spannableString)

        // Without this, LinkMovementMethod paints a highlight over the touched span.
        binding.accountClosedSubtitleTextView.highlightColor = Color.TRANSPARENT
        binding.accountClosedSubtitleTextView.text = accountSpannableBuilder
        // Needed for the clickable spans to receive taps, since a TextView without it ignores
        // them.
        binding.accountClosedSubtitleTextView.movementMethod = LinkMovementMethod.getInstance()

        // Handle back to login button
        binding.accountClosedBackToLoginButton.setOnClickListener {
            backToLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ACCOUNT_CLOSED)
        // Tied to this fragment's lifecycle, so while the fragment exists, back finishes the whole
        // activity instead of returning to the previous screen.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })
    }
}
