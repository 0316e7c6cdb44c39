/*
 * Lets the user edit or delete a saved contact passed in as a navigation argument. The fragment
 * prefills the name, email and phone fields. It rechecks all three on each keystroke to enable the
 * save button, and shows a field's error when that field loses focus. Save sends the contact id
 * and a ContactRequest to the view model, and delete first asks for confirmation in a dialog. The
 * view model's LiveData results then show a snackbar and return to the contact list. onCreateView
 * must run before observeViewModel, which uses the binding and view model it sets.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.editcontact

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.solbetor.platform.databinding.RequestMoneyEditContactFragmentBinding
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.extension.isValidName
import com.solbetor.platform.util.extension.isValidPhone
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

/**
 * Hilt generates the Hilt_RequestMoneyEditContactFragment base class, so the fragment can receive
 * injected dependencies.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RequestMoneyEditContactFragment : Hilt_RequestMoneyEditContactFragment() {

    /**
     * Set in onCreateView. Reading binding before then throws, because the getter only returns
     * this field, and onDestroyView does not clear it.
     */
    private lateinit var _binding: RequestMoneyEditContactFragmentBinding
    private lateinit var requestMoneyEditContactViewModel: RequestMoneyEditContactViewModel
    /**
     * A new dialog is assigned on each delete tap. onStop checks isInitialized because the user
     * may never have opened it.
     */
    private lateinit var deleteContactViewDialog: AlertDialog

    private val binding get() = _binding
    private val args: RequestMoneyEditContactFragmentArgs by navArgs()
    /**
     * Captured in onAttach and used for every string lookup below, including inside LiveData
     * observers.
     */
    private lateinit var mContext: Context

    /**
     * Builds the confirm-delete dialog from the force_upgrade_view layout. It hides that layout's
     * description and relabels its title and main button for deletion.
     */
    private fun showDeleteContactDialog() {
        // inflate the dialog layout
        val alertDialog = LayoutInflater.from(context).inflate(R.layout.force_upgrade_view, null)
        val description = alertDialog.findViewById<TextView>(R.id.force_upgrade_description)
        description.visibility = View.GONE

        val title = alertDialog.findViewById<TextView>(R.id.force_upgrade_title)
        title.text = StringResourceAccessor(R.string.delete_contact_alert_dialog_title_text).get(mContext)

        val upgradeButton = alertDialog.findViewById<Button>(R.id.force_upgrade_button)
        upgradeButton.text = StringResourceAccessor(R.string.confirm).get(mContext)

        // show the alert dialog
        deleteContactViewDialog = AlertDialog
            .Builder(context)
            .setView(alertDialog)
            .create()

        deleteContactViewDialog.show()
        // The listener is attached after show(). If the contact or its id is null, tapping confirm
        // neither deletes nor closes the dialog.
        upgradeButton.setOnClickListener {
           args.contact?.id?.let { contactId ->
               requestMoneyEditContactViewModel.deleteContact(contactId)
               deleteContactViewDialog.dismiss()
           }
        }

        // Cancel and the close icon only dismiss the dialog and leave the contact unchanged.
        val cancelButton = alertDialog.findViewById<Button>(R.id.force_upgrade_cancel_button)
        cancelButton.setOnClickListener {
            deleteContactViewDialog.dismiss()
        }

        val closeButton = alertDialog.findViewById<ImageView>(R.id.force_upgrade_close_icon)
        closeButton.setOnClickListener {
            deleteContactViewDialog.dismiss()
        }

    }

    /**
     * The same watcher is attached to all three fields. Any keystroke therefore re-reads the whole
     * form, not just the field being edited.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

            // Each field is a wrapper view, so the actual text comes from the nested
            // text_input_edit_text child.
            val name = binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val email = binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val phone = binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text

            val isValidEmail = !email.isNullOrEmpty() && email.toString().isValidEmail()
            val isValidPhone = !phone.isNullOrEmpty() && phone.toString().isValidPhone()
            // A name of exactly 200 characters passes, while 201 fails even if isValidName accepts
            // it.
            val isValidName = !name.isNullOrEmpty() && name.toString().isValidName() && name.length <= 200

            // Save needs a valid name plus at least one valid email or phone, and any filled
            // field must be valid. A blank email or phone is allowed when the other one is valid.
            binding.editContactButton.isEnabled = isValidName && (isValidEmail || isValidPhone) &&
                (email.isNullOrEmpty() || isValidEmail) && (phone.isNullOrEmpty() || isValidPhone)
        }
    }

    /**
     * Reads the three fields at click time and sends empty strings unchanged.
     */
    private fun createContactRequest(): ContactRequest {
        val name = binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val email = binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val phone = binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        // PHONE is chosen only when a phone is filled and the email is empty. Both filled, or both
        // empty, gives EMAIL.
        val contactMethod = if (phone.isNotEmpty() && email.isEmpty()) {
            ContactMethod.PHONE
        } else {
            ContactMethod.EMAIL
        }
        return ContactRequest(name, email, phone, contactMethod)
    }

    /**
     * Runs on focus loss. An empty email clears any error, since email is optional when a phone is
     * given.
     */
    private fun validateEmail() {
        val email =
            binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

        if (email.isNotEmpty() && !email.isValidEmail()) {
            binding.editContactEmail.setError(
                StringResourceAccessor(R.string.contact_invalid_email_error_text).get(mContext))
        } else {
            binding.editContactEmail.setError(null)
        }
    }

    private fun validateName() {
        val name =
            binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .text.toString()

        // An empty name gets its own message, separate from the message for a name that fails
        // isValidName or exceeds 200 characters.
        if (name.isEmpty()){
            binding.editContactName.setError(
                StringResourceAccessor(R.string.contact_empty_name_error_text).get(mContext))
        } else if(!name.isValidName() || name.length > 200) {
            binding.editContactName.setError(
                StringResourceAccessor(R.string.contact_invalid_name_error_text).get(mContext))
        } else {
            binding.editContactName.setError(null)
        }
    }

    /**
     * Same rule as the email check: only a non-empty, invalid phone shows an error.
     */
    private fun validatePhoneNumber() {
        val phone =
            binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

        if (phone.isNotEmpty() && !phone.isValidPhone()) {
            binding.editContactPhoneNumber.setError(
                StringResourceAccessor(R.string.contact_invalid_phone_error_text).get(mContext))
        } else {
            binding.editContactPhoneNumber.setError(null)
        }
    }

    /**
     * Called once from onActivityCreated, so the observers below are tied to viewLifecycleOwner
     * and stop with the view.
     */
    fun observeViewModel() {
        binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
            context?.let { StringResourceAccessor(R.string.edit_contact).get(it) }

        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).visibility =
            View.GONE

        // The left action item returns to the contact list without saving.
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener {
                val direction =
                    RequestMoneyEditContactFragmentDirections.actionRequestMoneyEditContactFragmentToRequestMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(direction)
            }

        // Prefill runs before the watcher is attached, so setting these texts does not run
        // onTextChanged. The save button's enabled state is first recalculated on the user's first
        // edit.
        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.name)
        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.email)
        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.phone)

        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)

        // These focus listeners only show or clear error text. Whether Save is enabled is decided
        // by the text watcher alone.
        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateName()
                }
            }

        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validateEmail()
                }
            }

        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    validatePhoneNumber()
                }
            }

        binding.editContactButton.setOnClickListener {
            // With no contact id the click does nothing. The id is read again from args for the
            // call after the null check.
            if (args.contact?.id != null) {
                requestMoneyEditContactViewModel.editContact(args.contact?.id!!, createContactRequest() )
            }
        }

        binding.deleteContactButton.setOnClickListener {
            showDeleteContactDialog()
        }

        // Only a true value acts: it shows a success snackbar and navigates back to the list. A
        // false value is ignored.
        requestMoneyEditContactViewModel.isContactEdited.observe(viewLifecycleOwner) { isEdited ->
            if (isEdited) {
                (activity as MainActivity).engageApptentive("p2p_contact_updated")
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.edit_contact_success_toast_message).get(mContext),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                        mContext
                    ),
                    true
                )
                val direction =
                    RequestMoneyEditContactFragmentDirections.actionRequestMoneyEditContactFragmentToRequestMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(direction)
            }
        }

        // Same pattern for deletion. The confirm dialog has already been dismissed by the time
        // this fires.
        requestMoneyEditContactViewModel.isContactDeleted.observe(viewLifecycleOwner) { isDeleted ->
           if(isDeleted) {
                SnackbarUtil.showSnackbar(
                   activity,
                   binding.root,
                   StringResourceAccessor(R.string.delete_contact_success_toast_message).get(mContext),
                   StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                       mContext
                   ),
                   true
                 )
               val direction =
                   RequestMoneyEditContactFragmentDirections.actionRequestMoneyEditContactFragmentToRequestMoneyListContactsFragment()
               Navigation.findNavController(binding.root).navigate(direction)
            }
        }

        // Every status report shows an error snackbar with the first message text, or an empty
        // string if there is none. Like success, it also navigates back to the list, so the edits
        // on screen are not kept.
        requestMoneyEditContactViewModel.showStatus.observe(viewLifecycleOwner) { report ->
            val messageText =
                report.messages?.firstOrNull()?.message.orEmpty()

            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                messageText,
                StringResourceAccessor(R.string.general_api_request_error_title).get(mContext),
                false
            )

            val direction =
                RequestMoneyEditContactFragmentDirections.actionRequestMoneyEditContactFragmentToRequestMoneyListContactsFragment()
            Navigation.findNavController(binding.root).navigate(direction)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point onCreateView has assigned the binding and view model that observeViewModel
        // reads.
        observeViewModel()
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
        // A screen event is sent each time the view is created, so it fires again when returning
        // to this fragment.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.REQUEST_MONEY_EDIT_CONTACT)

        _binding = RequestMoneyEditContactFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to the fragment rather than to its view,
        // so it outlives view recreation.
        requestMoneyEditContactViewModel =
            ViewModelProvider(this).get(RequestMoneyEditContactViewModel::class.java)
        // Lets LiveData used in layout binding expressions follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = requestMoneyEditContactViewModel
        // Applies the pending binding values at once, before the view is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Closes a dialog that may still be showing when the fragment stops, so it does not stay
        // up over another screen.
        if (this::deleteContactViewDialog.isInitialized) {
            deleteContactViewDialog.dismiss()
        }
    }

    /**
     * Only calls super. The binding field is kept after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
