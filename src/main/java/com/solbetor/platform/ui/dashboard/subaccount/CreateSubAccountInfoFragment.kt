/*
 * Collects a sub-account's first name, last name and date of birth, validates them, and stores
 * them in the shared SubAccountReview object. Validation runs silently from text watchers as the
 * user types, and shows errors when a field loses focus while the continue button is still
 * disabled. Each run updates one of three flags, and the button is enabled only when all three are
 * true. The date comes from a DatePickerDialog that writes the picked day into the calendar field,
 * which the age check reads. When the previous back stack entry is the review details screen, the
 * form is pre-filled and continuing pops back to it; otherwise continuing moves on to the username
 * screen.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountInfoFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.util.extension.isValidFirstLastName
import com.solbetor.platform.util.keyboard.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CreateSubAccountInfoFragment : Hilt_CreateSubAccountInfoFragment() {
    /**
     * Formats the picked date for the DOB field; the fixed US locale keeps the month/day/year
     * digits the same whatever the device locale.
     */
    private val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private lateinit var viewModel: CreateSubAccountInfoViewModel
    private lateinit var binding: CreateSubAccountInfoFragmentBinding
    /**
     * These three flags are the only input to the continue button's enabled state; each
     * set*Validation method writes one and then recomputes the button.
     */
    private var isValidFirstName: Boolean = false
    private var isValidLastName: Boolean = false
    private var isValidDOB: Boolean = false
    /**
     * Last date chosen in the picker; reopening the picker starts from it instead of today.
     */
    private var selectedDate: Date? = null
    /**
     * Held so that a second tap while the dialog is still showing does not open another.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Assigned only when the DOB field is tapped, then moved to the picked date; getAge reads it,
     * so the age is always that of the last picked date.
     */
    private lateinit var calendar: Calendar

    companion object {
        /**
         * Length of the joined "first last" name at which continuing shows a warning instead of
         * navigating.
         */
        private const val FIRST_LAST_MAX_LENGTH = 50
    }

    // Full years between the selected date of birth and today
    private fun getAge(): Int {
        val today = Calendar.getInstance()
        val todayYear = today[Calendar.YEAR]
        // Starts from the difference in years and subtracts one when this year's birthday has not
        // come yet: born month 5 day 20, today month 5 day 10, thirteen years apart gives 13 - 1 =
        // 12. Both sides use Calendar's zero-based months, so the offset cancels out.
        var age = todayYear - calendar[Calendar.YEAR]
        if (calendar[Calendar.MONTH] > today[Calendar.MONTH] ||
            calendar[Calendar.MONTH] == today[Calendar.MONTH] && calendar[Calendar.DAY_OF_MONTH] > today[Calendar.DAY_OF_MONTH]
        ) {
            age--
        }
        return age
    }

    private fun handleContinueButtonEnable() {
        binding.editContinueButton.isEnabled = isValidFirstName && isValidLastName && isValidDOB
    }

    /**
     * Called from onCreateView, so every new view starts with the button's conditions false;
     * prePopulateData, which runs later in onActivityCreated, can then set them back to true.
     */
    private fun initialize() {
        isValidFirstName = false
        isValidLastName = false
        isValidDOB = false
    }

    @SuppressLint("RestrictedApi")
    private fun navigate() {
        // Requires a previous back stack entry, since the !! throws when there is none. The
        // display name is matched as a substring, ignoring case. From review details, popping
        // returns there with the edited values already stored; otherwise the flow moves forward to
        // the username screen.
        val backStackRecord: NavBackStackEntry = findNavController().previousBackStackEntry!!
        if (backStackRecord.destination.displayName.contains("CreateSubAccountReviewDetailsFragment", true)) {
            popBack()
        } else {
            navigateToSubAccountUsername()
        }
    }

    private fun navigateToDashboard() {
        // Leaves the flow for the dashboard; the action bar's right button triggers it.
        val directions = CreateSubAccountInfoFragmentDirections.actionCreateSubAccountInfoFragmentToDashboardFragment()
        Navigation.findNavController(binding.root).navigate(directions)
    }

    private fun navigateToSubAccountUsername() {
        val directions = CreateSubAccountInfoFragmentDirections.actionCreateSubAccountInfoFragmentToCreateSubAccountUsernameFragment()
        Navigation.findNavController(binding.root).navigate(directions)
    }

    private fun popBack() {
        // Shared by the left action bar icon and the system back callback.
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun prePopulateData() {
        with(SubAccountReview) {
            // A non-empty joined name means the continue button has stored values before. The
            // fields are refilled and marked valid without rerunning the checks, and the button is
            // enabled directly because handleContinueButtonEnable is not called here.
            if (name.isNotEmpty()) {
                // The continue button stored the two fields beside the joined name; a name's own
                // spaces ("Mary Ann") keep the joined name from being split back.
                binding.editTextFirstname.text = firstName
                binding.editTextLastname.text = lastName
                binding.editTextDob.text = dob
                isValidFirstName = true
                isValidLastName = true
                isValidDOB = true
                binding.editContinueButton.isEnabled = true
            }
        }
    }

    private fun setDOBValidation(dateOfBirth: String, isShowError: Boolean = true) {
        // Valid means non-empty and at least 13 full years by getAge. Emptiness is tested first,
        // so getAge, which needs calendar assigned, runs only when there is text. With isShowError
        // false, only the flag and button change and the error text is left alone; that is how the
        // text watchers call it.
        if (dateOfBirth.isNotEmpty() && getAge() >= 13) {
            binding.editTextDob.setError(null)
            isValidDOB = true
        } else {
            if (isShowError) {
                // The message tells an empty field apart from a date that is too recent.
                if (dateOfBirth.isEmpty()) binding.editTextDob.setError(requireContext().getString(R.string.empty_dob_error_text))
                else binding.editTextDob.setError(requireContext().getString(R.string.invalid_dob_error_text))
            }
            isValidDOB = false
        }
        handleContinueButtonEnable()
    }

    private fun setFirstNameValidation(firstName: String, isShowError: Boolean = true) {
        // Same pattern as setDOBValidation, with the character rule left to isValidFirstLastName;
        // when errors are shown, an empty field and a rejected value get different messages.
        if (firstName.isNotEmpty() && firstName.isValidFirstLastName()) {
            binding.editTextFirstname.setError(null)
            isValidFirstName = true
        } else {
            if (isShowError) {
                if (firstName.isEmpty()) binding.editTextFirstname.setError(requireContext().getString(R.string.empty_firstname_error_text))
                else binding.editTextFirstname.setError(requireContext().getString(R.string.invalid_firstname_error_text))
            }
            isValidFirstName = false
        }
        handleContinueButtonEnable()
    }

    private fun setLastNameValidation(lastName: String, isShowError: Boolean = true) {
        // Mirrors setFirstNameValidation for the last name field and the isValidLastName flag.
        if (lastName.isNotEmpty() && lastName.isValidFirstLastName()) {
            binding.editTextLastname.setError(null)
            isValidLastName = true
        } else {
            if (isShowError) {
                if (lastName.isEmpty()) binding.editTextLastname.setError(requireContext().getString(R.string.empty_lastname_error_text))
                else binding.editTextLastname.setError(requireContext().getString(R.string.invalid_lastname_error_text))
            }
            isValidLastName = false
        }
        handleContinueButtonEnable()
    }

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A ViewModelProvider scoped to this fragment returns the instance already created in
        // onCreateView.
        viewModel = ViewModelProvider(this)[CreateSubAccountInfoViewModel::class.java]

        val backStackRecord: NavBackStackEntry? = findNavController().previousBackStackEntry
        val name = backStackRecord?.destination?.displayName
        // Same back stack test as navigate, and the !! likewise requires an entry. Pre-filling
        // happens before the listeners below are attached.
        if (name!!.contains("CreateSubAccountReviewDetailsFragment", true)) {
            prePopulateData()
        }

        with(binding) {
            // The left icon steps back one screen; the right text button abandons the flow for the
            // dashboard.
            createSubaccountActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
                popBack()
            }

            createSubaccountActionBar.findViewById<Button>(R.id.serve_right_bar_action_item_textview).setOnClickListener {
                navigateToDashboard()
            }

            // Tapping the DOB field opens a picker rather than typing, so the keyboard is hidden
            // first.
            editTextDob.findViewById<TextInputEditText>(R.id.text_input_edit_text).setOnClickListener {
                KeyboardUtil.hideKeyboard(requireActivity())
                if (datePickerDialog?.isShowing == true) {
                    return@setOnClickListener
                }

                // A fresh calendar, moved to the previous pick if there is one, supplies the
                // dialog's initial year, month and day.
                calendar = Calendar.getInstance()

                if (selectedDate != null) {
                    calendar.time = selectedDate
                }

                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)

                // The callback moves calendar to the picked day before writing the formatted text,
                // so a validation run from the new text reads the picked date; selectedDate then
                // records it for the next opening. The time of day stays that of the tap.
                datePickerDialog = DatePickerDialog(
                    requireContext(), R.style.date_dialog_theme,
                    { _, year, monthOfYear, dayOfMonth ->
                        calendar.set(year, monthOfYear, dayOfMonth)
                        binding.editTextDob
                            .text = simpleDateFormat.format(calendar.time)
                        selectedDate = calendar.time
                    }, year, month, day
                )
                datePickerDialog!!.show()
            }
            // Watchers on all three fields validate the trimmed text on every change with errors
            // hidden, keeping the button's state current while typing.
            editTextFirstname.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        setFirstNameValidation(s.toString().trim(), false)

                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            editTextLastname.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        setLastNameValidation(s.toString().trim(), false)
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            editTextDob.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        setDOBValidation(s.toString().trim(), false)
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })

            // On losing focus, and only while the button is still disabled, the field is validated
            // with its error shown; once the form is complete, leaving a field shows nothing.
            editTextFirstname.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus->
                if(!hasFocus && !editContinueButton.isEnabled) {
                    val name = editTextFirstname.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString().trim()
                    setFirstNameValidation(name, true)
                }

            }
            editTextLastname.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus->
                if(!hasFocus && !editContinueButton.isEnabled) {
                    val lastName = editTextLastname.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString().trim()
                    setLastNameValidation(lastName, true)
                }

            }
            editTextDob.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus->
                if(!hasFocus && !editContinueButton.isEnabled) {
                    val dob = editTextDob.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString().trim()
                    setDOBValidation(dob, true)
                }

            }
            // Values are stored in SubAccountReview before the length check, so both the warning
            // path and the direct path leave them stored. The date text is stored untrimmed.
            editContinueButton.setOnClickListener {
                with(SubAccountReview) {
                    // These are the trimmed field values, matching the text that validation
                    // checked.
                    firstName = editTextFirstname.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString().trim()
                    lastName = editTextLastname.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString().trim()
                    this.name = "$firstName $lastName"
                    dob = editTextDob.findViewById<AppCompatEditText>(R.id.text_input_edit_text).text
                        .toString()
                }
                // The length includes the joining space: a 25-letter first name and a 24-letter
                // last name give 50, which reaches FIRST_LAST_MAX_LENGTH and shows the warning; 49
                // continues directly.
                val firstLastNameTextLength = SubAccountReview.name.length
                if (firstLastNameTextLength >= FIRST_LAST_MAX_LENGTH) {
                    showLengthError(requireContext())
                } else {
                    navigate()
                }
            }
        }


    }

    private fun showLengthError(context: Context) {
        // A cancelable warning; cancelling or the secondary button only dismisses, leaving the
        // user on this form to shorten the names. The !! on the icon lookup requires the drawable
        // to resolve.
        AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.ic_alert_icon)!!)
            .setMessage(
                SpannableString(
                    context.getString(R.string.first_last_name_length_warning_message)
                )
            )
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(
                context.getString(R.string.first_last_name_action_primary)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The warning can be accepted, and accepting continues the same way as the
                // continue button, returning to review when the screen was opened from there.
                navigate()
            }
            .setSecondaryButton(context.getString(R.string.first_last_name_action_secondary))
            { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so system back is handled only while
        // the fragment is at least started, and it does the same pop as the left action bar icon.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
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
        // The binding observes viewLifecycleOwner and receives the view model, and
        // executePendingBindings applies those bindings at once. initialize then resets the
        // validation flags before onActivityCreated may pre-fill them.
        binding = CreateSubAccountInfoFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[CreateSubAccountInfoViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()
        initialize()
        return binding.root
    }

    private fun observeViewModel() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
