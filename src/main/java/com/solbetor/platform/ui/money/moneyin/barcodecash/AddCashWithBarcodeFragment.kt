/*
 * Shows a list of cash retailers for barcode reload and sends the user on from there. onCreateView
 * inflates the binding, gets the view model and wires the action bar's back and help buttons.
 * onActivityCreated then asks the view model to load locations and subscribes to its retailer
 * list. Each non-null list rebuilds the recycler's adapter, whose click callback navigates to the
 * retailer barcode screen with the chosen retailer. The binding and view model are lateinit fields
 * set in onCreateView, so the later callbacks depend on that method running first.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.lifecycle.ViewModelProvider
import com.solbetor.platform.R
import com.solbetor.platform.adapters.AddCashWithBarcodeListAdapter
import com.solbetor.platform.databinding.BarcodeCashReloadFragmentBinding
import com.solbetor.platform.models.network.response.HelpPageId
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AddCashWithBarcodeFragment : Hilt_AddCashWithBarcodeFragment() {
    private lateinit var binding: BarcodeCashReloadFragmentBinding
    private lateinit var adapter: AddCashWithBarcodeListAdapter
    private lateinit var viewModel: AddCashWithBarcodeViewModel
    /**
     * Opens the help screen on the barcode reload page, using the nav controller found from the
     * binding's root view.
     */
    private fun navigateToBarCodeHelp() {
        val directions =
            AddCashWithBarcodeFragmentDirections.actionAddCashLocationsWithBarcodeFragmentToHelpFragment(
                HelpPageId.MONEY_IN_BARCODE_RELOAD
            )
        Navigation.findNavController(binding.root).navigate(directions)
    }


    companion object {
        fun newInstance() = AddCashWithBarcodeFragment()

    }

    private fun observerViewModel() {
        viewModel.cashRetailerList.observe(viewLifecycleOwner, Observer { merchant ->
            merchant?.let {
                // A new adapter and layout manager are built on every non-null emission, replacing
                // the list shown before, while a null emission leaves the current list unchanged.
                adapter = AddCashWithBarcodeListAdapter(
                    merchant,
                    listener = { selectedMerchant ->
                        val directions =
                            AddCashWithBarcodeFragmentDirections.actionAddCashLocationsWithBarcodeFragmentToRetailerBarcodeFragment(
                                selectedMerchant
                            )
                        Navigation.findNavController(binding.root).navigate(directions)
                    }
                )
                binding.addCashWithBarcodeRecyclerView.layoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(context)
                // Tells the RecyclerView that item changes do not alter its own size, so it can
                // skip measuring itself again on those updates.
                binding.addCashWithBarcodeRecyclerView.setHasFixedSize(true)
                binding.addCashWithBarcodeRecyclerView.adapter = adapter
            }
        })
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The load is requested before the observer is registered; viewModel is already set here
        // because onCreateView runs earlier.
        viewModel.getAddCashLocations()
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BarcodeCashReloadFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated while the fragment lives.
        viewModel = ViewModelProvider(this).get(AddCashWithBarcodeViewModel::class.java)
        binding.actionBar
            .findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener {
                popBack()
            }
        binding.actionBar
            .findViewById<ImageView>(R.id.serve_right_bar_action_item)
            .setOnClickListener { navigateToBarCodeHelp() }
        // Binding expressions that read the view model's observable data follow the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
