/*
 * Shows the confirmation screen after money is sent. It fills the action bar title, transaction ID
 * and description from the navigation arguments. The Done button and the system back press both go
 * through popBack, which picks a forward destination from the screen below this one. The binding
 * is inflated in onCreateView, where the screen-view analytics event is also sent, and
 * onActivityCreated then fills it in, so any use of the binding depends on onCreateView having run
 * first.
 */
package com.solbetor.platform.ui.money.moneyout.successconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.SendMoneySuccessConfirmationFragmentBinding
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class SendMoneySuccessConfirmationFragment :
    Hilt_SendMoneySuccessConfirmationFragment() {

    /**
     * Read from the fragment arguments on first access; any missing string arrives as an empty
     * string and a missing account as null.
     */
    private val args: SendMoneySuccessConfirmationFragmentArgs by navArgs()
    private val activityViewModel by activityViewModels<ItemViewModel>()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, and popBack reads it too.
     */
    private lateinit var _binding: SendMoneySuccessConfirmationFragmentBinding
    lateinit var viewModel: SendMoneySuccessConfirmationViewModel

    companion object {
        fun newInstance() = SendMoneySuccessConfirmationFragment()
    }

    // Returns to the account web view when opened from the dashboard, otherwise to money out.
    private fun popBack() {
        val controller = Navigation.findNavController(_binding.root)
        // Null when nothing sits below this screen on the back stack; the outer else then falls
        // back to money out.
        val destination = controller.previousBackStackEntry?.destination
        val navDirections = if (destination != null) {
            // The cast assumes the screen below is a fragment destination; any other destination
            // type throws ClassCastException here.
            val name = (destination as FragmentNavigator.Destination).className

            // This is a substring match on the class name, so any class named like
            // "…DashboardFragment" leads to the web view with GOTO_ACCOUNT and the passed account,
            // which may be null.
            if (name.contains("DashboardFragment")){
                SendMoneySuccessConfirmationFragmentDirections.actionSendMoneySuccessConfirmationFragmentToWebViewFragment(WebViewEventType.GOTO_ACCOUNT, args.account)
            } else {
                SendMoneySuccessConfirmationFragmentDirections.actionSendMoneySuccessConfirmationFragmentToMoneyOutFragment()
            }
        } else {
            SendMoneySuccessConfirmationFragmentDirections.actionSendMoneySuccessConfirmationFragmentToMoneyOutFragment()
        }

        Navigation.findNavController(_binding.root).navigate(navDirections)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment rather than the activity, so each fragment instance gets its own
        // view model.
        viewModel = ViewModelProvider(this).get(SendMoneySuccessConfirmationViewModel::class.java)

        // Needed so LiveData-backed expressions in the layout update with this fragment's view
        // lifecycle.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        // Applies the bindings at once, so the layout shows the view model's state before the
        // texts below are set.
        _binding.executePendingBindings()

        _binding.bluebirdActionBar.title = activity?.getString(R.string.success_confirmation_nav_title)

        // If the fragment is detached, activity is null and the text is set to null.
        _binding.transactionIdTextView.text = activity?.getString(R.string.transaction_id_label, args.transactionId)

        // The format arguments are the amount first and then the contact name, and they must match
        // the order of the placeholders in the string resource.
        _binding.descriptionTextView.text = activity?.getString(R.string.bill_pay_successful_description, args.amount, args.contactName)

        _binding.doneButton.setOnClickListener { popBack() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed; while it is enabled it stops the default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Runs on every view creation, so coming back to this screen sends the event again.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SEND_MONEY_SUCCESS_VIEW)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = SendMoneySuccessConfirmationFragmentBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
