/*
 * Shows the user's profile email and a list of their other emails, and lets them add an address,
 * verify or edit an unverified one, delete a verified one, or pick a verified one as primary and
 * save it. onCreateView inflates the binding and gets a fragment-scoped ManageEmailsViewModel.
 * onActivityCreated then registers the observers, wires the buttons and finally calls
 * getOtherEmails. Each otherEmails update refills mEmailList and rebuilds the rows in
 * setupEmailsView. Checkbox taps and delete results edit mEmailList in place, so list indexes must
 * stay aligned with row indexes in other_email_container.
 */
package com.solbetor.platform.ui.profile.email

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.DeleteEmailDialogBinding
import com.solbetor.platform.databinding.ItemEmailBinding
import com.solbetor.platform.databinding.ManageEmailsFragmentBinding
import com.solbetor.platform.models.User
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.component.CheckBoxView
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.isValidEmailAddress
import com.solbetor.platform.util.extension.setMargins
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ManageEmailsFragment : Hilt_ManageEmailsFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var viewModel: ManageEmailsViewModel
    /**
     * Set in onCreateView; every listener and observer here reads it.
     */
    private lateinit var _binding: ManageEmailsFragmentBinding
    /**
     * Captured in onAttach; used for string lookups in the observers and the text watcher.
     */
    private lateinit var mContext: Context

    /**
     * Local mirror of the other emails, in the same order as the rows in other_email_container;
     * row position and list index are used interchangeably.
     */
    private var mEmailList: MutableList<User.Email> = ArrayList()

    /**
     * Get a reference to the binding object.
     */
    private val binding: ManageEmailsFragmentBinding
        get() = _binding

    /**
     * Activity-scoped view model, used here only to hide the bottom navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * Hide the keyboard and pass the text entered in the new [Email] field onto the [ManageEmailsViewModel].
     */
    private fun addSecondaryEmail() {
        KeyboardUtil.hideKeyboard(activity as Activity)
        // The verifyEmailScreen observer reads this field again for navigation, so its text is
        // what reaches the verify screen.
        val emailAddress = _binding.editTextNewEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().trim()
        viewModel.addSecondaryEmail(emailAddress)
    }

    /**
     * Navigate user to update their email.
     */
    internal fun editEmail(email: String) {
        val action = ManageEmailsFragmentDirections.actionManageEmailsFragmentToEditEmailFragment(email)
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Pop back the navigation stack.
     */
    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Display the user's other [Email] addresses and handle updates to the UI.
     */
    private fun setupEmailsView() {
        // Runs on every rebuild and shows the section and save button even when the list is empty.
        requireView().findViewById<LinearLayout>(R.id.other_email_section).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.save_changes_button).isVisible = true
        // Drops the old rows so a rebuild does not duplicate them.
        requireView().findViewById<LinearLayout>(R.id.other_email_container).removeAllViews()

        // Each row's listeners capture position; it stays valid until the list changes, and every
        // list change here triggers a rebuild.
        mEmailList.forEachIndexed { position, email ->
            val bind = ItemEmailBinding.inflate(layoutInflater)
            // Keeps the row's start, end and bottom margins and sets only the top margin to 20.
            bind.root.setMargins(bind.root.marginStart, 20, bind.root.marginEnd, bind.root.marginBottom)
            requireView().findViewById<LinearLayout>(R.id.other_email_container).addView(bind.root)

            bind.emailText.text = email.value

            // Only verified addresses get the primary checkbox; unverified ones get a verify link
            // and an Edit action instead.
            if (!email.isVerified) {
                setupVerifyText(bind, email.value)
                bind.editButton.text = getString(R.string.edit_text)
                bind.makePrimaryEmailCheckbox.visibility = View.GONE
            } else {
                bind.editButton.text = getString(R.string.delete_text)
                bind.makePrimaryEmailCheckbox.visibility = View.VISIBLE
                bind.makePrimaryEmailCheckbox.checkbox.isChecked = email.isPrimary
            }

            // The action follows the same isVerified check as the button label: edit when
            // unverified, confirm delete when verified.
            bind.editButton.setOnClickListener {
                if (!email.isVerified) this.editEmail(email.value) else this.showDeleteEmailDialog(email.value, position)
            }

            bind.makePrimaryEmailCheckbox.checkbox.setOnClickListener {
                // Reacts only while the view is pressed, so only touch clicks change the
                // selection.
                if (it.isPressed) {
                    // Clears every primary flag and then applies the tapped box's state, so at
                    // most one entry is primary. With A primary and B, C not, checking C gives
                    // only C primary; unchecking C again leaves none and disables save.
                    mEmailList.forEachIndexed { index, _ ->
                        mEmailList[index] = mEmailList[index].copy(isPrimary = false)
                    }
                    mEmailList[position] = mEmailList[position].copy(isPrimary = bind.makePrimaryEmailCheckbox.checkbox.isChecked)

                    val container = requireView().findViewById<LinearLayout>(R.id.other_email_container)
                    // Pushes the flags back to every row by index, including rows whose checkbox
                    // is GONE, which relies on rows being added in list order.
                    for (ii in 0 until container.childCount) {
                        val item = container.getChildAt(ii)
                        item.findViewById<CheckBoxView>(R.id.make_primary_email_checkbox).checkbox.isChecked = mEmailList[ii].isPrimary
                    }
                    // Save requires a primary entry; the save handler's single() lookup needs
                    // exactly one, which the clearing above provides.
                    _binding.saveChangesButton.isEnabled = mEmailList.any { it.isPrimary }
                }
            }
        }
    }

    /**
     * Add a tap-able section to the "Verify Email" text and define its [ClickableSpan].
     */
    private fun setupVerifyText(bind: ItemEmailBinding, email: String) {
        // Parses the resource as HTML, so markup in it becomes styling.
        val string = SpannableString(HtmlCompat.fromHtml(getString(R.string.verify_email_text), HtmlCompat.FROM_HTML_MODE_LEGACY))
        val clickableVerify = object : ClickableSpan() {
            override fun onClick(widget: View) {
                verifyEmail(email)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Drops the default link underline and redraws the text with the new paint.
                ds.isUnderlineText = false
                bind.verifyEmailText.invalidate()
            }
        }

        // Fixed offsets make characters 7 to 12 of the parsed text the tap target, so a reworded
        // resource must keep the link word there; text shorter than 13 characters makes setSpan
        // throw.
        string.setSpan(clickableVerify, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bind.verifyEmailText.isVisible = true
        // Hides the tap highlight that LinkMovementMethod would draw.
        bind.verifyEmailText.highlightColor = Color.TRANSPARENT
        bind.verifyEmailText.text = string
        // Without a link movement method the ClickableSpan would not receive taps.
        bind.verifyEmailText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Show a themed dialog warning a user if they would like to delete an added email.
     */
    internal fun showDeleteEmailDialog(email: String, position: Int) {
        val dialogView = DeleteEmailDialogBinding.inflate(LayoutInflater.from(context))
        val deleteEmailView = AlertDialog.Builder(context).setView(dialogView.root).create()
        deleteEmailView.show()

        dialogView.deleteEmailButton.setOnClickListener {
            // Position goes to the view model with the address; the deleteEmailSuccess observer
            // removes whatever index it receives from mEmailList.
            viewModel.deleteEmail(email, position)
            deleteEmailView.dismiss()
        }

        dialogView.deleteEmailCancelButton.setOnClickListener {
            deleteEmailView.dismiss()
        }
        // Cancel and the close icon both just dismiss and leave the list unchanged.
        dialogView.deleteEmailCloseIcon.setOnClickListener {
            deleteEmailView.dismiss()
        }
    }

    /**
     * Verify an email address.
     */
    private fun verifyEmail(email: String) {
        // Opens the verify screen for the given address.
        val action = ManageEmailsFragmentDirections.actionManageEmailsFragmentToVerifyEmailFragment(true, email)
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Observe the view model for events.
     */
    fun observeViewModel() {
        // Set once from the view model, not observed, so later changes to it are not shown.
        binding.editTextEmail.text = viewModel.profileUserEmail

        // Observe this user's [Email] addresses.
        viewModel.otherEmails.observe(viewLifecycleOwner) {
            // Replaces the local list wholesale, discarding any primary selection not yet saved.
            mEmailList.clear()
            mEmailList.addAll(it)
            setupEmailsView()
        }

        // Navigate user if email address successfully stored.
        viewModel.verifyEmailScreen.observe(viewLifecycleOwner) {
            (activity as MainActivity).engageApptentive("email_added")
            // Uses the address still in the new-email field, not a value carried by the event.
            verifyEmail(_binding.editTextNewEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().trim())
        }

        // Show snackbar indicating deleted email success.
        viewModel.deleteEmailSuccess.observe(viewLifecycleOwner) {
            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                StringResourceAccessor(R.string.delete_email_success_text).get(mContext),
                StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                true
            )
            // Removes by the emitted index and rebuilds; setupEmailsView does not set the save
            // button's enabled state, so it is recomputed here in case the removed entry was
            // primary.
            mEmailList.removeAt(it)
            setupEmailsView()
            _binding.saveChangesButton.isEnabled = mEmailList.any { email -> email.isPrimary }
        }

        // Show snackbar indicating primary email reset success.
        viewModel.primaryEmailResetSuccess.observe(viewLifecycleOwner) {
            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                StringResourceAccessor(R.string.primary_email_reset_success_text).get(mContext),
                StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                true
            )
            // A successful reset leaves the screen.
            popBack()
        }

        viewModel.showError.observe(viewLifecycleOwner) { error ->
            error.messages?.let {
                // Shows only the first message, and only when isAlphanumeric returns false for it;
                // any other error gives no feedback here.
                if (it.isNotEmpty()) if (!it[0].message.isAlphanumeric()) SnackbarUtil.showSnackbar(activity, binding.root, it[0].message, StringResourceAccessor(R.string.general_api_request_error_title).get(mContext))
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are registered before the click handlers and before getOtherEmails at the end
        // of this method.
        observeViewModel()

        /**
         * Define back button behavior.
         */
        _binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }

        // Switches to add mode: the Next button replaces Save; a later list rebuild makes Save
        // visible again.
        _binding.addEmailButton.setOnClickListener {
            _binding.otherEmailSection.isVisible = true
            _binding.editTextNewEmail.isVisible = true
            _binding.addEmailButton.isVisible = false
            _binding.saveChangesButton.isVisible = false
            _binding.nextButton.isVisible = true
        }

        /**
         * Set up text listener to validate email addresses.
         */
        var job: Job? = null
        // job holds the pending validation so a new keystroke can cancel it.
        val emailAddressEditText = _binding.editTextNewEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            emailAddressEditText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Debounce: each edit cancels the previous check, so validation runs once 500
                    // ms after the last change. Typing five characters quickly yields a single
                    // check.
                    job?.cancel()
                    job = lifecycleScope.launch {
                        delay(500)
                        val text = editable.toString().trim()
                        // Empty text counts as invalid, so clearing the field also shows the error
                        // and disables Next.
                        val isValid = text.isNotEmpty() && text.isValidEmailAddress()
                        _binding.editTextNewEmail.setError(if (isValid) null else mContext.getString(R.string.contact_invalid_email_error_text))
                        // Next stays enabled only for text that passed the check.
                        _binding.nextButton.isEnabled = isValid
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })

        _binding.nextButton.setOnClickListener {
            addSecondaryEmail()
        }

        _binding.saveChangesButton.setOnClickListener {
            // single() throws unless exactly one entry is primary; the enabled state set on
            // checkbox taps and deletions guards this.
            viewModel.resetPrimaryEmail(mEmailList.single { email -> email.isPrimary }.value)
        }

        // Requests the emails last; the otherEmails observer registered above builds the rows.
        viewModel.getOtherEmails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the screen event once per fragment creation, not once per view.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_MANAGE_EMAILS)

        // Tied to the fragment's lifecycle; the system back action pops the navigation stack just
        // like the toolbar back icon.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ManageEmailsFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this)[ManageEmailsViewModel::class.java]
        // Lets data-binding expressions observe LiveData against the view's lifecycle.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        // Hides the bottom navigation for this screen; nothing in this class shows it again.
        activityViewModel.hideBottomNavigation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
