/*
 * Builds the Money In menu screen, where each row either opens a web view for a funding flow or
 * asks MoneyInViewModel to choose between a help page and the next step. Click handlers check
 * connectivity first and send the user to an error destination when offline. For the barcode, cash
 * reload and mobile check rows, the view model answers through LiveData, and observeViewModel
 * turns each Boolean or list into a navigation action. onCreateView must run before
 * onActivityCreated, because the binding it inflates is needed for data binding and for every
 * NavController lookup.
 */
package com.solbetor.platform.ui.money.moneyin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.incomm.spendwell.R
import com.solbetor.platform.databinding.MoneyInFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

/**
 * Hilt injects this fragment through the generated Hilt_MoneyInFragment base class, so the class
 * must keep extending it.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MoneyInFragment : Hilt_MoneyInFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): MoneyInFragment { return MoneyInFragment() }
    }

    /**
     * Assigned in onCreateView and read by every navigation helper through _binding.root; any use
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: MoneyInFragmentBinding
    /**
     * Scoped to this fragment by ViewModelProvider(this) in onActivityCreated, so observers and
     * click handlers may only touch it after that call.
     */
    lateinit var viewModel: MoneyInViewModel
    /**
     * Shared with the hosting activity; it controls the bottom navigation bar seen by every
     * screen.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * Runs after onCreateView, so _binding already exists when the layout is wired to the view
     * model here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppTentiveUtil.engageApptentive(requireContext(),
            "money_in_viewed")

        viewModel = ViewModelProvider(this).get(MoneyInViewModel::class.java)

        // The lifecycle owner lets LiveData used in layout expressions refresh the views;
        // executePendingBindings applies the first values at once instead of on the next frame.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onActivityCreated.
        observeViewModel()

        requireView().findViewById<MoneyInItemView>(R.id.direct_deposit_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.mobile_check_deposit_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.transfer_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.cash_reload_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.add_barcode_item).setOnClickListener(this)
        // This row gets its own listener instead of this fragment, so its navigation goes to the
        // request money screens rather than a web view.
        requireView().findViewById<MoneyInItemView>(R.id.request_money_item).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(view:View) {
                // Offline taps go to the network error screen; online, the view model decides
                // whether the request money help screen is shown before the contact list.
                if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
                    (activity as MainActivity).engageApptentive("p2p_request_viewed")
                    if (viewModel.willShowRequestMoneyHelpScreen()) {
                        navigateToMoneyHelp()
                    } else {
                        navigateToRequestMoney()
                    }
                } else {
                    showNetworkError()
                }
            }
        })
        requireView().findViewById<MoneyInItemView>(R.id.add_from_credit_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.add_from_debit_item).setOnClickListener(this)
        requireView().findViewById<MoneyInItemView>(R.id.add_from_bank_account).setOnClickListener(this)
    }

    /**
     * Offline, every row leads to the network error screen. Online, the bottom navigation is
     * toggled first, then the view id picks a WebViewEventType; for example transfer_item gives
     * GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT and opens the web view. Barcode, cash reload and mobile
     * check rows return early, because the view model sends their next step back through
     * observeViewModel.
     */
    override fun onClick(v: View) {
        when {
            NetworkUtil.isInternetConnectivityAvailable(requireContext()) -> {
                activityViewModel.toggleBottomNavigationView()
                // Remains null if the clicked id matches none of the branches below, and
                // navigateToWebView needs a non-null value.
                var type : WebViewEventType? = null
                when(v.id) {
                    R.id.add_from_bank_account -> { type = WebViewEventType.GOTO_ADD_FROM_BANK }
                    R.id.add_from_credit_item -> { type = WebViewEventType.GOTO_ADD_FROM_CREDIT }
                    R.id.add_from_debit_item -> { type = WebViewEventType.GOTO_ADD_FROM_DEBIT }
                    R.id.request_money_item -> { type = WebViewEventType.GOTO_REQUEST_MONEY }
                    R.id.add_barcode_item -> { viewModel.displayAddWithBarcodeHelp(); return }
                    R.id.cash_reload_item -> { viewModel.displayCashLocationHelpPermissions(); return }
                    R.id.transfer_item -> { type = WebViewEventType.GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT }
                    R.id.mobile_check_deposit_item -> { (activity as MainActivity).engageApptentive("check_capture_viewed");viewModel.showIngo(); return }
                    R.id.direct_deposit_item -> { (activity as MainActivity).engageApptentive("direct_deposit_viewed"); type = WebViewEventType.GOTO_DIRECT_DEPOSIT }
                }
                navigateToWebView(type)
            }
            else -> { showNetworkError() }
        }
    }

    /**
     * A screen event is sent each time the view is created, including after returning from the
     * back stack.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.MONEY_IN_MENU)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = MoneyInFragmentBinding.inflate(inflater, container, false)
        activityViewModel.showBottomNavigation()
        return _binding.root
    }

    /**
     * Only starts the merchant request; the screen is chosen later, when cashRetailerList emits.
     */
    private fun displayAddWithBarcode() {
        viewModel.getCashWithBarcodeMerchants()
    }

    private fun displayAddWithBarcodeHelp() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToHelpFragment(HelpPageId.MONEY_IN_BARCODE_RELOAD)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun displayCashLocation() {
        val directions = MoneyInFragmentDirections.actionHelpFragmentToAddCashLocationsFragment()
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun displayCashLocationHelp() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToHelpFragment(HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun displayIngoAuthorization() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToIngoAuthorizationFragment()
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun displayIngoHelp() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToHelpFragment(HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun displayIngoPermissions() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToIngoPermissionsFragment()
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun navigateToMoneyHelp() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToMoneyHelpFragment()
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    private fun navigateToRequestMoney() {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToRequestMoneyListContactsFragment()
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    /**
     * eventType must be non-null; the !! operator throws NullPointerException otherwise.
     */
    private fun navigateToWebView(eventType: WebViewEventType?) {
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToWebViewFragment(eventType!!)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    /**
     * Each Boolean stream chooses between a help page (true) and the next step (false or null),
     * because the checks compare against true.
     */
    private fun observeViewModel() {
        viewModel.displayIngoHelp.observe(viewLifecycleOwner, object:
            Observer<Boolean> {
            // A false or null value does not navigate here; it hands the choice between
            // authorization and permissions back to the view model.
            override fun onChanged(showHelp: Boolean?) {
                if (showHelp == true) {
                    displayIngoHelp()
                } else {
                    viewModel.displayIngoAuthOrPermissions()
                }
            }
        })

        viewModel.displayIngoAuthorization.observe(viewLifecycleOwner, object:
            Observer<Boolean> {
            // true opens Ingo authorization; false or null opens the Ingo permissions screen.
            override fun onChanged(showAuth: Boolean?) {
                if (showAuth == true) {
                    displayIngoAuthorization()
                } else {
                    displayIngoPermissions()
                }
            }
        })

        viewModel.displayCashLocationHelp.observe(viewLifecycleOwner, object:
            Observer<Boolean> {
            override fun onChanged(showHelp: Boolean?) {
                if (showHelp == true) {
                    displayCashLocationHelp()
                } else {
                    displayCashLocation()
                }
            }
        })

        viewModel.displayAddWithBarcodeHelp.observe(viewLifecycleOwner, object:
            Observer<Boolean> {
            override fun onChanged(showHelp: Boolean?) {
                if (showHelp == true) {
                    displayAddWithBarcodeHelp()
                } else {
                    displayAddWithBarcode()
                }
            }
        })

        viewModel.showStatus.observe(viewLifecycleOwner, object:
            Observer<Report> {
            override fun onChanged(report: Report?) {
                // Nothing is shown for a null report, null messages or an empty message list;
                // otherwise only the first message appears.
                report?.let {
                    if(report.messages != null) {
                        if(report.messages.isNotEmpty())
                            SnackbarUtil.showSnackbar(this@MoneyInFragment.activity, this@MoneyInFragment._binding.root, report.messages[0].message)
                    }
                }
            }
        })

        viewModel.showError.observe(viewLifecycleOwner, object:
            Observer<ERROR_TYPE> {
            // The error type is ignored; every emission shows the same generic snackbar.
            override fun onChanged(errorObject: ERROR_TYPE?) {
                showError()
            }
        })

        viewModel.cashRetailerList.observe(viewLifecycleOwner, object:
            Observer<Merchants> {
            // With two or more merchants, the full barcode location list opens. With exactly one
            // merchant named exactly "Target" (the comparison is case-sensitive, so "target"
            // fails), that merchant's barcode screen opens. Every other single merchant and an
            // empty list also open the location list. A null list is ignored.
            override fun onChanged(retailerList: Merchants?) {
                retailerList?.let {
                    when {
                        retailerList.merchantList.size > 1 -> {
                            val directions = MoneyInFragmentDirections.actionMoneyInFragmentToAddCashLocationsWithBarcodeFragment()
                            Navigation.findNavController(_binding.root).navigate(directions)
                        }
                        retailerList.merchantList.size == 1 -> {
                            if(retailerList.merchantList[0].merchantName.equals("Target", false)) {
                                val directions = MoneyInFragmentDirections.actionMoneyInFragmentToRetailerBarcodeFragment(retailerList.merchantList[0])
                                Navigation.findNavController(_binding.root).navigate(directions)
                            } else {
                                val directions = MoneyInFragmentDirections.actionMoneyInFragmentToAddCashLocationsWithBarcodeFragment()
                                Navigation.findNavController(_binding.root).navigate(directions)
                            }
                        }
                        else -> {
                            val directions = MoneyInFragmentDirections.actionMoneyInFragmentToAddCashLocationsWithBarcodeFragment()
                            Navigation.findNavController(_binding.root).navigate(directions)
                        }
                    }
                }
            }
        })

        // Run after the observers are registered: if the activity's bottom bar is hidden on return
        // to this screen, it is toggled so it shows again. The activity must contain a
        // BottomNavigationView with this id.
        val bottomNavView = requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        if(bottomNavView.visibility != View.VISIBLE)
            activityViewModel.toggleBottomNavigationView()
    }

    private fun showNetworkError() {
        // Passes NETWORK_ERROR so the error screen shows the connectivity variant.
        val directions = MoneyInFragmentDirections.actionMoneyInFragmentToErrorFragment3(ERROR_TYPE.NETWORK_ERROR)
        Navigation.findNavController(_binding.root).navigate(directions)
    }

    fun showError() {
        // this.context!! throws if the fragment is detached when an error arrives late.
        SnackbarUtil.showSnackbar(this.activity, _binding.root, this.context?.getString(R.string.awkward_error_message)!!, requireContext().getString(R.string.general_api_request_error_title))
    }

    /**
     * Only calls super; _binding still holds the old view until the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
