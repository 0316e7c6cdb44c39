/*
 * Shows the ATM finder screen, with a disclaimer rendered from HTML with clickable links and two
 * buttons that each open a confirmation dialog before sending the user to a link from
 * AtmFinderViewModel in the browser. The back button, the system back press and the help icon all
 * go through the navigation controller of the binding root. The single dialog field links
 * showHelpDialog, dismiss and onDestroyView, and any alertDialogViewEvent from the activity-scoped
 * ItemViewModel closes whatever dialog it holds. onCreateView must set the binding and view model
 * before observeViewModel reads them.
 */
package com.solbetor.platform.ui.money.moneyout.atmfinder

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AtmFinderFragmentBinding
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsFragment
import com.solbetor.platform.ui.navigation.NavEvent
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.extension.openBrowserWithUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AtmFinderFragment : Hilt_AtmFinderFragment(),
                          View.OnClickListener,
                          AddCashLocationsFragment.DialogCommunicator {

    companion object {
        fun newInstance(): AtmFinderFragment {
            return AtmFinderFragment()
        }
    }

    /**
     * Assigned in onCreateView, so any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AtmFinderFragmentBinding
    private val binding get() = _binding
    /**
     * Holds only the most recently created dialog, so dismiss and onDestroyView can reach only
     * that one.
     */
    var dialog: Dialog? = null
    lateinit var viewModel: AtmFinderViewModel
    private val activityViewModel: ItemViewModel by activityViewModels()

    override fun onCreateView(inflater : LayoutInflater,
                              container : ViewGroup?,
                              savedInstanceState : Bundle?) : View {
        _binding = AtmFinderFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, unlike activityViewModel, which is shared with the host
        // activity.
        viewModel = ViewModelProvider(this).get(AtmFinderViewModel::class.java)
        val backButton = binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
        backButton.setOnClickListener { popBack() }
        val helpButton = binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item)
        helpButton.setOnClickListener { navigateToAtmFinderHelp() }
        // Lets LiveData-backed layout expressions follow the view's lifecycle, and
        // executePendingBindings applies them before the root is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    private fun navigateToAtmFinderHelp() {
        val action = AtmFinderFragmentDirections.actionAtmFinderFragmentToHelpFragment(HelpPageId.MONEY_OUT_ATM_FINDER)
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onDestroyView() {
        // Closes an open dialog before the view goes away so it does not outlive the screen that
        // showed it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState : Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and viewModel are already initialized here.
        observeViewModel()
    }

    private fun observeViewModel() {
        binding.primaryAtmButton.setOnClickListener(this)
        binding.otherAtmsButton.setOnClickListener(this)
        // The non-null assertion throws if disclaimerText has no value yet, and legacy mode turns
        // the HTML markup into spans.
        binding.atmFinderDisclaimer.text = HtmlCompat.fromHtml(viewModel.disclaimerText.value!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        CommonUtil.stripUnderlines(binding.atmFinderDisclaimer)
        // Without this movement method the link spans would be drawn but would not respond to
        // taps.
        binding.atmFinderDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        val alertDialogViewEvent = activityViewModel.alertDialogViewEvent
        // Every emission closes the current dialog, whatever NavEvent it carries.
        alertDialogViewEvent.observe(viewLifecycleOwner) { navEvent : NavEvent ->
            dismiss()
        }
    }

    override fun onClick(view : View) {
        // Only the two buttons registered in observeViewModel reach here, and other ids do
        // nothing.
        when (view.id) {
            R.id.primary_atm_button -> {
                showHelpDialog(viewModel.primaryAtmLink.value!!)
            }
            R.id.other_atms_button -> {
                showHelpDialog(viewModel.otherAtmLink.value!!)
            }
        }
    }

    private fun showHelpDialog(link : String) {
        // The link is captured by the primary button lambda, so the browser opens only after the
        // user confirms and the dialog is dismissed.
        dialog = AppAlertDialog.Builder(requireContext())
                .setIcon(ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_speedbump_alert)!!)
                .setTitle(requireContext().getString(R.string.cash_speedbump_dialog_header))
                .setMessage(SpannableString(HtmlCompat.fromHtml(requireContext().getString(R.string.add_cash_locations_speedbump_message_copy), HtmlCompat.FROM_HTML_MODE_LEGACY)))
                .setSpannable(false)
                .setCancelable(true)
                .setPrimaryButton(requireContext().getString(R.string.help_direct_deposit_dialog_primary_button_text)) { dialog2, which ->
                    dialog2.dismiss()
                    // requireContext throws if the fragment has been detached by the time the
                    // button is tapped.
                    requireContext().openBrowserWithUrl(link)
                }
                .setSecondaryButton(requireContext().getString(R.string.add_cash_locations_back_button_title)) { dialog2, which ->
                    dialog2.dismiss()
                }
                .setTernaryText(requireContext().getString(R.string.add_cash_locations_speedbump_information))
                .create()
        dialog?.show()
    }

    /**
     * Callback from AddCashLocationsFragment.DialogCommunicator, and a no-op when no dialog has
     * been shown.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Registers a back-press callback that pops the navigation back stack.
     */
    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this ties the callback to the fragment's lifecycle, and the enabled flag true
        // makes it consume every back press while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }
}
