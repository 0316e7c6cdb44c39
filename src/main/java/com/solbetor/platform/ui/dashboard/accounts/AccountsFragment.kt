/*
 * Shows the user's accounts on the dashboard as rows added by hand to a LinearLayout, and rebuilds
 * them each time the view model's account list LiveData emits. For each account a data-bound row
 * is inflated and filled from the account and the view model. Each row is wired to click handlers
 * that navigate through the dashboard graph or call the parent DashboardFragment. When the main
 * account has external accounts, a cash rewards card is appended for each one, showing balances or
 * the first error message, plus a help dialog. onCreateView must run before onActivityCreated,
 * because the click wiring and the observer use the binding and view model it creates.
 */
package com.solbetor.platform.ui.dashboard.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.BuildConfig
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AccountsFragmentBinding
import com.solbetor.platform.databinding.ItemCashRewardsBinding
import com.solbetor.platform.databinding.ItemDashboardAccountBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.ui.dashboard.DashboardFragment
import com.solbetor.platform.ui.dashboard.DashboardFragmentDirections
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.extension.openBrowserWithUrl
import com.solbetor.platform.util.extension.toAbs
import com.solbetor.platform.util.extension.toCurrencyString
import com.solbetor.platform.util.extension.toFractionString
import com.solbetor.platform.util.extension.toWholeString
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

/**
 * The fragment has to be nested inside a DashboardFragment, because several handlers cast
 * parentFragment to that type without a check.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AccountsFragment : Hilt_AccountsFragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AccountsFragmentBinding

    private val binding get() = _binding

    lateinit var viewModelAccounts: AccountsViewModel
    /**
     * Set by the observer when a MAIN account arrives. showCashRewards reads it, so it may only be
     * called after that assignment.
     */
    private lateinit var mainAccount: Account

    //Handle navigation to WebView
    val onRedeemMoneyClick: (Account) -> Unit = {
        val action = DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(
            WebViewEventType.GOTO_ACCOUNT, it
        )
        Navigation.findNavController(binding.root).navigate(action)
    }

    //Handle navigation to WebView
    val onAccountClick: (Account) -> Unit = {
        val action =
            if (context?.let { ctx -> NetworkUtil.isInternetConnectivityAvailable(ctx) }!!) {
                // The WebView is used only when the connectivity check passes; otherwise the user
                // is sent to the network error screen.
                DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(
                    WebViewEventType.GOTO_ACCOUNT, it
                )
            } else {
                DashboardFragmentDirections.actionDashboardFragmentToErrorFragment(
                    ERROR_TYPE.NETWORK_ERROR
                )
            }
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Money-in navigation is handed to the parent dashboard rather than done from this fragment's
     * controller.
     */
    val onAddMoneyClick: () -> Unit = {
        (parentFragment as DashboardFragment).navigateToMoneyInNavigationGraph()
    }

    /**
     * Cashback rows never offer Add Money. This method only ever turns Redeem on; it never hides
     * it. For example, availableBalance null, balance 5 and a true flag give 5 > 0, so Redeem
     * shows. With the flag false it stays as the layout left it.
     */
    fun handleCashbackAccounts(
        layout: ItemDashboardAccountBinding,
        account: Account,
        shouldRedeemCashback: Boolean
    ) {
        layout.addMoneyView.isVisible = false
        if ((account.availableBalance ?: account.balance) > BigDecimal.ZERO && shouldRedeemCashback) {
            layout.redeemMoneyView.isVisible = true
        }
    }

    private fun observerViewModel() {
        // Every emission rebuilds the list from scratch, so the old rows are removed first to
        // avoid duplicates.
        viewModelAccounts.accountListLiveData.observe(viewLifecycleOwner, { list ->
            clearAccounts()
            // Read once per emission, so every row in the same list uses the same redeem decision.
            val shouldRedeemCashback = viewModelAccounts.shouldRedeemCashback()
            list?.forEach { account ->
                val bindingDashboardAccount =
                    DataBindingUtil.inflate<ItemDashboardAccountBinding>(
                        LayoutInflater.from(context),
                        R.layout.item_dashboard_account,
                        null,
                        false
                    )
                // This must run before handleCashbackAccounts, which overrides the Add Money
                // visibility set here for cashback rows.
                setDashboardAccountData(bindingDashboardAccount, account, shouldRedeemCashback)

                if (account.type == Account.Type.CASHBACK) {
                    handleCashbackAccounts(bindingDashboardAccount, account, shouldRedeemCashback)
                }

                // The row was inflated with no parent, so it only appears once it is added here.
                // Rows keep the order of the list.
                requireView().findViewById<LinearLayout>(R.id.accounts_recycler_view)
                    .addView(bindingDashboardAccount.root)

                // Cash rewards cards are appended right after the main account's row, before the
                // rows of later accounts.
                if (account.type == Account.Type.MAIN) {
                    mainAccount = account
                    if (!mainAccount.externalAccounts.isNullOrEmpty()){
                        showCashRewards()
                    }
                }
                bindingDashboardAccount.root.setOnClickListener {
                    onAccountClick(account)

                }
                // A long press opens the account's detail screen (balance, quick actions, settings).
                bindingDashboardAccount.root.setOnLongClickListener {
                    Navigation.findNavController(binding.root).navigate(DashboardFragmentDirections.actionDashboardFragmentToAccountDetailFragment(account.id, account))
                    true
                }

                bindingDashboardAccount.addMoneyView.setOnClickListener {
                    //Add Money
                    onAddMoneyClick()
                }

                bindingDashboardAccount.redeemMoneyView.setOnClickListener {
                    //Redeem Money
                    onRedeemMoneyClick(account)
                }
            }

        })
    }

    private fun setCashRewardData(
        bindingCashRewards: ItemCashRewardsBinding,
        externalAccount: Account.ExternalAccounts
    ) {
        // The whole part is taken from the absolute value, while the fraction part is formatted
        // from the signed value. A null balance leaves both texts null.
        bindingCashRewards.itemAvailableBalance.findViewById<TextView>(R.id.available_balance).text =
            externalAccount.availableBalance?.toAbs()?.toWholeString()
        bindingCashRewards.itemAvailableBalance.findViewById<TextView>(R.id.available_balance2).text =
            externalAccount.availableBalance?.toFractionString()
        bindingCashRewards.itemEarningBalance.findViewById<TextView>(R.id.available_balance).text =
            externalAccount.earnings?.toAbs()?.toWholeString()
        bindingCashRewards.itemEarningBalance.findViewById<TextView>(R.id.available_balance2).text =
            externalAccount.earnings?.toFractionString()
    }

    fun setDashboardAccountData(
        layout: ItemDashboardAccountBinding,
        account: Account,
        shouldRedeemCashback: Boolean
    ) {
        layout.accountNameTextView.text = account.name
        // The type label depends on the account and the redeem flag, not only on the type.
        layout.accountTypeTextView.text = viewModelAccounts.toLocalizedDescription(
            account.type, layout.accountTypeTextView.context, account, shouldRedeemCashback
        )
        layout.accountBalanceTextView.text =
            (account.availableBalance ?: account.balance).toCurrencyString()
        layout.accountBalanceTextView.contentDescription = layout.accountBalanceTextView.context.getString(R.string.account_balance_content_description, account.balance)
        // The view model decides Add Money visibility for every row. Cashback rows have it hidden
        // again afterwards.
        layout.addMoneyView.visibility = viewModelAccounts.addMoneyVisibility()
    }

    fun showCashRewards() {
        // Relies on the caller having checked that externalAccounts is non-empty.
        for (externalAccount in mainAccount.externalAccounts!!) {
            val bindingCashRewards =
                DataBindingUtil.inflate<ItemCashRewardsBinding>(
                    LayoutInflater.from(context),
                    R.layout.item_cash_rewards,
                    null,
                    false
                )

            // With no messages the balances are shown. Otherwise the balances are hidden and only
            // the first message's text is shown, or an empty string if that text is null.
            if (externalAccount?.messages.isNullOrEmpty()) {
                bindingCashRewards.balanceEarning.visibility = View.VISIBLE
                bindingCashRewards.titleRewardErrorTextView.visibility = View.GONE
                setCashRewardData(bindingCashRewards, externalAccount!!)
                // The cash rewards card is shown for one application id only
                bindingCashRewards.cashRewards.isVisible = BuildConfig.APPLICATION_ID == "com.example.cashrewards"

                bindingCashRewards.cashRewards.setOnClickListener {
                    onAccountClick(mainAccount)
                }
            } else {
                bindingCashRewards.titleRewardErrorTextView.visibility = View.VISIBLE
                bindingCashRewards.balanceEarning.visibility = View.GONE
                bindingCashRewards.titleRewardErrorTextView.text =
                    externalAccount?.messages?.get(0)?.message ?: ""
            }

            // The help icon is wired in both branches, so the dialog is available even when an
            // error message is shown.
            bindingCashRewards.cashRewards.findViewById<ImageView>(R.id.reward_help_icon)
                .setOnClickListener {
                    showHelpDialog(externalAccount)
                }

            requireView().findViewById<LinearLayout>(R.id.accounts_recycler_view)
                .addView(bindingCashRewards.root)
        }
    }

    private fun showHelpDialog(externalAccount: Account.ExternalAccounts) {
        // Tapping the link span in the message opens the rewards FAQ in a browser. The primary
        // button only dismisses the dialog.
        AppAlertDialog.Builder(requireContext())
            .setTitle(viewModelAccounts.toTitle(requireContext(), externalAccount))
            .setMessage(viewModelAccounts.toDescription(requireContext(), externalAccount),
                { _, _ ->
                    activity?.openBrowserWithUrl(requireContext().getString(R.string.rewards_faq_link))
                })
            .setSpannable(true)
            .setTextToSpan(requireContext().getString(R.string.learn_more_link_text))
            .setCancelable(true)
            .setPrimaryButton(viewModelAccounts.toButtonTitle(requireContext()),
                { dialog, _ ->
                    dialog.dismiss()
                })
            .create()
            .show()
    }

    fun clearAccounts() {
        // requireView throws if there is no view, so this check only covers a layout without the
        // container id.
        if (requireView().findViewById<LinearLayout>(R.id.accounts_recycler_view) != null) {
            requireView().findViewById<LinearLayout>(R.id.accounts_recycler_view).removeAllViews()
        }
    }

    /**
     * Button wiring and observing happen here because they need the binding from onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.addSubAccountButton.setOnClickListener {
            (parentFragment as DashboardFragment).showAddSubAccountWebView()
        }
        binding.retryButton.setOnClickListener {
            (parentFragment as DashboardFragment).getAccountsAndAlertsViaRetry()
        }
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountsFragmentBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the view model survives configuration changes along with it.
        viewModelAccounts = ViewModelProvider(this)[AccountsViewModel::class.java]
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelAccounts
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
