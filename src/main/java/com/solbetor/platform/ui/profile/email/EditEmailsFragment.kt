/*
 * A screen for editing or deleting one email address, which arrives as a navigation argument.
 * onCreateView binds the layout to a fragment-scoped view model, and onActivityCreated registers
 * observers and click and text listeners. Typing runs a delayed validation that enables saving
 * only for a valid, changed address. Save and delete requests go to the view model, whose LiveData
 * then drives what happens next: the verify screen after an update, the profile after a delete, or
 * an error snackbar. The binding exists only between onCreateView and onDestroyView.
 */
package com.solbetor.platform.ui.profile.email

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.DeleteEmailDialogBinding
import com.solbetor.platform.databinding.ProfileEditEmailsFragmentBinding
import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.isValidEmailAddress
import com.solbetor.platform.util.keyboard.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class EditEmailsFragment : Hilt_EditEmailsFragment() {

    private lateinit var mContext: Context
    private lateinit var viewModel: EditEmailsViewModel
    private var _binding: ProfileEditEmailsFragmentBinding? = null

    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so callers
     * must stay inside the view lifecycle.
     */
    private val binding get() = _binding!!

    private val args: EditEmailsFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept so that observers and the validation coroutine can resolve string resources.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_EDIT_EMAIL)
        activity?.let {
            // The callback is registered with this fragment as lifecycle owner, so it only
            // intercepts back presses while the fragment is alive, and it replaces the default
            // handling with a nav back-stack pop.
            it.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileEditEmailsFragmentBinding.inflate(inflater, container, false)
        // Because the provider is scoped to this fragment, the view model survives configuration
        // changes but is not shared with other fragments of the activity.
        viewModel = ViewModelProvider(this).get(EditEmailsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner and the binding, so this must run after onCreateView
        // has set both.
        observeViewModel()

        binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                popBack()
            }

        // This is set before the text listener below is attached, so prefilling does not itself
        // start a validation.
        binding.editTextEmail.text = args.email
        binding.editTextEmail.findViewById<TextView>(R.id.text_input_edit_text).apply {
            // Validation waits until typing pauses; each new edit cancels the pending check.
            var validationJob: Job? = null
            doAfterTextChanged {
                validationJob?.cancel()
                // The job runs in the view's lifecycle scope, so a pending check is cancelled with
                // the view and never reaches a cleared binding.
                validationJob = viewLifecycleOwner.lifecycleScope.launch {
                    // This debounces validation: typing five characters 100 ms apart cancels four
                    // jobs, and only the check 500 ms after the last key runs.
                    delay(500)
                    val inputText = it.toString().trim()
                    val isValidEmail =
                        inputText.isNotEmpty() && inputText.isValidEmailAddress()
                    binding.editTextEmail.setError(
                        when {
                            isValidEmail -> null
                            else -> StringResourceAccessor(R.string.contact_invalid_email_error_text).get(
                                mContext
                            )
                        }
                    )

                    binding.saveChangesButton.isEnabled =
                        !(!isValidEmail || inputText == args.email)
                }
            }
        }

        binding.deleteEmailButton.setOnClickListener {
            showDeleteEmailDialog()
        }

        binding.saveChangesButton.setOnClickListener { updateEmail() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun popToProfile() {
        val navDirections =
            EditEmailsFragmentDirections.actionEditEmailsFragmentToProfileFragment()
        Navigation.findNavController(binding.root).navigate(navDirections)
    }

    private fun showDeleteEmailDialog() {
        // A fresh dialog view is inflated on each call, and the listeners below capture this
        // dialog instance for dismissal.
        val popupBinding = DeleteEmailDialogBinding.inflate(LayoutInflater.from(context))
        val deleteEmailViewDialog = AlertDialog.Builder(context)
            .setView(popupBinding.root)
            .create()
        deleteEmailViewDialog.show()

        popupBinding.deleteEmailButton.setOnClickListener {
            // The delete uses the original address from the arguments, not the edited text; the
            // outcome arrives through the deleteEmailSuccess observer.
            viewModel.deleteEmail(args.email)
            deleteEmailViewDialog.dismiss()
        }

        popupBinding.deleteEmailCancelButton.setOnClickListener {
            deleteEmailViewDialog.dismiss()
        }

        popupBinding.deleteEmailCloseIcon.setOnClickListener {
            deleteEmailViewDialog.dismiss()
        }
    }

    private fun updateEmail() {
        KeyboardUtil.hideKeyboard(activity as Activity)
        // The text is trimmed the same way as in validation, so the value sent matches the value
        // that enabled the button.
        val email =
            binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().trim()
        // The new address is passed first and the original second; a successful update is
        // signalled through verifyEmailScreen.
        viewModel.updateEmail(email, args.email)
    }

    private fun verifyEmail(email: String) {
        val navDirections =
            EditEmailsFragmentDirections.actionEditEmailsFragmentToVerifyEmailFragment(true, email)
        Navigation.findNavController(binding.root).navigate(navDirections)
    }

    fun observeViewModel() {
        viewModel.verifyEmailScreen.observe(viewLifecycleOwner, object: Observer<Boolean> {
            // The Boolean value is not read: any emission navigates, using the field's current
            // text rather than a value from the view model.
            override fun onChanged(showNextScreen: Boolean) {
                val email =
                    binding.editTextEmail.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString().trim()
                verifyEmail(email)
            }
        })

        viewModel.deleteEmailSuccess.observe(viewLifecycleOwner, object: Observer<Boolean> {
            override fun onChanged(deleteEmailSuccess: Boolean) {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.delete_email_success_text).get(mContext),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                    true
                )
                // Navigation uses the explicit action to the profile screen rather than a
                // back-stack pop.
                popToProfile()
            }
        })

        viewModel.showError.observe(viewLifecycleOwner, object: Observer<Report> {
            override fun onChanged(report: Report) {
                // Nothing shows for a null or empty message list; otherwise only the first message
                // appears, and only when isAlphanumeric returns false for it.
                report.messages?.let { messages ->
                    if (messages.isNotEmpty() && !messages[0].message.isAlphanumeric()) {
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.root,
                            report.messages[0].message,
                            StringResourceAccessor(R.string.general_api_request_error_title).get(
                                mContext
                            )
                        )
                    }
                }
            }
        })
    }
}
