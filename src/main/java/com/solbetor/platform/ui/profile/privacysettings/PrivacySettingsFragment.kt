/*
 * Shows a privacy settings screen with one checkbox and sends changes to that checkbox to
 * PrivacySettingsViewModel. onCreateView inflates the binding, attaches the screen-scoped view
 * model and hides the shared bottom navigation. onViewCreated wires up the back button, the
 * checkbox and three LiveData observers. A failed or rejected update flips the checkbox back and
 * shows an error snackbar, while a successful one shows a success snackbar and leaves the screen.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.solbetor.platform.ui.profile.privacysettings

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.PrivacySettingsFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.openBrowserWithUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PrivacySettingsFragment : Hilt_PrivacySettingsFragment() {

    /**
     * Throws if read before onCreateView or after onDestroyView, so any callback that uses it must
     * run only while the view exists.
     */
    private val binding
        get() = _binding!!

    private val activityViewModel: ItemViewModel by activityViewModels()
    private lateinit var privacySettingsViewModel: PrivacySettingsViewModel
    /**
     * Set in onAttach, so anything that reads it must run after the fragment is attached.
     */
    private lateinit var mContext: Context

    private var _binding: PrivacySettingsFragmentBinding? = null

    private fun popBack() = Navigation.findNavController(binding.root).popBackStack()

    /**
     * Turns the privacy policy title inside the selector label into a clickable span that opens
     * the privacy link in a browser.
     */
    private fun textPrivacyPolicyLink() {
        val termsLink = StringResourceAccessor(R.string.privacy_settings_privacy_link).get(mContext)
        val privacySettingsSS = StringResourceAccessor(R.string.privacy_settings_os_selector_text).get(mContext)
        val spannableString = SpannableString(privacySettingsSS)
        val privacyPolicyText = getString(R.string.privacy_policy_detail_view_controller_title)
        val i = spannableString.indexOf(privacyPolicyText)
        val myClickableSpan: ClickableSpan = object :ClickableSpan(){
            override fun onClick(textView: View) {
                activity?.let {
                    it.openBrowserWithUrl(termsLink)
                }
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // Draws the link in the agreement link color without an underline, so it stands
                // out from the rest of the label.
                textPaint.color = mContext.getColor(R.color.link_agreement)
                textPaint.isUnderlineText = false
                binding.privacySettingsOsSelectorText.invalidate()
            }
        }
        // The span has a fixed length of 14 characters from the first match. For example, if i is
        // 20, characters 20 through 33 become clickable.
        spannableString.setSpan(myClickableSpan, i, i + 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacySettingsOsSelectorText.apply {
            // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent
            // highlight stops the tapped text from being tinted.
            highlightColor = Color.TRANSPARENT
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PrivacySettingsFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so its state is dropped with the fragment, unlike
        // activityViewModel, which is shared with the activity.
        privacySettingsViewModel = ViewModelProvider(this).get(PrivacySettingsViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = privacySettingsViewModel
            executePendingBindings()
        }
        activityViewModel.hideBottomNavigation()
        observeViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.privacySettingsActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }

        // The isPressed guard ignores changes made in code, such as the reverts in the observers
        // below, so a revert does not send another update. The value sent is the inverse of the
        // checked state: checking the box sends false.
        binding.privacySettingsOsSelector.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener

            privacySettingsViewModel.updatePrivacyPreference(!isChecked)
        }

        // Any error event undoes the user's toggle, so the checkbox again shows the stored
        // preference.
        privacySettingsViewModel.showError.observe(viewLifecycleOwner) {
            // Revert the checkbox toggle when the update fails
            binding.privacySettingsOsSelector.checkbox.isChecked = !binding.privacySettingsOsSelector.checkbox.isChecked

            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                context?.getString(R.string.awkward_error_message)!!,
                requireContext().getString(R.string.general_api_request_error_title)
            )
        }


        // Also undoes the toggle. It shows the first server message if there is one, and otherwise
        // the generic error text.
        privacySettingsViewModel.showStatus.observe(viewLifecycleOwner) {
            binding.privacySettingsOsSelector.checkbox.isChecked = !binding.privacySettingsOsSelector.checkbox.isChecked

            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                it.messages?.firstOrNull()?.message ?: requireContext().getString(R.string.awkward_error_message),
                requireContext().getString(R.string.general_api_request_error_title)
            )
        }

        // Only a true value acts here. False is ignored, so the screen stays open.
        privacySettingsViewModel.isUpdateSuccess.observe(viewLifecycleOwner) {
            if (it) {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    requireContext().getString(R.string.privacy_settings_success_toast_message),
                    requireContext().getString(R.string.general_api_request_success_title),
                    true
                )
                popBack()
            }
        }
    }

    private fun observeViewModel() {
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }
}
