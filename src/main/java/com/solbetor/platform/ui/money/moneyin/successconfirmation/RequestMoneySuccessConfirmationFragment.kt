/*
 * Shows the confirmation screen after a money request succeeds, filling its text from navigation
 * arguments and sending both the Done button and the system back press through one exit path.
 * onCreateView inflates the binding and reports the screen view. onActivityCreated then gets the
 * view model, binds it and sets the title, transaction id and description, so inflation must come
 * first. onCreate registers a back callback tied to this fragment's lifecycle. popBack looks at
 * the previous back-stack entry: a dashboard fragment leads to the web view with the account, and
 * anything else leads to the money-in screen.
 */
package com.solbetor.platform.ui.money.moneyin.successconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.RequestMoneySuccessConfirmationFragmentBinding
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RequestMoneySuccessConfirmationFragment:

    Hilt_RequestMoneySuccessConfirmationFragment() {

    companion object {
        fun newInstance():

                RequestMoneySuccessConfirmationFragment = RequestMoneySuccessConfirmationFragment()
    }

    /**
     * Set in onCreateView and read by onActivityCreated and popBack; reading it before inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: RequestMoneySuccessConfirmationFragmentBinding

    lateinit var viewModel: RequestMoneySuccessConfirmationViewModel


    /**
     * Parsed lazily from the fragment's arguments bundle on first access, so string arguments that
     * were never supplied read as empty strings.
     */
    private val args: RequestMoneySuccessConfirmationFragmentArgs by navArgs()

    private fun popBack() {
        val navController = Navigation.findNavController(_binding.root)
        // Null when this screen is the only entry, which makes the check below false and routes
        // back to money-in.
        val previousNavBackStackEntry: NavBackStackEntry? = navController.getPreviousBackStackEntry()
        val previousDestination: NavDestination? = previousNavBackStackEntry?.destination
        // Coming from the dashboard leads to the account web view, otherwise back to money in
        val navAction: NavDirections =
            if (previousDestination != null && (previousDestination as FragmentNavigator.Destination).className.contains("DashboardFragment")) {
                // The match is a substring test on the class name, so any fragment class whose
                // name contains DashboardFragment qualifies; args.account may be null, and then
                // the web view receives no account.
                RequestMoneySuccessConfirmationFragmentDirections.
                actionRequestMoneySuccessConfirmationFragmentToWebViewFragment(
                    WebViewEventType.GOTO_ACCOUNT,
                    args.account
                )
            } else {
                RequestMoneySuccessConfirmationFragmentDirections.
                actionRequestMoneySuccessConfirmationFragmentToMoneyInFragment()
            }

        Navigation.findNavController(_binding.root).navigate(navAction)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(RequestMoneySuccessConfirmationViewModel::class.java)
        // Binding to the view lifecycle stops observed layout values from updating after the view
        // is destroyed, and executePendingBindings applies the view model to the layout
        // immediately rather than on the next frame.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        _binding.bluebirdActionBar.title = getActivity()?.getString(R.string.success_confirmation_nav_title)
        // If the fragment is detached, getActivity() is null and the text is set to null, which
        // leaves the view empty.
        _binding.transactionIdTextView.text = getActivity()?.getString(R.string.transaction_id_label, args.transactionId)
        // Format arguments go in the order amount then contactName, so "25.00" and "Sam" fill the
        // resource's first and second placeholders.
        _binding.descriptionTextView.text = getActivity()?.getString(R.string.request_money_successful_description, args.amount, args.contactName)

        _binding.doneButton.setOnClickListener {
            popBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled, so it takes every back press while it is registered and active.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        }
        // Registering with this fragment as owner means the callback runs only while the fragment
        // is at least started and is removed when the fragment is destroyed.
        getActivity()?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent on every view creation, including when the fragment returns from the back stack.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.REQUEST_MONEY_SUCCESS_VIEW)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding =  RequestMoneySuccessConfirmationFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
