/*
 * Shows a settings screen with a switch that turns card auto-accept on or off. It binds its layout
 * to a fragment-scoped AutoAcceptViewModel and shares an activity-scoped ItemViewModel that
 * controls the bottom navigation. A user tap on the switch goes to the view model, and the view
 * model's status and error LiveData then flip the switch and show a snackbar. onCreateView must
 * run before onActivityCreated, because the listeners and observers set there use the binding and
 * view model created in onCreateView. Leaving the screen by the back arrow or the phone link
 * toggles the bottom navigation first and then navigates.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.solbetor.platform.R
import com.solbetor.platform.databinding.AutoAcceptFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AutoAcceptFragment : Hilt_AutoAcceptFragment() {

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AutoAcceptFragmentBinding
    private val binding get() = _binding

    private val activityViewModel by activityViewModels<ItemViewModel>()
    lateinit var viewModelAutoAccept: AutoAcceptViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AutoAcceptFragmentBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so this view model is separate from the activity-wide
        // activityViewModel.
        viewModelAutoAccept = ViewModelProvider(this).get(AutoAcceptViewModel::class.java)

        binding.serveActionBar
            .findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {

                popBack()
            }

        // Lets the layout's bound LiveData update only while the view exists;
        // executePendingBindings applies the first values now rather than on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelAutoAccept
        binding.executePendingBindings()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.autoAcceptCardToggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->

            // Only react to user interaction, not to programmatic state changes
            if (buttonView.isPressed) {
                viewModelAutoAccept.autoAcceptCard(isChecked)
            }
        }

        viewModelAutoAccept.handlePhoneNumberTextAndUpdate()

        observerViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observerViewModel() {
        // Each emission inverts autoAcceptEnabled; the !! throws if that LiveData has no value
        // yet.
        viewModelAutoAccept.dismissSuccessful.observe(viewLifecycleOwner) {
            viewModelAutoAccept.autoAcceptEnabled.value =
                !viewModelAutoAccept.autoAcceptEnabled.value!!
        }

        // Each report flips the switch. The flip is set in code and is not a press, so the
        // isPressed guard in onActivityCreated does not send it back to the view model. Only the
        // first message of a non-empty list is shown.
        viewModelAutoAccept.showStatus.observe(viewLifecycleOwner) { report ->

            binding.autoAcceptCardToggleSwitch.isChecked =
                !binding.autoAcceptCardToggleSwitch.isChecked

            report?.let {
                if (!it.messages.isNullOrEmpty()) {
                    SnackbarUtil.showSnackbar(activity, binding.root, it.messages!![0].message)
                }
            }
        }

        // Errors flip the switch the same way before showing the snackbar.
        viewModelAutoAccept.showError.observe(viewLifecycleOwner) {

            binding.autoAcceptCardToggleSwitch.isChecked =
                !binding.autoAcceptCardToggleSwitch.isChecked

            showError(it)
        }

        binding.enableTextView.setOnClickListener {

            navigateToPhone()
        }
    }

    private fun popBack() {
        activityViewModel.toggleBottomNavigationView()
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun navigateToPhone() {

        val request = viewModelAutoAccept.sessionManager.user

        // The current number fills both number fields. The type is "mobile" only when isMobile is
        // true; a false or null isMobile gives "other".
        val resetPhoneRequest = ResetPhoneRequest(
            null,
            request.phoneNumber,
            request.phoneNumber,
            if (request.isMobile == true) "mobile" else "other",
            request.isOptedIn, request.isPhoneVerified
        )

        navigateTo(
            AutoAcceptFragmentDirections.actionAutoAcceptFragmentToPhoneNumberFragment(
                resetPhoneRequest
            )
        )
    }

    /**
     * Toggles the bottom navigation before navigating, as popBack does, so either way of leaving
     * toggles it once.
     */
    private fun navigateTo(
        ACTION:NavDirections
    ) {

        activityViewModel.toggleBottomNavigationView()

        Navigation.findNavController(binding.root).navigate(ACTION)
    }


    /**
     * The snackbar uses the same two string resources whatever errorType is; the !! throws if the
     * fragment has no context.
     */
    fun showError(errorType: ERROR_TYPE) {
        SnackbarUtil.showSnackbar(
            activity,
            binding.root,
            context?.getString(R.string.awkward_error_message)!!,
            requireContext().getString(R.string.general_api_request_error_title)
        )
    }

}
