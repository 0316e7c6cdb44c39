/*
 * Shows the list of cash deposit locations and links to a help page. onCreateView inflates the
 * binding, creates a view model scoped to this fragment, binds it, and wires the action bar so the
 * left button pops back and the right icon opens help. onActivityCreated then asks the view model
 * to load locations and starts observing. Each non-null emission builds a fresh adapter. An
 * activity-scoped ItemViewModel carries alert dialog events, and the fragment forwards them to the
 * adapter's dismiss.
 */
package com.solbetor.platform.ui.money.moneyin.cashlocations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.platform.R
import com.solbetor.platform.adapters.CashLocationListAdapter
import com.solbetor.platform.databinding.AddCashLocationsFragmentBinding
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AddCashLocationsFragment : Hilt_AddCashLocationsFragment() {

    companion object {
        fun newInstance() = AddCashLocationsFragment()
    }

    private lateinit var viewModel: AddCashLocationsViewModel
    private lateinit var binding: AddCashLocationsFragmentBinding
    /**
     * Assigned only when cashLocations emits a non-null list, and replaced on every such emission.
     */
    private lateinit var adapter: CashLocationListAdapter

    /**
     * Scoped to the hosting activity, so other fragments in that activity share the same instance.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    interface DialogCommunicator {
        fun dismiss()
    }

    private fun navigateToCashHelp() {
        // The help page id is passed as the navigation argument so the help screen knows which
        // topic to show.
        val action = AddCashLocationsFragmentDirections
            .actionAddCashLocationsFragmentToHelpFragment(HelpPageId.MONEY_IN_ADD_FUNDS_LOCATIONS)
        // The NavController is looked up from the binding's root view, so this only works while
        // the view exists.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun observerViewModel() {

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself stays alive.
        viewModel.cashLocations.observe(viewLifecycleOwner, {
            // setup recycler view
            it?.let {
                adapter = CashLocationListAdapter(it)
                val linearLayoutManager = LinearLayoutManager(context)
                binding.fundLocationsRecyclerview.layoutManager = linearLayoutManager
                binding.fundLocationsRecyclerview.setHasFixedSize(true)
                binding.fundLocationsRecyclerview.adapter = adapter
            }
        })

        activityViewModel.alertDialogViewEvent.observe(viewLifecycleOwner, {
            // Dismiss is sent to whichever adapter was most recently attached to the list.
            adapter.dismiss()
        })
    }


    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    // Override Functions

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AddCashLocationsFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) gives a view model that lives as long as this fragment, separate
        // from the activity-scoped one.
        viewModel = ViewModelProvider(this).get(AddCashLocationsViewModel::class.java)

        with(binding) {
            // Setting the lifecycle owner lets binding expressions observe LiveData on the view
            // model.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
        }
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener {
                popBack()
            }
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener {
            navigateToCashHelp()
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The load is requested before observers attach. LiveData hands the latest value to a new
        // observer, so a result that arrives early is still delivered.
        viewModel.getAddCashLocations()
        observerViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
