/*
 * Shows the screen that follows sub-account creation, wipes the shared SubAccountReview draft, and
 * sends taps either to the web view or to the dashboard. onCreateView inflates the binding, gets
 * the view model, wires the toolbar action to the dashboard and clears the draft fields.
 * onActivityCreated then wires the two buttons. The sub-account button passes an Account built
 * from the accountId argument with GOTO_ACCOUNT, while the add-money button passes
 * GOTO_TRANSFER_OUT_OF_MAIN with no account. Every navigation looks up the controller from
 * binding.root, so each one needs onCreateView to have set _binding first.
 */
package com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountSuccessFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CreateSubAccountSuccessFragment : Hilt_CreateSubAccountSuccessFragment() {

    /**
     * Assigned only in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: CreateSubAccountSuccessFragmentBinding
    private val binding get() = _binding
    /**
     * navArgs builds this lazily through CreateSubAccountSuccessFragmentArgs.fromBundle on first
     * access, so a missing or null accountId throws only when a button handler first reads args.
     */
    private val args: com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess.CreateSubAccountSuccessFragmentArgs by navArgs()
    private lateinit var viewModel: CreateSubAccountSuccessViewModel

    /**
     * SubAccountReview is reached statically, so these values outlive this fragment. Resetting
     * them here makes the next sub-account flow start blank: userAddress becomes null and every
     * other field becomes an empty string.
     */
    private fun clearSubAccountDetails() {
        SubAccountReview.firstName = ""
        SubAccountReview.lastName = ""
        SubAccountReview.name = ""
        SubAccountReview.dob = ""
        SubAccountReview.address = ""
        SubAccountReview.userAddress = null
        SubAccountReview.phone = ""
        SubAccountReview.phoneTypeId = ""
        SubAccountReview.email = ""
        SubAccountReview.userName = ""
        SubAccountReview.password = ""
    }

    private fun goToSubAccount() {
        // Only the first argument (args.accountId), the SUB type and a zero BigDecimal carry data.
        // The rest are an empty string, nulls or false, and the web view receives this object as
        // its account argument.
        val account = Account(
            args.accountId,
            "",
            Account.Type.SUB,
            BigDecimal(0),
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null)
        // For example, accountId "42" yields a bundle with WebNavigation = GOTO_ACCOUNT and an
        // account whose id argument is "42".
        val action = CreateSubAccountSuccessFragmentDirections.actionCreateSubAccountSuccessFragmentToWebViewFragment(WebViewEventType.GOTO_ACCOUNT, account)
        // findNavController walks up from the root view to the NavController hosting this
        // fragment.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun moneyOut() {
        // The account argument keeps its null default, so the web view receives only the event
        // type.
        val action = CreateSubAccountSuccessFragmentDirections.actionCreateSubAccountSuccessFragmentToWebViewFragment(WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun popBack() {
        // Goes forward through the dashboard action rather than popping the back stack, and it
        // carries no arguments.
        val action = CreateSubAccountSuccessFragmentDirections.actionCreateSubAccountSuccessFragmentToDashboardFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView has already returned binding.root, so view is that inflated root and these
        // buttons come from this layout.
        view!!.findViewById<Button>(R.id.sub_account_button).setOnClickListener {
            goToSubAccount()
        }
        view!!.findViewById<Button>(R.id.add_money_button).setOnClickListener {
            moneyOut()
        }
        observerViewModel()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CreateSubAccountSuccessFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment instance, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this)[CreateSubAccountSuccessViewModel::class.java]
        val toolBar = binding.serveActionBar
        toolBar.findViewById<ImageView>(R.id.bluebird_right_bar_action_item).setOnClickListener {
            popBack()
        }
        // Setting lifecycleOwner lets observable data in the layout refresh with the view
        // lifecycle, and executePendingBindings applies the viewmodel binding immediately.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
        }
        // This runs on every view creation, including a return from the back stack.
        clearSubAccountDetails()
        return binding.root
    }

    private fun observerViewModel() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
