/*
 * Lets the user edit or delete a saved contact that arrives through navigation arguments. It fills
 * three text fields from that contact, checks each field when it loses focus, and enables the save
 * button only while the text watcher's combined check passes. Save and delete calls go to the view
 * model. The fragment observes the view model's edited, deleted and status LiveData, shows a
 * snackbar, and returns to the contact list. The delete dialog is kept in a field so that onStop
 * can dismiss it.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.editcontact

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
import com.solbetor.platform.databinding.SendMoneyEditContactFragmentBinding
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.extension.isValidName
import com.solbetor.platform.util.extension.isValidPhone
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SendMoneyEditContactFragment : Hilt_SendMoneyEditContactFragment() {
    /**
     * Set in onCreateView, so any use of binding before that throws
     * UninitializedPropertyAccessException; the getter below returns this field as it is.
     */
    private lateinit var _binding: SendMoneyEditContactFragmentBinding
    private val binding get() = _binding
    /**
     * Saved in onAttach and used for every string lookup in the validators, observers and dialog,
     * so those lookups must run only after the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Assigned only when the delete dialog is first shown, so onStop has to check isInitialized
     * before using it.
     */
    private lateinit var deleteContactViewDialog: AlertDialog
    /**
     * The contact argument can be null; the fields then start empty, and both the save tap and the
     * delete confirm do nothing because they need contact.id.
     */
    private val args: SendMoneyEditContactFragmentArgs by navArgs()
    private lateinit var sendMoneyEditContactViewModel: SendMoneyEditContactViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sent on every onCreateView, so each time this screen's view is created again, a new
        // screen event is recorded.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SEND_MONEY_EDIT_CONTACT)
        _binding = SendMoneyEditContactFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so each instance of this
        // screen gets its own LiveData state.
        sendMoneyEditContactViewModel =
            ViewModelProvider(this).get(SendMoneyEditContactViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sendMoneyEditContactViewModel
        // Applies the viewModel binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner are ready when observeViewModel
     * uses them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    fun observeViewModel() {
        binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
            context?.let { StringResourceAccessor(R.string.edit_contact).get(it) }
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).visibility = View.GONE
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                val action =
                    SendMoneyEditContactFragmentDirections.actionSendMoneyEditContactFragmentToSendMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(action)
            }
        })
        // The fields are filled before the watchers below are added, so prefilling does not run
        // the watcher; the button's enabled state is recomputed only once the user edits a field.
        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.name)
        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.email)
        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.phone)
        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        // Focus-loss checks only set or clear the field's error text; they never change the save
        // button, which the text watcher alone controls.
        binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    validateName()
                }
            }
        binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    validateEmail()
                }
            }
        binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    validatePhoneNumber()
                }
            }

        binding.apply {
            editContactButton.setOnClickListener {
                // The request is built from the fields' current text at tap time, not from the
                // original contact.
                args.contact?.id?.let { id -> sendMoneyEditContactViewModel.editContact(id, createContactRequest()) }
            }
            deleteContactButton.setOnClickListener {
                showDeleteContactDialog()
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed with the view; a false
        // value is ignored. The cast to MainActivity throws if another activity hosts this
        // fragment.
        sendMoneyEditContactViewModel.isContactEdited.observe(viewLifecycleOwner) { isEdited ->
            if (isEdited) {
                (activity as MainActivity).engageApptentive("p2p_contact_updated")
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.edit_contact_success_toast_message).get(mContext),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                    true
                )
                val action =
                    SendMoneyEditContactFragmentDirections.actionSendMoneyEditContactFragmentToSendMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(action)
            }
        }

        // Handled like the edit result, but without the engagement call that the edit path makes.
        sendMoneyEditContactViewModel.isContactDeleted.observe(viewLifecycleOwner) { isDeleted ->
            if (isDeleted) {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.delete_contact_success_toast_message).get(
                        mContext
                    ),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                    true
                )
                val action =
                    SendMoneyEditContactFragmentDirections.actionSendMoneyEditContactFragmentToSendMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(action)
            }
        }

        // The first message of the report is shown, or an empty one when the report has none;
        // after any reported error the screen goes back to the contact list.
        sendMoneyEditContactViewModel.showStatus.observe(viewLifecycleOwner) { showStatus: Report ->
            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                showStatus.messages?.firstOrNull()?.message.orEmpty(),
                StringResourceAccessor(R.string.general_api_request_error_title).get(mContext),
                false
            )
            val action =
                SendMoneyEditContactFragmentDirections.actionSendMoneyEditContactFragmentToSendMoneyListContactsFragment()
            Navigation.findNavController(binding.root).navigate(action)
        }
    }

    /**
     * Order matters: an empty name gets the empty-name message first, and a name that fails
     * isValidName or has more than 200 characters gets the invalid message. For example, a
     * 201-character name is rejected even if isValidName accepts it. The limit matches the 200 in
     * the text watcher.
     */
    private fun validateName() {
        val name = binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (name.isEmpty()) {
            binding.editContactName.setError(
                StringResourceAccessor(R.string.contact_empty_name_error_text).get(mContext))
        } else if (!name.isValidName() || name.length > 200) {
            binding.editContactName.setError(
                StringResourceAccessor(R.string.contact_invalid_name_error_text).get(mContext))
        } else {
            binding.editContactName.setError(null)
        }
    }

    /**
     * Email is optional here: an empty field clears the error, and only non-empty text that fails
     * isValidEmail shows the message.
     */
    private fun validateEmail() {
        val email = binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (email.isNotEmpty() && !email.isValidEmail()) {
            binding.editContactEmail.setError(
                StringResourceAccessor(R.string.contact_invalid_email_error_text).get(mContext))
        } else {
            binding.editContactEmail.setError(null)
        }
    }

    /**
     * Phone follows the same rule as email: empty clears the error, and only non-empty text that
     * fails isValidPhone is flagged.
     */
    private fun validatePhoneNumber() {
        val phone = binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (phone.isNotEmpty() && !phone.isValidPhone()) {
            binding.editContactPhoneNumber.setError(
                StringResourceAccessor(R.string.contact_invalid_phone_error_text).get(mContext))
        } else {
            binding.editContactPhoneNumber.setError(null)
        }
    }

    /**
     * Reuses the force_upgrade_view layout for the delete prompt by hiding its description and
     * setting the title and confirm-button text.
     */
    private fun showDeleteContactDialog() {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.force_upgrade_view, null)
        dialogView.findViewById<TextView>(R.id.force_upgrade_description).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.force_upgrade_title).text =
            StringResourceAccessor(R.string.delete_contact_alert_dialog_title_text).get(mContext)
        dialogView.findViewById<Button>(R.id.force_upgrade_button).text =
            StringResourceAccessor(R.string.confirm).get(mContext)

        // Each call builds a new dialog and stores it in the field, so onStop dismisses the one
        // shown most recently.
        deleteContactViewDialog = AlertDialog.Builder(context).setView(dialogView).create()

        deleteContactViewDialog.show()

        dialogView.findViewById<Button>(R.id.force_upgrade_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog closes only when the contact has an id; with no id, tapping confirm
                // leaves it open and sends no delete request.
                args.contact?.id?.let { id ->
                    sendMoneyEditContactViewModel.deleteContact(id)
                    deleteContactViewDialog.dismiss()
                }
            }
        })

        // Cancel and the close icon only dismiss the dialog; neither calls the view model.
        dialogView.findViewById<Button>(R.id.force_upgrade_cancel_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deleteContactViewDialog.dismiss()
            }
        })

        dialogView.findViewById<ImageView>(R.id.force_upgrade_close_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                deleteContactViewDialog.dismiss()
            }
        })
    }

    /**
     * One watcher instance is shared by all three fields, so a change in any field recomputes the
     * button state from all three.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // The button needs a valid name plus a valid email or a valid phone number.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val nameText = binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val emailText = binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val phoneText = binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            // Example: name "Ana", email "bad" and a phone that passes isValidPhone enable the
            // button; clearing the phone disables it again, because the invalid email cannot
            // satisfy the second condition.
            binding.editContactButton.isEnabled =
                (nameText != null && nameText.isNotEmpty() && nameText.toString().isValidName() && nameText.length <= 200) &&
                        ((emailText != null && emailText.isNotEmpty() && emailText.toString().isValidEmail()) ||
                        (phoneText != null && phoneText.isNotEmpty() && phoneText.toString().isValidPhone()))
        }

        override fun afterTextChanged(text: Editable?) {
        }
    }

    /**
     * Empty fields go into the request as empty strings, not null.
     */
    private fun createContactRequest(): ContactRequest {
        val name = binding.editContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val email = binding.editContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val phone = binding.editContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

        // PHONE is picked only when a phone is given and email is blank or not a valid address;
        // with both filled and valid, or both empty, the request goes as EMAIL. For example, email
        // "" with phone "5551234" gives PHONE, and both filled and valid gives EMAIL.
        val method =
            if (phone.isNotEmpty() && (email.isEmpty() || !email.isValidEmail())) {
                ContactMethod.PHONE
            } else {
                ContactMethod.EMAIL
            }
        // Arguments are positional, so they must stay in the order name, email, phone, method.
        return ContactRequest(
            name,
            email,
            phone,
            method,
        )
    }

    /**
     * The isInitialized guard is needed because the field stays unset when the user never opened
     * the delete dialog.
     */
    override fun onStop() {
        super.onStop()
        if (::deleteContactViewDialog.isInitialized) {
            deleteContactViewDialog.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
