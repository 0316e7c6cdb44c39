/*
 * Shows the account settings screen, where each option row opens its own screen, and hides the
 * rows that don't apply to the selected account. The fragment gets its view model in onCreate,
 * inflates and binds the layout in onCreateView, and wires the clicks and row visibility in
 * onActivityCreated, so the binding must exist before those listeners are attached. The account
 * passed as a navigation argument is forwarded to the freeze card and replace card screens, while
 * the primary account flag chooses between view-model-driven row rules and a fixed sub-account
 * layout. Both the toolbar back icon and the system back button pop the navigation back stack.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AccountSettingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through the Hilt_AccountSettingsFragment base class that this fragment
 * extends.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AccountSettingsFragment: Hilt_AccountSettingsFragment() {

    /**
     * Read lazily from the fragment's arguments bundle through
     * AccountSettingsFragmentArgs.fromBundle on first access.
     */
    private val args: AccountSettingsFragmentArgs by navArgs()
    private var mContext: Context? = null

    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AccountSettingsFragmentBinding

    /**
     * [AccountSettingsViewModel] viewModel object initialization
     * */
    private lateinit var viewModel: AccountSettingsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to this fragment keeps one view model instance across configuration
        // changes while the fragment stays on the back stack.
        viewModel = ViewModelProvider(this)[AccountSettingsViewModel::class.java]

        // Registering with this fragment as lifecycle owner ties the callback to its lifecycle,
        // and passing true enables it at once, so the system back button pops the navigation
        // stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = AccountSettingsFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions observe LiveData against this fragment's view lifecycle.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        // Applies the bound view model values now rather than waiting for the next frame.
        _binding.executePendingBindings()
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Hides the account options that don't apply to the current card:
     * auto accept, freeze card, close account, fee summary and replace card.
     * */
    private fun cardTypeValidation() {
        // Each block only sets GONE and never VISIBLE, so a row that passes its checks keeps the
        // visibility declared in the layout.
        if (viewModel.isShowAutoAccept()) {
            if (viewModel.isEnableVirtualCard()) {
                _binding.rlAutoAccept.visibility = View.GONE
            }
        } else {
            _binding.rlAutoAccept.visibility = View.GONE
        }
        if (viewModel.isShowCardFreeze()) {
            if (viewModel.isEnableVirtualCard()) {
                _binding.rlFreezeCard.visibility = View.GONE
            }
        } else {
            _binding.rlFreezeCard.visibility = View.GONE
        }

        if (viewModel.isShowCloseAccount()) {

        } else {
            _binding.rlCloseAccount.visibility = View.GONE
        }

        if (viewModel.isShowFeeSummary()) {
            // Both comparisons ignore case, so network "visa" with type "Other" hides the fee
            // summary, while any non-VISA network leaves it as laid out.
            if (viewModel.cardNetwork().equals("VISA", true)) {
                if (viewModel.cardType().equals("ServePayGo", true)) {
                } else {
                    _binding.rlFeeSummary.visibility = View.GONE
                }
            }
        } else {
            _binding.rlFeeSummary.visibility = View.GONE
        }

        if (viewModel.isShowReplaceCard()) {
            if (viewModel.isEnableVirtualCard()) {
                _binding.rlReplaceCard.visibility = View.GONE
            }
        } else {
            _binding.rlReplaceCard.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        //Click events with all label TextView
        view!!.findViewById<TextView>(R.id.txt_freeze_card).setOnClickListener {
            // Freeze card and replace card receive the current account, while the other three
            // destinations take no arguments.
            Navigation.findNavController(_binding.root).navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToFreezeCardFragment(args.account))
        }
        view!!.findViewById<TextView>(R.id.txt_auto_accept).setOnClickListener {
            Navigation.findNavController(_binding.root).navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToAutoAcceptFragment())
        }
        view!!.findViewById<TextView>(R.id.txt_fee_summary).setOnClickListener {
            Navigation.findNavController(_binding.root).navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToFeeSummaryFragment())
        }
        view!!.findViewById<TextView>(R.id.txt_close_account).setOnClickListener {
            Navigation.findNavController(_binding.root).navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToCloseAccountFragment())
        }

        view!!.findViewById<TextView>(R.id.txt_replace_card).setOnClickListener {
            Navigation.findNavController(_binding.root).navigate(AccountSettingsFragmentDirections.actionAccountSettingsFragmentToReplaceCardFragment(args.account))
        }


        //Setup app bar
        val serveLeftActionBar = _binding.accountSettingActionBar
        // The toolbar back icon shares popBack with the system back callback, so both exits behave
        // the same.
        serveLeftActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }
        // Cardtype
        if (args.isPrimaryAccount) {
            // Primary accounts and family cards go through the view model rules, and every other
            // sub-account gets the fixed layout below.
            cardTypeValidation()
        } else {
            if (viewModel.isFamilyCard()) {
                cardTypeValidation()
            } else {
                // Shows the sub-account row and hides all five option rows, whatever the view
                // model flags say.
                _binding.rlSubAccountAccount.visibility = View.VISIBLE
                _binding.rlFreezeCard.visibility =View.GONE
                _binding.rlReplaceCard.visibility = View.GONE
                _binding.rlFeeSummary.visibility = View.GONE
                _binding.rlAutoAccept.visibility = View.GONE
                _binding.rlCloseAccount .visibility = View.GONE
            }
        }
    }

    /**
     * [popBack] back to fragment
     * */
    private fun popBack() {
        // Uses the controller that owns the binding root, so it only works while the view is
        // attached to a navigation host.
        Navigation.findNavController(_binding.root).popBackStack()
    }

    /**
     * Stores the context when the fragment attaches to its host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


}
