/*
 * Shows the details of one account: its name in the action bar, its available balance split into a
 * whole part and a two-digit fraction, a row of quick-action buttons and a card image. onCreate
 * registers a back-press handler, onCreateView inflates the binding, and onActivityCreated gets
 * the view model, wires the binding and action-bar buttons, attaches the observers and then asks
 * the view model to load the account whose id came in the navigation arguments. The observers fill
 * the views from the view model's LiveData and post visibility flags back into it. Quick-action
 * taps and the action-bar buttons navigate with the Navigation component to a web view, money
 * help, send or request contacts, account settings, or back.
 */
package com.solbetor.platform.ui.dashboard.accounts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AccountDetailFragmentBinding
import com.solbetor.platform.databinding.ItemQuickActionBinding
import com.solbetor.platform.models.AccountQuickAction
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.util.DrawableResourceAccessor
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.toAbs
import com.solbetor.platform.util.extension.toWholeString
import com.solbetor.platform.util.extension.toFractionString
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names Fragment as the base type while the class extends
 * Hilt_AccountsDetailFragment; together they let Hilt inject into this fragment.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AccountsDetailFragment : Hilt_AccountsDetailFragment() {

    /**
     * Binding variable
     */
    private lateinit var _binding: AccountDetailFragmentBinding

    /**
     * Accessor for [AccountDetailFragmentBinding]
     */
    private val binding get() = _binding

    /**
     * Assigned in onActivityCreated; the observers and click handlers read it, so it must be set
     * before observerViewModel runs.
     */
    lateinit var viewModelAccounts: AccountsDetailViewModel

    /**
     * accountId is used to load the account, and account is handed unchanged to the settings
     * screen.
     */
    private val args: AccountsDetailFragmentArgs by navArgs()

    /**
     * Set to true only when an observed account has type MAIN and never set back to false here; it
     * is passed to account settings.
     */
    private var mIsPrimaryAccount = false

    /**
     * Method used to launch [WebViewFragment] view
     */
    internal fun launchWebView(viewType: WebViewEventType) {
        // Every navigation helper finds the NavController from the binding root, so it can only
        // run while the view exists.
        val action = AccountsDetailFragmentDirections.actionAccountDetailFragmentToWebViewFragment(viewType)
        findNavController(_binding.root).navigate(action)
    }

    /**
     * Method used to navigate to [MoneyHelpFragment] view
     */
    internal fun navigateToMoneyHelp(fragmentGoto: String) {
        // Callers pass "MoneyOutFragment" or "MoneyInFragment" as the type argument.
        val action = AccountsDetailFragmentDirections.actionAccountDetailFragmentToMoneyHelpFragment(type = fragmentGoto)
        findNavController(_binding.root).navigate(action)

    }

    /**
     * Method used to navigate to [RequestMoneyListContactsFragment] view
     */
    internal fun navigateToRequestMoney() {
        val action = AccountsDetailFragmentDirections.actionAccountDetailFragmentToRequestMoneyListContactsFragment()
        findNavController(_binding.root).navigate(action)
    }

    /**
     * Method used to navigate to [SendMoneyListContactsFragment] view
     */
    internal fun navigateToSendMoney() {
        val action = AccountsDetailFragmentDirections.actionAccountDetailFragmentToSendMoneyListContactsFragment()
        findNavController(_binding.root).navigate(action)
    }

    /**
     * Observer to observe view model objects from different model views
     */
    private fun observerViewModel() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed even though
        // the fragment lives on.
        viewModelAccounts.account.observe(viewLifecycleOwner, Observer {
            // Check if Main Account
            if (it.type == Account.Type.MAIN) {
                mIsPrimaryAccount = true
            }

            // Set text title of action bar
            _binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text = it.name

            // The whole part uses the absolute value and drops any "$", because the currency has
            // its own view; a null balance makes the safe-call chain yield null, leaving the text
            // empty.
            _binding.availableBalance.availableBalance.text = it.availableBalance?.toAbs()?.toWholeString()?.replace("$", "")
            // The fraction part comes from the balance rescaled to two decimals, with no absolute
            // value taken here.
            _binding.availableBalance.availableBalance2.text = it.availableBalance?.setScale(2)?.toFractionString()

            // postValue hands the flag to the main thread asynchronously rather than setting it at
            // once.
            viewModelAccounts.showAvailableBalance.postValue(true)
        })

        viewModelAccounts.quickActions.observe(viewLifecycleOwner, Observer {
            // An empty list posts false; the row is still cleared below, so it ends up empty.
            viewModelAccounts.showQuickActions.postValue(it.isNotEmpty())

            // Clear any existing quick action views
            _binding.quickActions.removeAllViews()

            // Iterate through each quick action
            it.forEach { action ->

                val quickActionBinding = ItemQuickActionBinding.inflate(LayoutInflater.from(this.context), _binding.quickActions, false)

                // The cast works because inflating with quickActions as parent (not attached)
                // gives the root the parent's layout params, which must be LinearLayout params.
                val layoutParams = quickActionBinding.root.layoutParams as LinearLayout.LayoutParams
                // A weight of 1 on every button splits the row equally, e.g. four actions each
                // take a quarter of the width.
                layoutParams.weight = 1f
                quickActionBinding.root.layoutParams = layoutParams

                _binding.quickActions.addView(quickActionBinding.root)

                // Title, icon and click handling each use an exhaustive when over actionType, so a
                // new action type needs a branch in all three places.
                quickActionBinding.quickActionTitle.text =
                    StringResourceAccessor(
                        when (action.actionType) {
                            AccountQuickAction.ActionType.SEND_MONEY -> {
                                R.string.send_money_item_flow_title
                            }
                            AccountQuickAction.ActionType.REQUEST_MONEY -> {
                                R.string.request_money_item_flow_title
                            }
                            AccountQuickAction.ActionType.ADD_MONEY -> {
                                R.string.add_money_item_flow_title
                            }
                            AccountQuickAction.ActionType.RECLAIM_MONEY -> {
                                R.string.reclaim_money_item_flow_title
                            }
                            AccountQuickAction.ActionType.ADD_FROM_DEBIT -> {
                                R.string.add_from_debit_item_flow_title
                            }
                        }
                    ).get(requireContext())

                // Icons map one-to-one with the titles above.
                quickActionBinding.quickActionImage.setImageDrawable(
                    DrawableResourceAccessor(
                        when (action.actionType) {
                            AccountQuickAction.ActionType.SEND_MONEY -> {
                                R.drawable.ic_send_money_round
                            }
                            AccountQuickAction.ActionType.REQUEST_MONEY -> {
                                R.drawable.ic_request_money_round
                            }
                            AccountQuickAction.ActionType.ADD_MONEY -> {
                                R.drawable.ic_add_money_round
                            }
                            AccountQuickAction.ActionType.RECLAIM_MONEY -> {
                                R.drawable.ic_reclaim_money_round
                            }
                            AccountQuickAction.ActionType.ADD_FROM_DEBIT -> {
                                R.drawable.ic_add_from_debit_round
                            }
                        }
                    ).get(requireContext()
                    )
                )

                quickActionBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        when (action.actionType) {
                            AccountQuickAction.ActionType.SEND_MONEY -> {
                                // From a MAIN_SUB view, send opens the transfer-out-of-main web
                                // view; any other view uses the native send flow.
                                if (action.accountViewType == AccountQuickAction.AccountViewType.MAIN_SUB) {
                                    launchWebView(WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN)
                                } else {
                                    // On a fresh install the user goes to money help instead;
                                    // return leaves onClick so navigateToSendMoney is skipped.
                                    if (viewModelAccounts.isFreshInstall()) {
                                        navigateToMoneyHelp(fragmentGoto = "MoneyOutFragment")
                                        return
                                    }

                                    navigateToSendMoney()
                                }
                            }
                            AccountQuickAction.ActionType.REQUEST_MONEY -> {
                                // Same fresh-install detour as sending, using "MoneyInFragment".
                                if (viewModelAccounts.isFreshInstall()) {
                                    navigateToMoneyHelp(fragmentGoto = "MoneyInFragment")
                                    return
                                }

                                navigateToRequestMoney()

                            }
                            AccountQuickAction.ActionType.ADD_MONEY -> {
                                // ADD_MONEY from a MAIN view opens add-from-debit; every other
                                // view type opens transfer out of main.
                                launchWebView(when (action.accountViewType) {
                                    AccountQuickAction.AccountViewType.MAIN -> WebViewEventType.GOTO_ADD_FROM_DEBIT
                                    else -> WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN
                                })
                            }
                            AccountQuickAction.ActionType.RECLAIM_MONEY -> {
                                launchWebView(WebViewEventType.GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT)
                            }
                            AccountQuickAction.ActionType.ADD_FROM_DEBIT -> {
                                launchWebView(WebViewEventType.GOTO_ADD_FROM_DEBIT)
                            }
                        }
                    }
                })
            }
        })

        // The card type string is turned into a drawable by setCardArt.
        viewModelAccounts.cardImage.observe(viewLifecycleOwner, Observer {
            setCardArt(it)
        })
    }

    /**
     * To pop back to previous view
     */
    private fun popBack() {
        // Shared by the left action-bar button and the system back press.
        findNavController(_binding.root).popBackStack()
    }

    /**
     * To display card art
     */
    private fun setCardArt(cardType: String?) {
        // Two keys map to the same freeloads drawable; null or any unlisted value leaves the image
        // as it was.
        when (cardType) {
            "TaxAct" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_freeloads)
            }
            "Target" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_redcard)
            }
            "ServeDirectDeposit" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_direct_deposit)
            }
            "ServePayGo" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_paygo)
            }
            "JacksonHewitt" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_jackson_hewitt)
            }
            "ServeCashBack" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_cashback)
            }
            "ServeFreeReload" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_serve_freeloads)
            }
            "DDA" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_bb_dda)
            }
            "GPR" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_bb_gpr)
            }
            "AtlanticAviation"-> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_atl_aviation)

            }
            "DollarGeneralNoMonthlyFee" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_spendwell_no_fees)
            }
            "DollarGeneralCashback" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_spendwell_cashback)
            }
            "Scarlet" -> {
                _binding.profileCardImageView.setImageResource(R.drawable.ic_card_scarlet)
            }
            else -> {

            }
        }
    }

    /**
     * To go to [AccountSettingsFragment] view
     */
    private fun showAccountSetting() {
        // Uses the account from the arguments, not the observed one; mIsPrimaryAccount is still
        // false if the account has not loaded yet.
        val action = AccountsDetailFragmentDirections.actionAccountDetailsFragmentToAccountSettingsFragment(args.account, mIsPrimaryAccount)
        findNavController(binding.root).navigate(action)
    }

    /**
     * Runs after onCreateView, so _binding is already initialized here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /**
         * Initialize view model object to be used in binding
         */
        viewModelAccounts = ViewModelProvider(this).get(AccountsDetailViewModel::class.java)

        // Setting the lifecycle owner lets LiveData in the layout's binding expressions refresh
        // the views.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModelAccounts
        // Applies the new view model to the views at once instead of on the next frame.
        _binding.executePendingBindings()

        // The balance texts are forced to white here rather than left to the layout.
        _binding.availableBalance.balanceCurrency.setTextColor(Color.WHITE)
        _binding.availableBalance.availableBalance.setTextColor(Color.WHITE)
        _binding.availableBalance.availableBalance2.setTextColor(Color.WHITE)

        // The left action-bar item goes back, and the right one opens account settings.
        _binding.actionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
               popBack()
            }
        })

        _binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
               showAccountSetting()
            }
        })

        // Observers are attached before the load starts.
        observerViewModel()

        // Starts loading the account by the id from the navigation arguments; results arrive
        // through the observers.
        viewModelAccounts.getAccount(accountId = args.accountId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner and enabled, so back presses go to
        // popBack only while the fragment is at least started, when its view exists.
        activity?.onBackPressedDispatcher?.addCallback(this, object: OnBackPressedCallback(true){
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
        // Inflated unattached; container only supplies layout params, and the fragment manager
        // adds the root.
        _binding = AccountDetailFragmentBinding.inflate(inflater, container, false)

        return _binding.root
    }

    /**
     * Only calls super; _binding keeps pointing at the old view until onCreateView runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
