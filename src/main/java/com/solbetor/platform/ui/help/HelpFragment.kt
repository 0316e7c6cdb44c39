/*
 * Shows a help page chosen by the navigation argument helpPageId and routes the user onward from
 * it. onCreateView inflates the binding; onActivityCreated then creates the view model, asks it
 * for the page text and registers observers. The aboutTextResponse observer builds the title,
 * description, icon, continue button and expandable section list. navigateNext ids are mapped by
 * navigateTo to a view model launch call, and the LiveData events that follow move to a
 * destination. The binding is valid only between onCreateView and onDestroyView, and expandedSize
 * is shared with the list adapter.
 */
package com.solbetor.platform.ui.help

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.solbetor.platform.R
import com.solbetor.platform.adapters.ExpandableListAdapter
import com.solbetor.platform.databinding.HelpFragmentBinding
import com.solbetor.platform.models.HelpPageEntity
import com.solbetor.platform.models.network.Merchants
import com.solbetor.platform.models.network.response.HelpPage
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class HelpFragment : Hilt_HelpFragment() {
    companion object {
        /**
         * Builds the fragment with no arguments bundle, yet onActivityCreated and setUpHelpView
         * both read args.helpPageId.
         */
        fun newInstance() = HelpFragment()
    }

    private lateinit var viewModel: HelpViewModel
    private val args: HelpFragmentArgs by navArgs()

    private var _binding: HelpFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Holds one entry per help section, reset to zeros by setCellSize and handed to the adapter.
     */
    private var expandedSize = arrayListOf<Int?>()
    private lateinit var adapter: ExpandableListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning from the back stack sends the screen event
        // again.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.INGO_HELP)
        _binding = HelpFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this).get(HelpViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Applies the bound view model right away, before the page request and the observers
        // below.
        binding.executePendingBindings()
        // The result is delivered later through aboutTextResponse, which calls setUpHelpView.
        viewModel.getAboutText(args.helpPageId)

        // setUpHelpView sets these same two listeners again, replacing these once the page loads.
        binding.helpContinueButton.setOnClickListener { viewModel.setHelpShown() }

        binding.actionBarHelp.findViewById<ImageView>(R.id.bluebird_right_bar_action_item)
            .setOnClickListener {
                dismissHelp()
            }
        observeViewModel()
    }

    /**
     * Opens the same destination as the multi-merchant branch in the cashRetailerList observer.
     */
    private fun diplayAddWithBarcode() {
        val action = HelpFragmentDirections.actionHelpFragmentToAddCashLocationsWithBarcodeFragment()
        findNavController(binding.root).navigate(action)
    }

    private fun dismissHelp() {
        findNavController(binding.root).popBackStack()
    }

    private fun displayAtmFinder() {
        findNavController(binding.root).navigate(R.id.action_helpFragment_to_atmFinderFragment)
    }

    private fun displayCashLocation() {
        val action = HelpFragmentDirections.actionHelpFragmentToAddCashLocationsFragment()
        findNavController(binding.root).navigate(action)
    }

    private fun displayOverDraftProtection() {
        findNavController(binding.root).navigate(R.id.action_helpFragment_to_overDraftProtectionFragment)
    }
    private fun displayOverDraftProtectionStatus() {
        findNavController(binding.root).navigate(R.id.action_helpFragment_to_overDraftProtectionStatusFragment)
    }

    @SuppressLint("ResourceType")
    private fun launchIngoAuthorization() {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.INGO_AUTHORIZATION)
        val directions = HelpFragmentDirections.actionHelpFragmentToLaunchIngoFragment()
        findNavController(binding.root).navigate(directions)
    }

    @SuppressLint("ResourceType")
    private fun launchIngoPermissions() {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.INGO_PERMISSIONS)
        val directions = HelpFragmentDirections.actionHelpFragmentToIngoPermissionsFragment()
        findNavController(binding.root).navigate(directions)
    }

    private fun observeViewModel() {
        // The !! makes a null HelpPageEntity emission throw instead of being skipped.
        viewModel.aboutTextResponse.observe(viewLifecycleOwner, { helpPageEntity: HelpPageEntity? -> setUpHelpView(helpPageEntity!!) })
        viewModel.navigateNext.observe(viewLifecycleOwner, { helperId: HelpPageId -> navigateTo(helperId) })
        viewModel.showIngoAuthorization.observe(viewLifecycleOwner, { isFirstTimeAccess: Boolean ->
            if (isFirstTimeAccess) launchIngoAuthorization() else launchIngoPermissions()
        })
        viewModel.showCardLocationPermission.observe(viewLifecycleOwner, { displayCashLocation() })
        viewModel.showAtmFinderPermission.observe(viewLifecycleOwner, { displayAtmFinder() })
        viewModel.showOverDraftProtection.observe(viewLifecycleOwner, { displayOverDraftProtection() })
        viewModel.showOverDraftProtectionStatus.observe(viewLifecycleOwner, { displayOverDraftProtectionStatus() })
        // Does not navigate here; it requests the merchant list, and navigation happens when
        // cashRetailerList emits.
        viewModel.showAddWithBarcode.observe(viewLifecycleOwner, { viewModel.getCashWithBarcodeMerchants() })

        // More than one merchant opens the merchant list; exactly one named "Target" opens its
        // barcode screen directly; zero merchants or one with any other name fall through to the
        // merchant list.
        viewModel.cashRetailerList.observe(viewLifecycleOwner, { merchants: Merchants? ->
            if (merchants != null) {
                if (merchants.merchantList.size > 1) {
                    val action =
                        HelpFragmentDirections.actionHelpFragmentToAddCashLocationsWithBarcodeFragment()
                    findNavController(binding.root).navigate(action)
                } else if (merchants.merchantList.size == 1 && merchants.merchantList[0].merchantName == "Target"){
                    val barcodeLauncher = HelpFragmentDirections.actionHelpFragmentToRetailerBarcodeFragment(
                        merchants.merchantList[0]
                    )
                    findNavController(binding.root).navigate(barcodeLauncher)
                }
                else {
                    diplayAddWithBarcode()
                }
            }
        })
        // A null report shows the generic message; a report is shown only through its first
        // message, and only when isAlphanumeric returns false for it; otherwise nothing appears.
        viewModel.showError.observe(viewLifecycleOwner, { report: Report? ->
            if (report != null) {
                if (report.messages != null && report.messages.isNotEmpty() && !report.messages[0].message.isAlphanumeric()) {
                    SnackbarUtil.showSnackbar(activity, binding.getRoot(), report.messages[0].message)
                }
            } else {
                // The !! throws if the fragment has no context when the error arrives.
                SnackbarUtil.showSnackbar(activity,binding.getRoot(),context?.getString(R.string.awkward_error_message)!!)
            }
        })
    }

    private fun setCellSize(helpPage: HelpPage) {
        // A fresh list each call gives the new adapter a clean state: a page with 3 sections
        // yields [0, 0, 0].
        expandedSize = ArrayList()
        for (i in helpPage.sections.indices) expandedSize.add(0)
    }

    private fun setUpHelpView(helpPageEntity: HelpPageEntity) {
        val brandText = getString(R.string.app_name)
        // header, title and description are string resource ids; the description is formatted with
        // app_name as its argument.
        binding.actionBarHelp.title = getString(helpPageEntity.header)

        binding.helpTitle.text = getString(helpPageEntity.title)
        // Bolding applies only to these three pages and only when app_name equals "spendwell";
        // every other case gets plain formatted text.
        if ((args.helpPageId == HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS || args.helpPageId == HelpPageId.MONEY_IN_BARCODE_RELOAD || args.helpPageId == HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION) && brandText == "spendwell") {
            // Show the brand name in bold inside the description
            val placeholderText = getString(helpPageEntity.description, brandText)
            val spannableString = SpannableString(placeholderText)
            // Marks the first occurrence; with a 9-character brand found at index 12, the bold
            // span covers 12 up to 21, end exclusive.
            val startIndex = spannableString.indexOf(brandText)
            val endIndex = startIndex + brandText.length
            spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.helpDescription.text = spannableString
        } else {
            binding.helpDescription.text = getString(helpPageEntity.description, brandText)
        }
        binding.helpIcon.setImageResource(helpPageEntity.imageResource)

        // This is the default; the checks below override it for the barcode reload, ATM finder and
        // mobile check deposit pages with their own first-access flags.
        binding.helpContinueButton.visibility = if (viewModel.isFirstTimeAccess()) View.VISIBLE else View.GONE
        if (args.helpPageId == HelpPageId.MONEY_IN_BARCODE_RELOAD) {
            if (viewModel.getBarcodeReloadValue()) binding.helpContinueButton.visibility = View.VISIBLE else binding.helpContinueButton.visibility = View.GONE
        }
        if (args.helpPageId == HelpPageId.MONEY_OUT_ATM_FINDER) {
            if (viewModel.isAtmFinderFirstAccess()) binding.helpContinueButton.visibility = View.VISIBLE else binding.helpContinueButton.visibility = View.GONE
        }
        if (args.helpPageId == HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT) {
            if (viewModel.isIngoFirstAccess()) binding.helpContinueButton.visibility = View.VISIBLE else binding.helpContinueButton.visibility = View.GONE
        }

        // Replaces the listeners set in onActivityCreated with the same actions.
        binding.helpContinueButton.setOnClickListener { viewModel.setHelpShown() }
        binding.actionBarHelp.findViewById<ImageView>(R.id.bluebird_right_bar_action_item)
            .setOnClickListener { dismissHelp() }
        // Must run before the adapter is built so the adapter gets a list sized to this page's
        // sections.
        setCellSize(helpPageEntity.helpPage)

        adapter = ExpandableListAdapter(helpPageEntity.helpPage, expandedSize)
        val linearLayoutManager = LinearLayoutManager(context)
        val dividerItemDecoration: ItemDecoration = DividerItemDecoration(
            context,
            linearLayoutManager.orientation
        )
        binding.helpRecyclerView.addItemDecoration(dividerItemDecoration)
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself.
        binding.helpRecyclerView.setHasFixedSize(true)
        binding.helpRecyclerView.layoutManager = linearLayoutManager
        binding.helpRecyclerView.adapter = adapter
        // The adapter was just attached, so this asks the list to redraw from the new data.
        adapter.notifyDataSetChanged()
    }

    /**
     * Each case asks the view model to start a flow whose LiveData event the observers then turn
     * into navigation; ids outside these five do nothing.
     */
    fun navigateTo(helperId: HelpPageId) {
        when (helperId) {
            HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT -> viewModel.launchIngoAuthorizationOrPermission()
            HelpPageId.MONEY_IN_BARCODE_RELOAD -> viewModel.launchAddWithBarcode()
            HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS -> viewModel.launchCashLocationPermission()
            HelpPageId.MONEY_OUT_ATM_FINDER -> viewModel.launchAtmFinderPermission()
            HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION -> viewModel.launchOverDraftProtectionPermission()
            else -> {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter first lets the RecyclerView release it before the binding
        // reference is cleared.
        _binding?.helpRecyclerView?.adapter = null
        _binding = null
    }
}
