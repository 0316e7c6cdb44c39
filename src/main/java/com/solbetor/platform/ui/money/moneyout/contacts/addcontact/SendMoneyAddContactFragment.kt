/*
 * Shows a form for adding a contact with name, email and phone fields, which can be prefilled from
 * a contact passed in the navigation arguments. The context is stored in onAttach, the binding and
 * view model are created in onCreateView, and onActivityCreated then wires up the listeners and
 * observers. Typing re-evaluates whether the create button is enabled, and leaving a field shows
 * or clears that field's error. A click sends a ContactRequest to the view model, and both the
 * success and status observers show a snackbar and return to the contact list.
 */
package com.solbetor.platform.ui.money.moneyout.contacts.addcontact

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.SendMoneyAddContactFragmentBinding
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.remote.ContactRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.money.moneyin.contacts.ContactType
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.extension.isValidName
import com.solbetor.platform.util.extension.isValidPhone
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

/**
 * A [Fragment] subclass allows to add a contact to the user.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SendMoneyAddContactFragment : Hilt_SendMoneyAddContactFragment() {

    /**
     * Supplies the optional contact used to prefill the fields and the contactType that picks the
     * success message.
     */
    private val args: SendMoneyAddContactFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sendMoneyAddContactViewModel: SendMoneyAddContactViewModel
    private lateinit var _binding: SendMoneyAddContactFragmentBinding
    /**
     * Set in onAttach and used for every string lookup in the validators and observers.
     */
    private lateinit var mContext:Context
    /**
     * Reads binding and the view model, so it must run after onCreateView. onActivityCreated calls
     * it for this reason.
     */
    fun observeViewModel() {
        // When the fragment has no context, the let yields null and the title text is set to null.
        binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
            context?.let { StringResourceAccessor(R.string.add_contact).get(it) }
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).visibility = View.GONE
        // The left bar item returns to the contact list without saving anything.
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener {
            val action =
                    SendMoneyAddContactFragmentDirections.actionSendMoneyAddContactFragmentToSendMoneyListContactsFragment()
            Navigation.findNavController(binding.root).navigate(action)
        }

        // With no contact argument these calls pass null, which leaves the fields empty.
        binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.name)
        binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.email)
        binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.phone)
        // The text watcher is attached only after the prefill, so setting the text does not fire
        // it. This call sets the button state and the field errors for the prefilled values
        // instead.
        args.contact?.let {
            enableCreateContactButton(
                    it
            )
        }
        // All three fields share one watcher, which rereads every field on each change.
        binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(textWatcher)
        // Field errors appear only when focus leaves a field, not while the user types.
        binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
                OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) validateName()
                }
        binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
                OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) validateEmail()
                }
        binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).onFocusChangeListener =
                OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) validatePhoneNumber()
                }
        // The request is built from the field text as it stands at the time of the click.
        binding.createContactButton.setOnClickListener {
            sendMoneyAddContactViewModel.addContact(createContactRequest())
        }

        // Only a true value acts; a false value is ignored.
        sendMoneyAddContactViewModel.isContactAdded.observe(viewLifecycleOwner, Observer {
            if (it) {
                (activity as MainActivity).engageApptentive("p2p_contact_added")
                // A PHONE_CONTACT argument selects the create-contact message, and any other type
                // selects the add-contact message. The last argument is true here and false in the
                // status snackbar.
                SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        if (args.contactType == ContactType.PHONE_CONTACT) StringResourceAccessor(
                                R.string.create_contact_success_toast_message
                        ).get(mContext) else StringResourceAccessor(
                                R.string.add_contact_success_toast_message
                        ).get(mContext),
                        StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                                mContext
                        ),
                        true
                )
                val action =
                        SendMoneyAddContactFragmentDirections.actionSendMoneyAddContactFragmentToSendMoneyListContactsFragment()
                Navigation.findNavController(binding.root).navigate(action)
            }
        })

        // Any reported status shows an error snackbar, with the report's first message or an empty
        // one, and returns to the contact list.
        sendMoneyAddContactViewModel.showStatus.observe(viewLifecycleOwner, Observer { report ->
            SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    report.messages?.firstOrNull()?.message.orEmpty(),
                    StringResourceAccessor(R.string.general_api_request_error_title).get(mContext),
                    false
            )
            val action =
                    SendMoneyAddContactFragmentDirections.actionSendMoneyAddContactFragmentToSendMoneyListContactsFragment()
            Navigation.findNavController(binding.root).navigate(action)
        })
    }

    /**
     * Runs after onCreateView, so the binding and view model already exist when observeViewModel
     * reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    /**
     * The context is stored before onCreateView so that later string lookups can use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    /**
     * The property is initialized when the fragment is constructed, but it touches binding only
     * when its callbacks fire.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
            // Because && binds tighter than ||, the inner parentheses mean "valid email or valid
            // phone". For example, a valid name with a non-empty email that fails isValidEmail
            // still enables the button if the phone passes isValidPhone.
            binding.createContactButton.isEnabled =
                    (!name.isNullOrEmpty() && name.toString().isValidName() && name.length <= 200 &&
                            (!email.isNullOrEmpty() && email.toString().isValidEmail() ||
                                    !phone.isNullOrEmpty() && phone.toString().isValidPhone()))
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Empty input gets the empty-name error. A name that fails isValidName or is longer than 200
     * characters gets the invalid-name error, so 201 characters fails and 200 passes. Otherwise
     * the error is cleared.
     */
    private fun validateName() {
        val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (name.isEmpty()) {
            binding.addContactName.setError(
                    StringResourceAccessor(R.string.contact_empty_name_error_text).get(mContext))
        } else if (!name.isValidName() || name.length > 200) {
            binding.addContactName.setError(
                    StringResourceAccessor(R.string.contact_invalid_name_error_text).get(mContext))
        } else {
            binding.addContactName.setError(null)
        }
    }

    /**
     * An empty email clears the error, so the field is optional on its own. Only non-empty text
     * that fails isValidEmail is flagged.
     */
    private fun validateEmail() {
        val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (email.isNotEmpty() && !email.isValidEmail()) {
            binding.addContactEmail.setError(
                    StringResourceAccessor(R.string.contact_invalid_email_error_text).get(mContext))
        } else {
            binding.addContactEmail.setError(null)
        }
    }

    /**
     * This follows the same rule as validateEmail: empty input clears the error, and only
     * non-empty text that fails isValidPhone is flagged.
     */
    private fun validatePhoneNumber() {
        val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        if (phone.isNotEmpty() && !phone.isValidPhone()) {
            binding.addContactPhoneNumber.setError(
                    StringResourceAccessor(R.string.contact_invalid_phone_error_text).get(mContext))
        } else {
            binding.addContactPhoneNumber.setError(null)
        }
    }

    private fun createContactRequest(): ContactRequest {
        val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
        // PHONE is chosen only when a phone is given and the email is empty or invalid. With a
        // valid email, or both empty, the request uses EMAIL.
        val contactMethod = if (phone.isNotEmpty() && (email.isEmpty() || !email.isValidEmail())) ContactMethod.PHONE else ContactMethod.EMAIL
        // All three strings are sent, even empty ones, whichever contact method is chosen.
        return ContactRequest(name, email, phone, contactMethod)
    }

    /**
     * The validators read the fields, but the enabled state is computed from the contact's own
     * values. These agree because the fields were just set from this contact. The rule matches the
     * text watcher's.
     */
    private fun enableCreateContactButton(contact: Contact) {
        val name = contact.name
        val email = contact.email
        val phone = contact.phone
        // Calling these runs every validator at once, so a prefilled contact shows all of its
        // field errors immediately.
        validateName()
        validateEmail()
        validatePhoneNumber()
        binding.createContactButton.isEnabled = !name.isNullOrEmpty() && name.toString().isValidName() && name.length <= 200 && (
                !email.isNullOrEmpty() && email.toString().isValidEmail() ||
                        (!phone.isNullOrEmpty() && phone.toString().isValidPhone())
                )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // A screen event is sent each time the view is created, including when the user returns to
        // this screen.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SEND_MONEY_ADD_CONTACT)
        _binding = SendMoneyAddContactFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to the fragment, not to its view, so it
        // survives view recreation.
        sendMoneyAddContactViewModel =
                ViewModelProvider(this).get(
                        SendMoneyAddContactViewModel::class.java
                )
        // Lets the data-bound layout observe LiveData within the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = sendMoneyAddContactViewModel
        // Applies the bound values now, before the root is returned.
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Returns _binding as it is, so reading it before onCreateView throws.
     */
    private val binding get() = _binding

    /**
     * Does nothing beyond the super call, so _binding keeps the last inflated binding until the
     * next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
