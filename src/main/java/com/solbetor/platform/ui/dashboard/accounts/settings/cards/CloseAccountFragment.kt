/*
 * Guides the user through closing their account in two stages, both driven by the fragment-scoped
 * CloseAccountViewModel. First, a checklist shows sub-accounts, goal balances, pending
 * transactions and funds; each row navigates elsewhere until the view model reports that item is
 * clear, and then the row shows a check and stops responding. When the view model hides the
 * checklist, a reason dropdown, notes field and close button appear instead. Choosing a real
 * reason enables the button, which opens a confirmation dialog whose confirm button sends the
 * close request. Success logs out and restarts the main activity. onCreateView must run first to
 * create the binding and view model that onActivityCreated then wires up and starts loading.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CloseAccountFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.request.CloseAccountRequest
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.restartMainActivity
import com.solbetor.platform.widgets.SpinnerWidget
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CloseAccountFragment : Hilt_CloseAccountFragment() {
    /**
     * Shared with the hosting activity and used only to change its bottom navigation: toggling it
     * on logout and switching it to money out.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()
    /**
     * Created in onCreateView; everything from onActivityCreated onward assumes it is already set.
     */
    private lateinit var viewModelCloseAccount: CloseAccountViewModel
    /**
     * Spinner labels with an empty placeholder at index 0, so any index above 0 maps to
     * listOfCloseReasons at that index minus one.
     */
    private lateinit var mCloseReasonList: List<String>
    /**
     * Label of the current selection, compared in getDropDownView to shade the matching row gray.
     */
    private var mCloseReason: String = ""
    /**
     * Only assigned once the dialog is first opened, which is why onPause checks isInitialized
     * before using it.
     */
    lateinit var closeConfirmationViewDialog: AlertDialog
    /**
     * Reason code sent in the close request; set by the spinner listener, and empty when the
     * placeholder is selected.
     */
    private lateinit var closeReasonCode: String
    private lateinit var _binding: CloseAccountFragmentBinding
    private val binding get() = _binding

    /**
     * Ends the session in the view model, updates the activity's bottom navigation, then restarts
     * the main activity.
     */
    private fun logout() {
        viewModelCloseAccount.logOutSession()
        activityViewModel.toggleBottomNavigationView()
        showLoginView()
    }

    private fun observerViewModel() {
        // A false value marks the sub-account item done: the arrow becomes a check and the row
        // loses its click handler, so it no longer pops back to the dashboard. The goals,
        // transactions and funds observers below follow the same pattern.
        viewModelCloseAccount.hasSubAccounts.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.subAccountSectionArrow.setImageResource(R.drawable.ic_check)
                requireView().findViewById<LinearLayout>(R.id.llSubAccountSection)
                    .setOnClickListener(null)
            }
        })

        viewModelCloseAccount.hasGoalBalance.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.goalsSectionArrow.setImageResource(R.drawable.ic_check)
                requireView().findViewById<LinearLayout>(R.id.llGoalsSection).setOnClickListener(null)
            }
        })

        viewModelCloseAccount.hasPendingTransactions.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.transactionSectionArrow.setImageResource(R.drawable.ic_check)
                requireView().findViewById<LinearLayout>(R.id.llTransactionSection).setOnClickListener(null)
            }
        })

        viewModelCloseAccount.hasFunds.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.withdrawFundSectionArrow.setImageResource(R.drawable.ic_check)
                requireView().findViewById<LinearLayout>(R.id.llWithdrawFundSection)
                    .setOnClickListener(null)
            }
        })
        // A false value swaps the checklist for the confirmation form, with a new subtitle, the
        // reason and notes area, and the close button. A true value restores the checklist and
        // hides the button.
        viewModelCloseAccount.showCloseAccountChecklist.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.closeAccountChecklist.visibility = View.GONE
                binding.closeAccountSubtitle.text = StringResourceAccessor(R.string.close_account_confirmation_description).get(requireContext())
                binding.closeAccountConfirmation.visibility = View.VISIBLE
                binding.closeAccountButton.visibility = View.VISIBLE


            } else {
                binding.closeAccountChecklist.visibility = View.VISIBLE
                binding.closeAccountConfirmation.visibility = View.GONE
                binding.closeAccountSubtitle.text =
                    StringResourceAccessor(R.string.close_account_sub_description).get(
                        requireContext()
                    )
                binding.closeAccountButton.visibility = View.GONE

            }
        })

        // Rebuilds the spinner each time reason codes arrive; the !! throws if a null value is
        // ever emitted.
        viewModelCloseAccount.closeAccountReasonCodes.observe(viewLifecycleOwner, Observer {
            setUpSpinner(it!!)

        })

        // The button only opens the confirmation dialog; the request itself is sent from the
        // dialog's confirm button.
        binding.closeAccountButton.setOnClickListener { showCloseAccountConfirmationDialog() }

        // Any emitted value logs out; the value itself is not inspected.
        viewModelCloseAccount.isCloseAccountSuccess.observe(viewLifecycleOwner, Observer {
            logout()
        })

        // Every error shows the same generic snackbar text, whatever the error type.
        viewModelCloseAccount.showError.observe(viewLifecycleOwner, Observer {
            showError(it!!)
        })

    }

    private fun popBack() {
        Navigation.findNavController(binding.root)
            .popBackStack()
    }

    /**
     * Builds labels with an empty entry first. For example, options [A, B] give ["", "A", "B"],
     * and picking index 2 later sends B's value.
     */
    private fun setUpSpinner(listOfCloseReasons: List<Options>) {
        val closeReasons = ArrayList<String>()
        closeReasons.add("")
        listOfCloseReasons.forEach {
            closeReasons.add(it.label)
        }

        requireView().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget).data = closeReasons
        // Reads the list back from the widget so the adapter and the selection listener index the
        // same list.
        mCloseReasonList =
            requireActivity().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget).data

        val adapter = object :
            ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, mCloseReasonList) {
            // Inflates item_dropdown when there is no recycled view, sets the label, and shades
            // the row that matches mCloseReason.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                var view = convertView
                if (view == null) view =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_dropdown, parent, false)
                val textView = view as TextView?
                textView!!.text = getItem(position)
                textView.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (mCloseReason == getItem(position)) R.color.bg_gray else R.color.transparent
                    )
                )
                // The empty placeholder row is collapsed in the dropdown
                val params = textView.layoutParams
                // The placeholder row stays in the adapter, only 1 pixel tall, so positions still
                // line up with mCloseReasonList.
                params.height = if (position == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = params
                return view!!
            }
        }
        adapter.setDropDownViewResource(R.layout.item_dropdown)
        binding.spinnerCloseReasonWidget.findViewById<Spinner>(R.id.spinner).adapter = adapter
        requireView().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget).data = closeReasons


        requireView().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget)
            .findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Picking a real reason stores its code, enables the close button and aligns the
                // label text to the top. Picking the placeholder clears the code, disables the
                // button and centers the text vertically.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mCloseReason = mCloseReasonList[position]
                    if (position > 0) {
                        // Subtracts one for the placeholder, so position 1 maps to
                        // listOfCloseReasons[0].
                        closeReasonCode = listOfCloseReasons[position -1].value.toString()
                        binding.closeAccountButton.isEnabled = true
                        requireView().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget)
                            .findViewById<TextView>(R.id.textView).gravity = Gravity.TOP
                    } else {
                        binding.closeAccountButton.isEnabled = false
                        closeReasonCode = ""
                        requireView().findViewById<SpinnerWidget>(R.id.spinner_close_reason_widget)
                            .findViewById<TextView>(R.id.textView).gravity = Gravity.CENTER_VERTICAL
                    }
                }

                // Keeps the button disabled when the spinner reports no selection.
                override fun onNothingSelected(p0: AdapterView<*>?) {
                    binding.closeAccountButton.isEnabled = false
                }

            }

    }

    /**
     * The request is built when the dialog opens, so notes typed afterwards are not sent.
     * closeReasonCode must already be set by the spinner listener, or reading the lateinit throws.
     */
    private fun showCloseAccountConfirmationDialog() {
        val additionalNotes  = binding.closeAccountAdditionalNotes.text.toString()
        val requestBodyCloseAccount = CloseAccountRequest(closeReasonCode, additionalNotes)
        // Reuses the force_upgrade_view layout, replacing its title, description, button labels
        // and logo for this confirmation.
        val forceUpgradeAlertView: View = LayoutInflater.from(context)
            .inflate(R.layout.force_upgrade_view, null)

        forceUpgradeAlertView
            .findViewById<TextView>(R.id.force_upgrade_description).visibility = View.GONE
        forceUpgradeAlertView
            .findViewById<TextView>(R.id.force_upgrade_title).text = StringResourceAccessor(R.string.close_account_confirmation_dialog_title).get(requireContext())
        forceUpgradeAlertView
            .findViewById<TextView>(R.id.force_upgrade_description).text = StringResourceAccessor(R.string.close_account_confirmation_dialog_subtitle).get(requireContext())
        forceUpgradeAlertView
            .findViewById<Button>(R.id.force_upgrade_button).text = StringResourceAccessor(
            R.string.close_account_confirmation_dialog_yes_button_text
        ).get(requireContext())
        forceUpgradeAlertView
            .findViewById<Button>(R.id.force_upgrade_cancel_button).text = StringResourceAccessor(
            R.string.close_account_confirmation_dialog_no_button_text
        ).get(requireContext())

        forceUpgradeAlertView.findViewById<ImageView>(R.id.force_upgrade_logo)
            .setImageResource(R.drawable.ic_alert_icon)
        forceUpgradeAlertView.findViewById<TextView>(R.id.force_upgrade_description).visibility =
            View.VISIBLE
        // Kept in the field so onPause can dismiss it.
        closeConfirmationViewDialog = AlertDialog.Builder(context)
            .setView(forceUpgradeAlertView)
            .create()
        closeConfirmationViewDialog.show()
        // Confirm sends the request and dismisses the dialog; the result comes back through the
        // isCloseAccountSuccess or showError observers.
        forceUpgradeAlertView.findViewById<Button>(R.id.force_upgrade_button)
            .setOnClickListener {
                viewModelCloseAccount.closeAccount(requestBodyCloseAccount)
                closeConfirmationViewDialog.dismiss()

            }

        // Cancel and the close icon only dismiss, sending nothing.
        forceUpgradeAlertView.findViewById<Button>(R.id.force_upgrade_cancel_button)
            .setOnClickListener {
                closeConfirmationViewDialog.dismiss()
            }

        forceUpgradeAlertView.findViewById<ImageView>(R.id.force_upgrade_close_icon).setOnClickListener {
            closeConfirmationViewDialog.dismiss()
        }
    }

    private fun showLoginView() {

        // Does nothing if the fragment is no longer attached to an activity.
        activity?.let { appCompatActivity -> appCompatActivity.restartMainActivity() }
    }

    /**
     * Row click handlers are set here, before observing, so that a false value from the view model
     * can then remove them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sub-account and goals rows pop back to dashboardFragment without removing it, while the
        // transactions row pops back to accountDetailFragment.
        requireView().findViewById<LinearLayout>(R.id.llSubAccountSection).setOnClickListener {
            Navigation.findNavController(binding.root)
                .popBackStack(R.id.dashboardFragment, false)

        }
        requireView().findViewById<LinearLayout>(R.id.llGoalsSection).setOnClickListener {
            Navigation.findNavController(binding.root)
                .popBackStack(R.id.dashboardFragment, false)
        }

        requireView().findViewById<LinearLayout>(R.id.llTransactionSection).setOnClickListener {
            Navigation.findNavController(binding.root)
                .popBackStack(R.id.accountDetailFragment, false)
        }

        // The withdraw row stays on the back stack and instead switches the activity's bottom
        // navigation to money out.
        requireView().findViewById<LinearLayout>(R.id.llWithdrawFundSection).setOnClickListener {
            activityViewModel.switchMoneyOutBottomNavigationView()
        }

        observerViewModel()
        // Fetches start only after the observers are registered, so their results update the view.
        viewModelCloseAccount.getCloseAccountReasonCodes()
        viewModelCloseAccount.getAccount()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = CloseAccountFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model is separate from the activity-wide
        // ItemViewModel.
        viewModelCloseAccount = ViewModelProvider(this).get(
            CloseAccountViewModel::class.java
        )
        binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                popBack()
            }

        // Lets layout expressions observe the view model's LiveData, and executePendingBindings
        // applies the bindings before the root view is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelCloseAccount
        binding.executePendingBindings()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The dialog exists only after the close button has been tapped once. Dismissing it here
        // keeps it from staying open while the fragment is paused.
        if (this::closeConfirmationViewDialog.isInitialized) {
            if (closeConfirmationViewDialog.isShowing) {
                closeConfirmationViewDialog.dismiss()
            }
        }
    }

    /**
     * The errorType argument is not read; the title and message always come from fixed string
     * resources.
     */
    fun showError(errorType: ERROR_TYPE) {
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
