/*
 * Shows a help page for sending or requesting money and, on continue, records that the page was
 * seen and opens the matching contact list. onCreateView inflates the binding, creates the
 * MoneyHelpViewModel and wires the continue and toolbar buttons. onActivityCreated runs afterwards
 * and takes the help type from the previous back stack destination or the navigation arguments,
 * then passes it to the view model. The source field links the two steps: onActivityCreated sets
 * it, and the continue click reads it later.
 */
package com.solbetor.platform.ui.money.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.MoneyHelpFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.widgets.ActionBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MoneyHelpFragment : Hilt_MoneyHelpFragment() {

    private lateinit var binding: MoneyHelpFragmentBinding
    private lateinit var viewModel: MoneyHelpViewModel
    /**
     * Holds the previous destination's class name or the type argument, and its substrings decide
     * both the page content and where continue leads.
     */
    private lateinit var source: String
    private val activityViewModel: ItemViewModel by activityViewModels()

    private val args: MoneyHelpFragmentArgs by navArgs()

    companion object {
        fun newInstance() = MoneyHelpFragment()
    }

    private fun navigateToSendMoney() {
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_MoneyHelpFragment_to_sendMoneyListContactsFragment)
    }

    private fun navigateToRequestMoney() {
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_MoneyHelpFragment_to_requestMoneyListContactsFragment)
    }

    private fun dismissHelp() {
        val navController = Navigation.findNavController(binding.root)
        navController.popBackStack()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val navController = Navigation.findNavController(binding.root)
        val navBackStackEntry = navController.previousBackStackEntry
        val navDestination = navBackStackEntry?.destination
        // className is a fully qualified name, so the checks here and in the view model use
        // contains rather than equality, and a package-prefixed MoneyOutFragment name still
        // matches.
        source = (navDestination as FragmentNavigator.Destination).className

        // When opened from a web view or account details, the help type comes from the arguments
        if (source.contains("WebViewFragment")) {
            source = args.type
        } else if (source.contains("AccountsDetailFragment")) {
            source = args.type
        }

        // Called only after source is final, so the header, icon, title and description match the
        // chosen type.
        viewModel.initData(source)
        // When the argument is absent it defaults to true in MoneyHelpFragmentArgs, so the button
        // shows.
        binding.helpContinueButton.visibility =
            if (args.isOkayButtonVisible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MoneyHelpFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(MoneyHelpViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        activityViewModel.hideBottomNavigation()

        binding.helpContinueButton.setOnClickListener {
            // Only MoneyOutFragment takes the send path here; any other source, AddAmountFragment
            // included, marks request help as shown and opens the request contact list.
            if (source.contains("MoneyOutFragment")) {
                viewModel.setSendMoneyHelpWasShown()
                navigateToSendMoney()
            } else {
                viewModel.setRequestMoneyHelpWasShown()
                navigateToRequestMoney()
            }
            // Runs after whichever navigation call was made, in both branches.
            viewModel.clearInstallId()
        }

        val toolbar: ActionBar = binding.actionBarHelp
        val btnHomeAction = toolbar.findViewById<ImageView>(R.id.bluebird_right_bar_action_item)
        // The toolbar's right action pops this page off the back stack without recording it as
        // shown.
        btnHomeAction.setOnClickListener { dismissHelp() }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
