/*
 * Builds the money-out menu and routes each menu row to its destination screen. onCreateView
 * inflates the binding. onActivityCreated then creates the MoneyOutViewModel, binds it, subscribes
 * to its ATM-finder and overdraft LiveData, and attaches the row listeners. Most rows go through
 * onClick, which checks connectivity, toggles bottom navigation, records an engagement event and
 * opens a web view for a WebViewEventType. The ATM-finder and overdraft rows instead call the view
 * model, and navigation follows from the LiveData it emits. The send-money row has its own
 * listener, which picks either a help screen or the contact list.
 */
package com.solbetor.platform.ui.money.moneyout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.MoneyOutFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.money.moneyin.MoneyInItemView
import com.solbetor.platform.ui.moneyout.MoneyOutViewModel
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.NetworkUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MoneyOutFragment : Hilt_MoneyOutFragment(), View.OnClickListener {

    /**
     * Set in onCreateView. Every navigation helper reads its root to find the NavController, so
     * using it before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MoneyOutFragmentBinding

    /**
     * Assigned in onActivityCreated with ViewModelProvider(this), so it is scoped to this
     * fragment. Observers and listeners only touch it after that assignment.
     */
    lateinit var viewModel: MoneyOutViewModel

    /**
     * Shared with the host activity and used here only to show or toggle the bottom navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * Each display and navigate helper follows the same pattern: it resolves the NavController
     * from the binding root and navigates one generated direction.
     */
    private fun displayAtmFinder() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToAtmFinderFragment()
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    /**
     * Passes MONEY_OUT_ATM_FINDER so the shared help destination opens the ATM finder topic.
     */
    private fun displayAtmFinderHelp() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToHelpFragment(HelpPageId.MONEY_OUT_ATM_FINDER)
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    private fun displayOverDraftProtection() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToOverDraftProtectionFragment()
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    private fun displayOverDraftProtectionHelp() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToHelpFragment(HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION)
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    /**
     * Reached only for enrollment statuses that the overdraft observer treats as already settled.
     */
    private fun displayOverDraftProtectionStatus() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToOverDraftProtectionStatusFragment()
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    private fun navigateToMoneyHelp() {

        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToMoneyHelpFragment()
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    private fun navigateToSendMoney() {

        val direction =
            MoneyOutFragmentDirections
                .actionMoneyOutFragmentToSendMoneyListContactsFragment()
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    private fun observeViewModel() {

        // A snapshot taken from the session user when observing starts. The overdraft observer
        // compares against this copy, not against a live value.
        viewModel.odpEnrollmentStatus = viewModel.sessionManager.user.odpEnrollmentStatus

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // The emitted boolean selects the help page (true) or the feature itself (false).
        viewModel.atmFinder.observe(this.viewLifecycleOwner, { fromHelp ->

            if (fromHelp)
                displayAtmFinderHelp()
            else {
                displayAtmFinder()
            }
        })

        // Statuses fall into groups. The six settled ones (for example SUSPENDED) open the status
        // screen. NOT_OPTED_IN or OPT_OUT opens the enrollment screen. Any other value matches no
        // branch, so the emission causes no navigation.
        viewModel.overDraftProtection.observe(this.viewLifecycleOwner, { fromHelp ->

            if (fromHelp)
                displayOverDraftProtectionHelp()
            else if (viewModel.odpEnrollmentStatus.equals("ENROLLED") ||
                    viewModel.odpEnrollmentStatus.equals("INELIGIBLE") ||
                    viewModel.odpEnrollmentStatus.equals("SUSPENDED") ||
                    viewModel.odpEnrollmentStatus.equals("SUSPENDED_OPTED_OUT") ||
                    viewModel.odpEnrollmentStatus.equals("DEACTIVATED") ||
                    viewModel.odpEnrollmentStatus.equals("DEACTIVATED_OPTED_OUT")) {
                displayOverDraftProtectionStatus()
            } else if (viewModel.odpEnrollmentStatus.equals("NOT_OPTED_IN") ||
                    viewModel.odpEnrollmentStatus.equals("OPT_OUT")) {
                displayOverDraftProtection()
            }
        })
    }

    /**
     * Shared by the send-money listener and onClick when no connectivity is detected.
     */
    private fun showNetworkError() {
        val direction =
            MoneyOutFragmentDirections.actionMoneyOutFragmentToErrorFragment2(ERROR_TYPE.NETWORK_ERROR)
        Navigation.findNavController(_binding.root).navigate(direction)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // The engagement event is recorded every time onActivityCreated runs, not once per
        // install.
        AppTentiveUtil.engageApptentive(requireContext(), "money_out_viewed")

        viewModel = ViewModelProvider(this).get(MoneyOutViewModel::class.java)

        // The lifecycle owner lets LiveData expressions in the layout update.
        // executePendingBindings applies the new viewmodel immediately rather than on the next
        // frame.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        // Must follow the viewModel assignment, because observeViewModel dereferences it.
        observeViewModel()

        // view is non-null here because onCreateView returned the binding root. Rows registered
        // with this are handled in onClick.
        view!!.findViewById<MoneyInItemView>(R.id.cash_ria_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.serve_cash_ria_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.atm_finder_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.spendwell_odp_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.bill_pay_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.bluebird_walmart_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.serve_walmart_item)
            .setOnClickListener(this)

        // Unlike the onClick rows, this listener does not toggle the bottom navigation before
        // navigating.
        view!!.findViewById<MoneyInItemView>(R.id.send_money_item)
            .setOnClickListener {
                if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
                    (activity as MainActivity).engageApptentive("p2p_send_viewed")
                    // The view model decides whether the help screen comes first. Otherwise the
                    // contact list opens directly.
                    if (viewModel.willShowSendMoneyHelpScreen()) {
                        navigateToMoneyHelp()
                    } else {
                        navigateToSendMoney()
                    }
                } else {
                    showNetworkError()
                }
        }

        view!!.findViewById<MoneyInItemView>(R.id.transfer_out_of_main_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.transfer_to_bank_item)
            .setOnClickListener(this)

        view!!.findViewById<MoneyInItemView>(R.id.serve_transfer_to_bank_item)
            .setOnClickListener(this)
    }

    override fun onClick(v: View) {

        // With no connectivity, every row handled here shows the network error instead.
        if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {

            // Runs before the row is identified, so it also applies to the ATM and overdraft rows
            // that return early below.
            activityViewModel.toggleBottomNavigationView()

            // After the when, only type drives navigation. A row that leaves it null opens
            // nothing.
            var type: WebViewEventType? = null
            val direction = when(v.id) {
                // Returns without navigating. The destination comes later, through the atmFinder
                // observer, once the view model emits.
                R.id.atm_finder_item -> {
                    (activity as MainActivity).engageApptentive("atm_finder_viewed")
                    viewModel.atmFinderPermissions()
                    return
                }
                R.id.bill_pay_item -> {
                    (activity as MainActivity).engageApptentive("bill_pay_viewed")
                    type = WebViewEventType.GOTO_BILL_PAY
                    type
                }
                R.id.cash_ria_item -> {
                    (activity as MainActivity).engageApptentive("ria_cash_pickup_viewed")
                    type = WebViewEventType.GOTO_CASH_RIA
                    type
                }
                R.id.serve_cash_ria_item -> {
                    (activity as MainActivity).engageApptentive("ria_cash_pickup_viewed")
                    type = WebViewEventType.GOTO_CASH_RIA
                    type
                }
                // Returns early like the ATM row. The overDraftProtection observer performs the
                // navigation.
                R.id.spendwell_odp_item -> {
                    viewModel.overDraftProtectionPermissions()
                    return
                }
                R.id.transfer_out_of_main_item -> {
                    (activity as MainActivity).engageApptentive("transfer_money_out_viewed")
                    type = WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN
                    type
                }
                R.id.bluebird_walmart_item -> {
                    (activity as MainActivity).engageApptentive("ria_transfer_money_viewed")
                    type = WebViewEventType.GOTO_WALMART_CASH_RIA
                    type
                }
                R.id.serve_walmart_item -> {
                    (activity as MainActivity).engageApptentive("ria_transfer_money_viewed")
                    type = WebViewEventType.GOTO_WALMART_CASH_RIA
                    type
                }
                R.id.transfer_to_bank_item -> {
                    (activity as MainActivity).engageApptentive("transfer_money_bank_viewed")
                    type = WebViewEventType.GOTO_TRANSFER_OUT_TO_BANK
                    type
                }
                // Unlike transfer_to_bank_item, this row records no engagement event before
                // opening the same web view type.
                R.id.serve_transfer_to_bank_item -> {
                    type = WebViewEventType.GOTO_TRANSFER_OUT_TO_BANK
                    type
                }
                else -> null
            }

            // A null type, such as from an unknown view id, skips both steps. Otherwise the web
            // view opens with that event type, for example GOTO_BILL_PAY for the bill pay row.
            type?.let {
                MoneyOutFragmentDirections.actionMoneyOutFragmentToWebViewFragment2(it)
            }?.let {
                Navigation.findNavController(_binding.root).navigate(it)
            }
        } else {
            showNetworkError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A screen event is sent on every view creation, including when returning from a
        // destination on the back stack.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.MONEY_OUT_MENU)

        _binding = MoneyOutFragmentBinding.inflate(inflater, container, false)

        // The bottom navigation is shown each time the view is built. onClick later toggles it
        // when a row is tapped.
        activityViewModel.showBottomNavigation()

        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since the screen reads its state from the view
         * model and session.
         */
        fun newInstance() =
            MoneyOutFragment()
    }
}
