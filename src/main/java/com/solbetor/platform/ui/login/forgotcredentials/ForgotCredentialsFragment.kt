/*
 * Runs a screen where the user enters a card number and CVV to recover a username or password,
 * with the mode taken from the navigation argument actionName. Text watchers validate both fields
 * on every keystroke and write the isValidCardNumber and isValidCVV flags, and the button-state
 * helpers read those flags to enable submit and the CVV tooltip. Focus listeners run the same
 * checks but show error text when a field loses focus. Submit sends the trimmed values to
 * requestUsername on the fragment-scoped view model. The observers set up in observeViewModel show
 * errors in a snackbar and, on success, navigate to the success screen.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ForgotCredentialsFragmentBinding
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.keyboard.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ForgotCredentialsFragment : Hilt_ForgotCredentialsFragment() {

  /**
   * Created in onCreateView and handed to the layout binding, so the layout reads the title and
   * description LiveData from it.
   */
  lateinit var viewModelForgotCredentials: ForgotCredentialsViewModel

  /**
   * Shared with the host activity; here it is used only to hide the bottom navigation.
   */
  private val activityViewModel: ItemViewModel by activityViewModels()

  /**
   * Assigned in onCreateView; every other method reads it through binding, so any call before
   * onCreateView throws UninitializedPropertyAccessException.
   */
  private lateinit var _binding: ForgotCredentialsFragmentBinding
  private val binding: ForgotCredentialsFragmentBinding
    get() = _binding

  /**
   * actionName picks the title texts, goes with the request and is forwarded to the success
   * screen.
   */
  private val args: ForgotCredentialsFragmentArgs by navArgs()

  // Dynamic values
  private var maxCardNumberLength = 16
  /**
   * With the 16-digit card limit these are the default limits; setDynamicValues always changes all
   * four values together.
   */
  private var maxCvvLength = 3
  private var cvvHelpDialogSubText = R.string.activate_card_cvv_subtext_for_non_amex
  private var cvvDialogImage = R.drawable.ic_cvv_help_visa
  /**
   * Assigned only when the tooltip is tapped, which is why onPause checks isInitialized first.
   */
  private lateinit var cvvHelpAlertDialog: AlertDialog
  /**
   * Both flags start false, so submit and the CVV tooltip stay disabled until input passes
   * validation.
   */
  private var isValidCardNumber = false
  private var isValidCVV = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = ForgotCredentialsFragmentBinding.inflate(inflater, container, false)

    // ViewModelProvider(this) scopes the view model to this fragment rather than to the activity.
    viewModelForgotCredentials = ViewModelProvider(this).get(ForgotCredentialsViewModel::class.java)
    binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener { popBack() }
    // Needed so LiveData bound in the layout updates the views.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModelForgotCredentials
    binding.executePendingBindings()

    activityViewModel.hideBottomNavigation()

    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    observeViewModel()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Runs once at start while isValidCardNumber is still false, so the tooltip starts disabled.
    handleCvvHelpButtonState()

    binding.editTextCardnumber.findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
          // Limits are updated before validation so the length check uses the limit for the
          // current input; passing false keeps error text hidden while typing, though a valid
          // number still clears an old error.
          setDynamicValues(
            ("spendwell" == "bluebird" || "spendwell" == "serve") && s != null && s.startsWith(
              "3"))
          setCardNumberValidation(s.toString().trim(), false)
          handleSubmitButtonState()
          handleCvvHelpButtonState()
        }

        override fun afterTextChanged(s: Editable?) {
        }
      })

    binding.editTextCardnumber.findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .setOnFocusChangeListener { _, hasFocus ->
        val cardNumber =
          binding.editTextCardnumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            .trim()
        // When the 15-digit limit is active, the number must have exactly 15 digits and start with
        // 34 or 37. For example, "341234567890123" passes and "351234567890123" fails. Otherwise
        // the value is true and only the length check applies.
        val isValidAmex =
          if (("spendwell" == "bluebird" ||
            "spendwell" == "serve") &&
            maxCardNumberLength == 15
          ) {
            cardNumber.length == maxCardNumberLength && (cardNumber.take(2) == "34" ||
              cardNumber.take(
                2) == "37")
          } else {
            true
          }

        // Losing focus passes hasFocus false, which lets an error text appear; gaining focus sets
        // none.
        setCardNumberValidation(cardNumber, isValidAmex = isValidAmex, hasFocus = hasFocus)
        // On focus loss only the flag changes; the button keeps the state the text watcher last
        // gave it.
        if (hasFocus) {
          handleSubmitButtonState()
        }
      }

    binding.editTextCvv.findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
          s: CharSequence?,
          start: Int,
          count: Int,
          after: Int,
        ) {
        }

        override fun onTextChanged(
          s: CharSequence?,
          start: Int,
          before: Int,
          count: Int,
        ) {
          // Same pattern as the card field: the CVV is checked silently while typing and errors
          // wait for focus loss.
          setCvvCodeValidation(s.toString().trim(), false)
          handleSubmitButtonState()
        }

        override fun afterTextChanged(s: Editable?) {
        }
      })

    binding.editTextCvv.findViewById<TextInputEditText>(R.id.text_input_edit_text)
      .setOnFocusChangeListener { _, hasFocus ->
        val cvv = binding.editTextCvv.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
          .trim()
        setCvvCodeValidation(cvv, true, hasFocus)
        if (hasFocus) {
          handleSubmitButtonState()
        }
      }

    binding.editTextCvv.findViewById<ImageButton>(R.id.tooltip_button).setOnClickListener {
      // Uses the text and image last chosen by setDynamicValues, and is stored so onPause can
      // dismiss it.
      cvvHelpAlertDialog = Helper.showCvvHelpDialog(requireContext(), cvvHelpDialogSubText, cvvDialogImage)
    }

    binding.btnSubmit.setOnClickListener {
      // The keyboard is hidden first so it does not cover the result snackbar.
      KeyboardUtil.hideKeyboard(requireActivity())
      if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
        val cardNumber =
          binding.editTextCardnumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
            .trim()
        val cvv = binding.editTextCvv.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()
          .trim()
        // Sends the same trimmed values that were validated.
        viewModelForgotCredentials.requestUsername(args.actionName, cardNumber, cvv)
      } else {
        // When there is no connection no request is made and a snackbar is shown instead.
        SnackbarUtil.showSnackbar(activity,
          binding.root,
          context?.getString(R.string.awkward_error_message)!!,
          requireContext().getString(R.string.general_api_request_error_title))
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Closes an open help dialog so it does not stay over the screen once the fragment leaves the
    // foreground.
    if (this::cvvHelpAlertDialog.isInitialized) {
      if (cvvHelpAlertDialog.isShowing) {
        cvvHelpAlertDialog.dismiss()
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun handleCvvHelpButtonState() {
    val button = binding.editTextCvv.findViewById<ImageButton>(R.id.tooltip_button)
    button.isEnabled = isValidCardNumber
  }

  private fun handleSubmitButtonState() {
    binding.btnSubmit.isEnabled = isValidCardNumber && isValidCVV
  }

  private fun observeViewModel() {
    val actionName = args.actionName
    // Any action name other than "forgotusername" gets the password texts.
    if (actionName == "forgotusername") {
      viewModelForgotCredentials.title.postValue(getString(R.string.forgot_username_title))
      viewModelForgotCredentials.description.postValue(getString(R.string.forgot_username_description))
    } else {
      viewModelForgotCredentials.title.postValue(getString(R.string.forgot_password_title))
      viewModelForgotCredentials.description.postValue(getString(R.string.forgot_password_description))
    }

    // Shows the first message of an error report in a snackbar
    viewModelForgotCredentials.showError.observe(viewLifecycleOwner, Observer<Report> {
      if (!it.messages.isNullOrEmpty()) {
        // Only the first message is used, and a snackbar appears only when that message is not
        // alphanumeric.
        if (!(it.messages[0].message.isAlphanumeric())) {
          SnackbarUtil.showSnackbar(activity,
            binding.root,
            it.messages[0].message,
            StringResourceAccessor(R.string.general_api_request_error_title).get(requireContext()))
        }
      }
    })

    viewModelForgotCredentials.showSuccess.observe(viewLifecycleOwner, Observer<String> {
      // Uses actionName as read at the time the observer was registered.
      showForgotCredentialsSuccess(actionName, it)
    })
  }

  private fun popBack() {
    binding.root.findNavController().popBackStack()
  }

  private fun setCardNumberValidation(
    cardNumber: String,
    isShowError: Boolean = true,
    isValidAmex: Boolean = true,
    hasFocus: Boolean = true,
  ) {

    // With the default limit of 16, a 15-digit entry fails and "1234567812345678" passes.
    val isValidNumber = cardNumber.isNotEmpty() && cardNumber.length == maxCardNumberLength && isValidAmex

    if (!isValidNumber) {

      // Error text is set only when errors are wanted and the field has lost focus; an invalid
      // value otherwise leaves any existing error unchanged.
      if (isShowError && !hasFocus) {
        if (cardNumber.isEmpty()) {
          binding.editTextCardnumber.setError(
            requireContext().getString(R.string.activate_card_empty_card_number_text))
        } else {
          binding.editTextCardnumber.setError(
            requireContext().getString(R.string.activate_card_invalid_card_number_text))
        }
      }
    } else {
      // A valid value clears the error whatever the focus state.
      binding.editTextCardnumber.setError(null)
    }
    // The flag is written on every path, even when no error text was shown.
    isValidCardNumber = isValidNumber
  }

  private fun setCvvCodeValidation(
    cvv: String,
    isShowError: Boolean = true,
    hasFocus: Boolean = true,
  ) {

    // Valid only at the exact length, for example 3 digits under the default limit and 4 under the
    // 15-digit card limit.
    val isValidCvv = cvv.isNotEmpty() && cvv.length == maxCvvLength

    if (!isValidCvv) {
      if (isShowError && !hasFocus) {
        if (cvv.isEmpty()) {
          binding.editTextCvv.setError(requireContext().getString(R.string.activate_card_empty_cvv_number_text))
        } else {
          binding.editTextCvv.setError(requireContext().getString(R.string.activate_card_invalid_cvv_number_text))
        }
      }
    } else {
      binding.editTextCvv.setError(null)
    }
    isValidCVV = isValidCvv
  }

  private fun setDynamicValues(isAmex: Boolean) {
    if (isAmex) {
      maxCardNumberLength = 15
      maxCvvLength = 4
      cvvHelpDialogSubText = R.string.activate_card_cvv_subtext_for_amex
      cvvDialogImage = R.drawable.ic_cvv_help_amex
    } else {
      maxCardNumberLength = 16
      maxCvvLength = 3
      cvvHelpDialogSubText = R.string.activate_card_cvv_subtext_for_non_amex
      cvvDialogImage = R.drawable.ic_cvv_help_visa
    }

    // Filters are replaced on each card-number keystroke so both fields follow the current limits.
    binding.editTextCardnumber.findViewById<TextInputEditText>(R.id.text_input_edit_text).filters =
      arrayOf<InputFilter>(InputFilter.LengthFilter(maxCardNumberLength))

    binding.editTextCvv.findViewById<TextInputEditText>(R.id.text_input_edit_text).filters =
      arrayOf<InputFilter>(InputFilter.LengthFilter(maxCvvLength))
  }

  private fun showForgotCredentialsSuccess(
    actionName: String,
    response: String,
  ) {
    // Passes the action name and the success response on to the success screen.
    binding.root.findNavController().navigate(
      ForgotCredentialsFragmentDirections.actionLoginFragmentToForgotCredentialsSuccessFragment(actionName,
        response))
  }

}
