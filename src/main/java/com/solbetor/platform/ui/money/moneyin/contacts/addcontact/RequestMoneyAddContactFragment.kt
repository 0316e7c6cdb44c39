/*
 * Shows a form for a contact's name, email and phone, enables the create button only when the name
 * passes isValidName and is at most 200 characters and either the email or the phone passes its
 * check, and sends a ContactRequest through RequestMoneyAddContactViewModel. onCreateView inflates
 * the binding and gets the view model. observeViewModel, run from onActivityCreated, prefills the
 * fields from the navigation argument, attaches the watcher and focus listeners, and subscribes to
 * the view model's results. A successful add or any status report shows a snackbar and navigates
 * to the contacts list. Each field's text is read by looking up the shared child id inside that
 * field view.
 */
package com.solbetor.platform.ui.money.moneyin.contacts.addcontact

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
import com.solbetor.platform.databinding.RequestMoneyAddContactFragmentBinding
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

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RequestMoneyAddContactFragment : Hilt_RequestMoneyAddContactFragment() {
  /**
   * contact, when present, prefills the form; contactType only chooses which success message the
   * snackbar shows.
   */
  private val args: RequestMoneyAddContactFragmentArgs by navArgs()

  private lateinit var requestMoneyAddContactViewModel: RequestMoneyAddContactViewModel
  /**
   * Set in onAttach and used to resolve every error and snackbar string, so the validators and
   * observers depend on the fragment being attached.
   */
  private lateinit var mContext: Context

  /**
   * Assigned in onCreateView; reading binding before that throws
   * UninitializedPropertyAccessException, because the getter returns the lateinit field directly.
   */
  private lateinit var _binding: RequestMoneyAddContactFragmentBinding

  private val binding get() = _binding

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after onCreateView, so binding and the view model are already set when listeners and
    // observers are wired here.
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
    // Sent every time the view is created, including when returning to this screen.
    AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.REQUEST_MONEY_ADD_CONTACT)

    _binding = RequestMoneyAddContactFragmentBinding.inflate(inflater, container, false)

    // Scoped to this fragment, so the view model outlives view recreation but not the fragment
    // itself.
    requestMoneyAddContactViewModel =
      ViewModelProvider(this)
        .get(RequestMoneyAddContactViewModel::class.java)

    binding.apply {
      // Lets the layout's bindings follow LiveData with the view's lifecycle;
      // executePendingBindings applies them immediately instead of on the next frame.
      lifecycleOwner = viewLifecycleOwner
      viewModel = requestMoneyAddContactViewModel
      executePendingBindings()
    }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * One watcher is shared by all three fields, so any edit recomputes the button state from all
   * three current texts, not just the edited one. Example: name "Ann", empty email and a phone
   * passing isValidPhone enable the button; clearing the phone disables it again.
   */
  private val textWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

      val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
      val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text
      val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text

      // A 201-character name disables the button even when the email is valid, since the length
      // limit is checked before the email or phone alternative.
      binding.createContactButton.isEnabled =
        !name.isNullOrEmpty() && name.toString().isValidName() && name.toString().length <= 200
            &&
            (
                (!email.isNullOrEmpty() && email.toString().isValidEmail())
                    || (!phone.isNullOrEmpty() && phone.toString().isValidPhone())
                )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
  }

  fun observeViewModel() {

    binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
      context?.let { StringResourceAccessor(R.string.add_contact).get(it) }
    binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).visibility = View.GONE
    // The left action acts as back, returning to the contact list without sending anything.
    binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener {
      val action = RequestMoneyAddContactFragmentDirections
        .actionRequestMoneyAddContactFragmentToRequestMoneyListContactsFragment()

      Navigation.findNavController(binding.root).navigate(action)
    }

    // Prefilling happens before the watchers are attached below, so it does not trigger
    // afterTextChanged; the following call is what sets the button for a prefilled contact. A null
    // contact field becomes empty text.
    binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.name)
    binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.email)
    binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(args.contact?.phone)

    // With no argument contact the button keeps whatever state the layout gives it until the first
    // edit.
    args.contact?.let { enableCreateContactButton(it) }

    binding
      .addContactName
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .addTextChangedListener(textWatcher)

    binding
      .addContactEmail
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .addTextChangedListener(textWatcher)

    binding
      .addContactPhoneNumber
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .addTextChangedListener(textWatcher)

    // Errors appear only when a field loses focus, so a value still being typed is not flagged.
    binding
      .addContactName
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) validateName() }

    binding
      .addContactEmail
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) validateEmail() }

    binding
      .addContactPhoneNumber
      .findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (!hasFocus) validatePhoneNumber() }

    // The request is built from the fields' text at click time, not from the argument contact.
    binding.createContactButton.setOnClickListener {
      requestMoneyAddContactViewModel.addContact(createContactRequest())
    }

    // Only true emissions act; false leaves the screen as it is.
    requestMoneyAddContactViewModel.isContactAdded.observe(viewLifecycleOwner) { isAdded ->
      if (isAdded) {
        (activity as MainActivity).engageApptentive("p2p_contact_added")
        SnackbarUtil.showSnackbar(
          activity,
          binding.root,
          if (args.contactType == ContactType.PHONE_CONTACT) StringResourceAccessor(
            R.string.create_contact_success_toast_message
          ).get(mContext) else StringResourceAccessor(
            R.string.add_contact_success_toast_message
          ).get(mContext),
          StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
          true
        )

        val action = RequestMoneyAddContactFragmentDirections
          .actionRequestMoneyAddContactFragmentToRequestMoneyListContactsFragment()

        Navigation.findNavController(binding.root).navigate(action)
      }
    }

    // Every status emission shows its first message, or an empty one when the report has none, and
    // navigates back to the list.
    requestMoneyAddContactViewModel.showStatus.observe(viewLifecycleOwner) {
      SnackbarUtil.showSnackbar(
        activity,
        binding.root,
        it.messages?.firstOrNull()?.message.orEmpty(),
        StringResourceAccessor(R.string.general_api_request_error_title).get(mContext),
        false
      )
      val action =
        RequestMoneyAddContactFragmentDirections
          .actionRequestMoneyAddContactFragmentToRequestMoneyListContactsFragment()

      Navigation.findNavController(binding.root).navigate(action)
    }
  }

  /**
   * The enable state is computed from the contact's own values, while the three validate calls
   * read the field text, which holds the same values after the prefill; a bad prefilled contact
   * therefore shows its errors at once.
   */
  private fun enableCreateContactButton(contact: Contact) {
    val name = contact.name
    val email = contact.email
    val phone = contact.phone

    validateName()
    validateEmail()
    validatePhoneNumber()

    binding.createContactButton.isEnabled =
      !name.isNullOrEmpty() && name.toString().isValidName() && name.length <= 200
          &&
          (
              (!email.isNullOrEmpty() && email.toString().isValidEmail())
                  || (!phone.isNullOrEmpty() && phone.toString().isValidPhone())
              )
  }

  /**
   * An empty name gets its own message; a non-empty name that fails isValidName or exceeds 200
   * characters gets the invalid message; otherwise the error is cleared.
   */
  private fun validateName() {
    val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

    when {
      name.isEmpty() ->
        binding.addContactName.setError( StringResourceAccessor(R.string.contact_empty_name_error_text)
          .get(mContext))

      !name.isValidName() || name.length > 200 ->
        binding.addContactName.setError( StringResourceAccessor(R.string.contact_invalid_name_error_text)
          .get(mContext))

      else -> binding.addContactName.setError(null)
    }
  }

  /**
   * An empty email is not flagged, because a valid phone can stand in for it; only a non-empty
   * value failing isValidEmail shows an error.
   */
  private fun validateEmail() {
    val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

    when {
      email.isNotEmpty() && !email.isValidEmail() ->
        binding.addContactEmail.setError( StringResourceAccessor(R.string.contact_invalid_email_error_text)
          .get(mContext))

      else -> binding.addContactEmail.setError(null)
    }
  }

  /**
   * Mirrors validateEmail: an empty phone is accepted here, and only a non-empty value failing
   * isValidPhone shows an error.
   */
  private fun validatePhoneNumber() {
    val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

    when {
      phone.isNotEmpty() && !phone.isValidPhone() ->
        binding.addContactPhoneNumber.setError( StringResourceAccessor(R.string.contact_invalid_phone_error_text)
          .get(mContext))

      else -> binding.addContactPhoneNumber.setError(null)
    }
  }

  /**
   * Name, email and phone are always all sent. EMAIL is the method whenever a valid email is
   * present, even if a phone was also entered.
   */
  private fun createContactRequest(): ContactRequest {
    val name = binding.addContactName.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
    val email = binding.addContactEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
    val phone = binding.addContactPhoneNumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

    // Phone is used as the contact method only when no valid email was entered
    return if (phone.isNotEmpty() && (email.isEmpty() || !email.isValidEmail())) {
      ContactRequest(
        name = name,
        email = email,
        phoneNumber = phone,
        contactMethod = ContactMethod.PHONE
      )
    } else ContactRequest(
      name = name,
      email = email,
      phoneNumber = phone,
      contactMethod = ContactMethod.EMAIL
    )
  }
}
