/*
 * Hosts the dashboard screen, which fans data out from one DashboardViewModel into the view models
 * of three child fragments for accounts, goals and alerts. onCreateView inflates the binding,
 * starts the alert, account, display-name and date loads, and then calls observerViewModel to link
 * each dashboard LiveData to the matching child LiveData. A refresh or retry swaps this whole
 * fragment for a new instance in its parent container, so every load runs again. The other public
 * methods take the user to other destinations through the generated directions, and two of them
 * check connectivity first.
 */
package com.solbetor.platform.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solbetor.platform.R
import com.solbetor.platform.databinding.DashboardFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.ui.dashboard.accounts.AccountsFragment
import com.solbetor.platform.ui.dashboard.alerts.AlertsFragment
import com.solbetor.platform.ui.dashboard.goals.GoalsFragment
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class DashboardFragment : Hilt_DashboardFragment() {
    /**
     * Assigned in onCreateView and scoped to this fragment instance, so the new instance created
     * by refreshChildFragments gets its own view model.
     */
    lateinit var viewModel: DashboardViewModel

    /**
     * Assigned only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DashboardFragmentBinding
    private val binding get() = _binding

    private var isRefreshing: Boolean = false

    /**
     * Shared with the host activity and used here only to show, hide or switch the bottom
     * navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * Initialization of View Model
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DashboardFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Applies the viewmodel variable to the layout at once rather than on the next frame.
        binding.executePendingBindings()
        // postValue applies on a later main-thread pass, so this empty list reaches the observers
        // that observerViewModel registers below.
        viewModel.accountListLiveData.postValue(emptyList())
        // These calls only start the loads. Their results arrive through the LiveData that
        // observerViewModel forwards.
        viewModel.getAlerts()
        viewModel.getAccounts()
        viewModel.getDisplayName()
        viewModel.getDate()
        observerViewModel()
        isRefreshing = true
        // showODPErollView hides the bottom navigation again before it navigates away.
        activityViewModel.showBottomNavigation()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, not each time the view is recreated.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.DASHBOARD)

        // Tied to this fragment's lifecycle, so it handles back presses only while the fragment is
        // started. Back then closes the activity instead of popping the navigation back stack.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observerViewModel() {
        // Sent each time the view is created, which includes every refresh, because a refresh
        // creates a new fragment.
        AppTentiveUtil.engageApptentive(context = requireContext(), eventType = "home_viewed")

        // The layout must contain these three child fragments under these ids. If a lookup returns
        // null or another type, the cast throws.
        val fragmentAccounts =
            childFragmentManager.findFragmentById(R.id.fragment_account) as AccountsFragment
        val fragmentGoals = childFragmentManager.findFragmentById(R.id.fragment_goals) as GoalsFragment

        val fragmentAlerts =
            childFragmentManager.findFragmentById(R.id.fragment_Alerts) as AlertsFragment

        // One progress flag drives both the accounts and the goals children.
        viewModel.showProgress.observe(viewLifecycleOwner) {
            fragmentAccounts.viewModelAccounts.showProgress.value = it
            fragmentGoals.goalsViewModel.showProgress.value = it
        }

        viewModel.accountListLiveData.observe(viewLifecycleOwner) {
            fragmentAccounts.viewModelAccounts.accountListLiveData.value = it
        }

        viewModel.showAddSubAccountButton.observe(viewLifecycleOwner) {
            fragmentAccounts.viewModelAccounts.showAddSubAccountButton.value = it
        }

        // A failed accounts call shows retry in both the accounts and the goals children.
        viewModel.showRetryOnAccountsApiFailed.observe(viewLifecycleOwner) {
            fragmentAccounts.viewModelAccounts.showRetryOnAccountsApiFailed.value = it
            fragmentGoals.goalsViewModel.showRetryOnAccountsApiFailed.value = it
        }

        viewModel.enableAddSubAccountButton.observe(viewLifecycleOwner) {
            fragmentAccounts.viewModelAccounts.enableAddSubAccountButton.value = it
        }

        viewModel.goalsListLiveData.observe(viewLifecycleOwner) {
            fragmentGoals.goalsViewModel.goalsListLiveData.value = it
        }
        viewModel.showAddGoalButton.observe(viewLifecycleOwner) {
            fragmentGoals.goalsViewModel.showAddGoalButton.value = it
        }
        viewModel.showNoGoals.observe(viewLifecycleOwner) {
            fragmentGoals.goalsViewModel.showNoGoals.value = it
        }
        viewModel.enableAddGoalsButton.observe(viewLifecycleOwner) {
            fragmentGoals.goalsViewModel.enableAddGoalsButton.value = it
        }
        // Nothing is shown unless the first element of messages exists and has a message.
        viewModel.showStatus.observe(viewLifecycleOwner) {
            // If messages is null or empty, firstOrNull yields null and no snackbar is shown.
            val firstMessage = it?.messages?.firstOrNull()?.message
            if (it != null && firstMessage != null) {
                showSnackBarError(
                    it,
                    firstMessage
                )
            }
        }
        viewModel.showError.observe(
            viewLifecycleOwner,
        ) {
            showError(it)
        }

        /**
         * Alerts
         */
        viewModel.alertListLiveData.observe(viewLifecycleOwner) {
            fragmentAlerts.viewModelAlerts.alertListLiveData.value = it
        }

        viewModel.showProgressAlert.observe(viewLifecycleOwner) {
            fragmentAlerts.viewModelAlerts.showProgressAlert.value = it
        }

        viewModel.dismissSuccessful.observe(viewLifecycleOwner) {
            fragmentAlerts.viewModelAlerts.dismissSuccessful.value = it
        }

        // A pull to refresh replaces the whole fragment. The spinner is turned off right away
        // rather than after the new loads finish.
        binding.dashboardRefreshLayout.setOnRefreshListener {
            refreshChildFragments()
            val swipeContainer =
                requireView().findViewById<SwipeRefreshLayout>(R.id.dashboard_refresh_layout)
            swipeContainer.isRefreshing = false
        }

        // Copies the session user's enrollment status into the view model, where showODPErollView
        // reads it.
        viewModel.apply { odpEnrollmentStatus = sessionManager.user.odpEnrollmentStatus }
    }

    /**
     * Picks one of three overdraft-protection destinations. The help page is chosen when the
     * first-access flag is true, and a missing key also counts as true. If the flag is false and
     * the status is "NOT_OPTED_IN" or "OPT_OUT", the enrollment screen is chosen. Any other status
     * leads to the status screen.
     */
    fun showODPErollView() {
        activityViewModel.hideBottomNavigation()
        // viewModel.preferences must be non-null here, or the !! throws.
        val isOpenHelpPage = viewModel.preferences?.getBoolean("is_overdraft_protection_first_access", true)!!
        if (isOpenHelpPage) {
            navigateToOdpHelpPage()
        } else {
            if (viewModel.odpEnrollmentStatus.equals(
                    "NOT_OPTED_IN",
                ) || viewModel.odpEnrollmentStatus.equals("OPT_OUT")
            ) {
                navigateToOverdraftProtection()
            } else {
                navigateToOverDraftProtectionStatus()
            }
        }
    }

    private fun navigateToOverdraftProtection() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToOverDraftProtectionFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToOverDraftProtectionStatus() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToOverDraftProtectionStatusFragment()
        Navigation.findNavController(_binding.root).navigate(action)
    }

    private fun navigateToOdpHelpPage() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToHelpFragment(
            helpPageId = HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION,
        )
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Replaces whatever occupies R.id.fragment in the parent manager with a new DashboardFragment
     * built from its class. This fragment must live in that container for the swap to refresh it.
     */
    private fun refreshChildFragments() {
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment, DashboardFragment::class.java, null, null)
            .setReorderingAllowed(true)
            .commit()
    }

    /**
     * Shows the message only when the report has at least one message and isAlphanumeric returns
     * false for the text.
     */
    private fun showSnackBarError(
        status: Report,
        message: String,
    ) {
        val messages = status.messages
        if (!messages.isNullOrEmpty() && !message.isAlphanumeric()) {
            SnackbarUtil.showSnackbar(
                activity,
                binding.root,
                message,
            )
        }
    }

    /**
     * Uses the fragment's own NavController lookup, while the other navigation methods look it up
     * from binding.root.
     */
    fun navigateToActivateCardView() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToActivateCardFragment()
        findNavController().navigate(action)
    }

    /**
     * Only asks the shared activity view model to switch the bottom navigation. No navigation
     * action is fired here.
     */
    fun navigateToMoneyInNavigationGraph() {
        activityViewModel.switchMoneyInBottomNavigationView()
    }

    /**
     * A retry does the same full fragment replacement as a pull to refresh.
     */
    fun getAccountsAndAlertsViaRetry() {
        refreshChildFragments()
    }

    /**
     * Called directly by the web view methods and through the showError observer. It passes the
     * error type to the error destination.
     */
    fun showError(errorType: ERROR_TYPE) {
        val action =
            DashboardFragmentDirections.actionDashboardFragmentToErrorFragment(
                errorType,
            )
        Navigation.findNavController(binding.root).navigate(action)
    }

    fun showVirtualCardView() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToVirtualCardFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * When the device is offline, this shows the error screen with NETWORK_ERROR instead of
     * opening the web view.
     */
    fun showAddGoalsWebView() {
        if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
            val action =
                DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(
                    WebViewEventType.GOTO_ADD_GOAL,
                )
            Navigation.findNavController(binding.root).navigate(action)
        } else {
            showError(ERROR_TYPE.NETWORK_ERROR)
        }
    }

    /**
     * Unlike the two web view methods, this does not check connectivity before navigating.
     */
    fun showAddSubAccountWebView() {
        val action = DashboardFragmentDirections.actionDashboardFragmentToCreateSubAccountFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    fun showDirectDepositWebView() {
        if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
            val action =
                DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(
                    WebViewEventType.GOTO_DIRECT_DEPOSIT,
                )
            Navigation.findNavController(binding.root).navigate(action)
        } else {
            showError(ERROR_TYPE.NETWORK_ERROR)
        }
    }

    /**
     * Builds a verification request that sends the current number as both phone and oldPhone, with
     * no code yet. The user and its phone number must be non-null. phoneType is "mobile" only when
     * isMobile is exactly true. False or null gives "other".
     */
    fun navigateToVerifyPhoneNumber() {
        val user = viewModel.user
        val resetPhoneRequest =
            ResetPhoneRequest(
                verificationCode = null,
                phone = user?.phoneNumber!!,
                oldPhone = user.phoneNumber,
                phoneType = if (user.isMobile == true) {
                    "mobile"
                } else {
                    "other"
                },
                isOptedIn = user.isOptedIn,
                isPhoneVerified = user.isPhoneVerified,
            )

        val action =
            DashboardFragmentDirections.actionDashboardFragmentToVerifyPhoneNumberFragment(
                resetPhoneRequest,
            )
        Navigation.findNavController(binding.root)
            .navigate(action)
    }
}
