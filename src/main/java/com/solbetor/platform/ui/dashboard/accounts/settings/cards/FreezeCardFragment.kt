/*
 * Shows whether an account's card is frozen and lets the user freeze or unfreeze it with a switch.
 * onCreateView inflates the binding, creates the view model and wires the back arrow.
 * onActivityCreated then seeds the view model and status text from the navigation argument's
 * account, forwards user taps on the switch to freezeUnfreezeCard, and registers the observers. On
 * success the observers flip the frozen flags, update the status text and show a snackbar. On a
 * status or error result they change the switch back, using cardFreezeSwitchValue as the last
 * confirmed position.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.solbetor.platform.R
import com.solbetor.platform.databinding.FreezeCardFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsFragmentArgs
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor

import dagger.hilt.android.AndroidEntryPoint

/**
 * The Freeze Card Fragment class.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FreezeCardFragment : Hilt_FreezeCardFragment() {
    /**
     * Assigned in onCreateView and handed to the layout as its viewmodel, so it must not be read
     * before that call.
     */
    lateinit var viewModelFreezeCard: FreezeCardViewModel

    private lateinit var _binding: FreezeCardFragmentBinding
    /**
     * Reading this before onCreateView assigns _binding throws
     * UninitializedPropertyAccessException.
     */
    private val binding get() = _binding

    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * The account in these arguments sets the initial state and is also changed in place after
     * each successful toggle.
     */
    private val args by navArgs<AccountSettingsFragmentArgs>()

    /**
     * Last switch position treated as confirmed: seeded from the account, updated after success,
     * and written back into the switch on error so a failed request undoes the user's tap.
     */
    private var cardFreezeSwitchValue = false

    /**
     * Observes live data properties in ViewModel.
     *
     */
    private fun observerViewModel() {
        // Both flags are inverted rather than set from isFrozen; starting from false, one success
        // makes both true. A null flag makes the !! throw.
        viewModelFreezeCard.dismissSuccessful.observe(viewLifecycleOwner) { isFrozen ->
            args.account.apply {
                cardFrozen = !cardFrozen!!
            }
            viewModelFreezeCard.cardFrozen.value = !viewModelFreezeCard.cardFrozen.value!!

            // isFrozen alone picks the snackbar text and the status line.
            val showMessage =
                if (isFrozen) {
                    val message = StringResourceAccessor(R.string.freeze_card_successfull).get(requireContext())
                    binding.freezeCardStatusTitle.description = "Status: Frozen"
                    message
                } else {
                    val message = StringResourceAccessor(R.string.unfreeze_card_successfull).get(requireContext())
                    binding.freezeCardStatusTitle.description = "Status: Not Frozen"
                    message
                }
            // Stored so that a later error returns the switch to this position.
            cardFreezeSwitchValue = binding.freezeCardToggleSwitch.isChecked
            SnackbarUtil.showSnackbar(activity, binding.root, showMessage, "Success!", true)
        }
        viewModelFreezeCard.showStatus.observe(viewLifecycleOwner) {
            // The switch is inverted on every emission, even a null one or one with no messages; a
            // snackbar appears only when there is at least one message, and only the first is
            // shown.
            binding.freezeCardToggleSwitch.isChecked = binding.freezeCardToggleSwitch.isChecked.not()
            if (it != null && !it.messages.isNullOrEmpty()) {
                SnackbarUtil.showSnackbar(activity, binding.root, it.messages[0].message)
            }
        }

        viewModelFreezeCard.showError.observe(viewLifecycleOwner) {
            // This programmatic change does not call freezeUnfreezeCard, because the listener
            // ignores changes that are not pressed.
            binding.freezeCardToggleSwitch.isChecked = cardFreezeSwitchValue
            showError(it)
        }
    }

    /**
     * Handles the back button being clicked.
     */
    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Sets up the frozen state of the card and the toggle switch listener.
     *
     * @param savedInstanceState the saved instance of the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model takes the flag as given, null included, while the switch state below
        // reads null as not frozen.
        viewModelFreezeCard.cardFrozen.value = args.account.cardFrozen
        cardFreezeSwitchValue = args.account.cardFrozen == true
        // Here the !! throws if the flag is null.
        if (args.account.cardFrozen!!) {
            binding.freezeCardStatusTitle.description = "Status: Frozen"
        } else {
            binding.freezeCardStatusTitle.description = "Status: Not Frozen"
        }
        binding.freezeCardToggleSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            // Only react to changes made by the user, not programmatic ones
            if (compoundButton.isPressed) {
                viewModelFreezeCard.freezeUnfreezeCard(isChecked)
            }
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FreezeCardFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        viewModelFreezeCard = ViewModelProvider(this).get(FreezeCardViewModel::class.java)
        val toolbar = binding.serveActionBar
        toolbar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popBack()
            }
        })
        // The lifecycle owner lets LiveData expressions in the layout update, and
        // executePendingBindings applies them before the view is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelFreezeCard
        binding.executePendingBindings()
        return binding.root
    }

        /**
         * Shows a generic error message to the user.
         *
         * @param errorType See the set of errors worth showing to user in [ERROR_TYPE]
         */
        fun showError(errorType: ERROR_TYPE) {
            // errorType is not read; every error shows the same message and title.
            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                context?.getString(R.string.awkward_error_message)!!,
                requireContext().getString(R.string.general_api_request_error_title)
            )
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
