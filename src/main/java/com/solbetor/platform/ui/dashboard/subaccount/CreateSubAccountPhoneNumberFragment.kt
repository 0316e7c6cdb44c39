/*
 * Runs the phone number step of sub-account creation. The user types a number and picks mobile or
 * other, and continue writes both into the shared SubAccountReview object before moving on. While
 * typing, the continue button is enabled only for a valid number, but no error is shown. The error
 * text appears when the field loses focus while continue is disabled. When the previous back stack
 * destination's display name contains "CreateSubAccountReviewDetailsFragment", the field is
 * prefilled from SubAccountReview and continue pops back instead of navigating forward. System
 * back and the toolbar's left icon pop the stack, and the right toolbar button goes to the
 * dashboard.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountPhoneNumberFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.util.extension.isValidPhone
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CreateSubAccountPhoneNumberFragment : Hilt_CreateSubAccountPhoneNumberFragment() {
    /**
     * Set in onCreateView and read by every listener and helper, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: CreateSubAccountPhoneNumberFragmentBinding
    private lateinit var viewModel: CreateSubAccountPhoneNumberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true makes the callback enabled at once, so every system back press goes through
        // popBack. Registering it with this fragment as owner ties its activity to the fragment's
        // lifecycle.
        val callback: OnBackPressedCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onCreateView, so binding is already set when the listeners
        // below use it.
        viewModel = ViewModelProvider(this).get(CreateSubAccountPhoneNumberViewModel::class.java)

        // If coming from review page we need to prepopulate the edit text fields
        val previousBackStackEntry = findNavController().previousBackStackEntry
        val previousFragmentName = previousBackStackEntry?.destination?.displayName

        // For example, arriving here from the review details screen gives a matching display name,
        // so the field and continue state are restored from SubAccountReview.
        if (previousFragmentName?.contains("CreateSubAccountReviewDetailsFragment", ignoreCase = true)!!) {
            prePopulateData()
        }

        // Handle if the user uses the back button in the toolbar
        binding.createSubaccountActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    popBack()
                }
            })

        // Handle if the user clicks on the right side button of the toolbar
        binding.createSubaccountActionBar.findViewById<Button>(R.id.serve_right_bar_action_item_textview)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    navigateToDashboard()
                }
            })

        // Phone number validation
        val updatePhoneNumberInput: TextView = binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
        // Typing calls setPhoneNumberValidation with isShowError false. A partial entry such as
        // "55" only disables continue and shows no error.
        updatePhoneNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val phoneNumber = text.toString().trim()
                setPhoneNumberValidation(phoneNumber, false)
            }
            override fun afterTextChanged(editable: Editable?) {
                // Nothing to do here
            }
        })

        binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
            .onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The error is shown only on focus loss and only while continue is disabled, which
                // means the last check failed or no check has passed yet.
                if (!hasFocus) {
                    if (binding.editContinueButton.isEnabled.not()) {
                        val phoneNumber = binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                            .text.toString().trim()
                        setPhoneNumberValidation(phoneNumber)
                    }
                }
            }

        }

        binding.editContinueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val phoneInput: TextView = binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                // SubAccountReview carries the phone and type to later screens and back into
                // prePopulateData.
                SubAccountReview.phone = phoneInput.text.toString()
                // The type becomes "other" whenever the mobile radio is not checked, including
                // when neither radio is checked.
                SubAccountReview.phoneTypeId = if (binding.mobileRadioButton.isChecked) {
                    "mobile"
                } else {
                    "other"
                }
                navigate()
            }
        })

        // The two radios are set by hand so that tapping a row checks one and unchecks the other.
        // clearFocus then hides the keyboard and drops focus from the field, which runs the
        // focus-loss validation.
        binding.mobileOptionLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.mobileRadioButton.isChecked = true
                binding.otherRadioButton.isChecked = false
                clearFocus()
            }
        })

        binding.otherOptionLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                binding.mobileRadioButton.isChecked = false
                binding.otherRadioButton.isChecked = true
                clearFocus()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, as onCreateView requires,
        // and the fragment returns it as its root.
        binding = CreateSubAccountPhoneNumberFragmentBinding.inflate(inflater, container, false)
        viewModel =
            ViewModelProvider(this).get(CreateSubAccountPhoneNumberViewModel::class.java)
        // Using the view's lifecycle lets layout LiveData bindings update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Applies pending bindings at once, so the first frame already shows bound values.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi")
    private fun navigate() {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        val previousFragmentName = previousBackStackEntry?.destination?.displayName

        // The check matches the one in onActivityCreated. Coming from review, popping returns to
        // the existing review screen instead of pushing a second one.
        if (previousFragmentName?.contains("CreateSubAccountReviewDetailsFragment", ignoreCase = true)!!) {
            popBack()
        } else {
            val action =
                CreateSubAccountPhoneNumberFragmentDirections.actionCreateSubAccountPhoneNumberFragmentToCreateSubAccountReviewDetailsFragment()
            Navigation.findNavController(binding.root).navigate(action)
        }
    }

    private fun navigateToDashboard() {
        val action =
            CreateSubAccountPhoneNumberFragmentDirections.actionCreateSubAccountPhoneNumberFragmentToDashboardFragment()
        // Reached only from the right toolbar button.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun clearFocus() {
        KeyboardUtil.hideKeyboard(requireActivity())
        // Dropping focus here fires the field's focus listener with hasFocus false.
        binding.editPhoneNumberText.findViewById<TextInputEditText>(R.id.text_input_edit_text).clearFocus()
    }

    private fun popBack() {
        // Shared by system back, the toolbar back icon and continue when the user came from
        // review.
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun prePopulateData() {
        // Prefills only when a phone was stored. Continue is enabled directly, without running
        // setPhoneNumberValidation on the stored text.
        if (SubAccountReview.phone.isNotEmpty()) {
            binding.editPhoneNumberText.text = SubAccountReview.phone
            binding.editContinueButton.isEnabled = true
        }
    }

    /**
     * isShowError defaults to true, so the focus-loss caller shows the error while the typing
     * caller passes false.
     */
    private fun setPhoneNumberValidation(phoneNumber: String, isShowError: Boolean = true) {
        var isPhoneNumberValid = true
        // An empty string fails here before isValidPhone is called.
        if (phoneNumber.isNotEmpty() && phoneNumber.isValidPhone()) {
            binding.editPhoneNumberText.setError(null)
        } else {
            isPhoneNumberValid = false
            if (isShowError) {
                binding.editPhoneNumberText.setError(requireContext().getString(R.string.contact_invalid_phone_error_text))
            }
        }
        // Every check sets the button, so continue stays enabled only after a passing check or a
        // prefill.
        binding.editContinueButton.isEnabled = isPhoneNumberValid
    }
}
