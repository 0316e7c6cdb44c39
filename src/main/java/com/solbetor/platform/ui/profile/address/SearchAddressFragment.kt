/*
 * Lets the user search for an address and return the chosen one to the previous screen.
 * onCreateView inflates the data-bound layout and gets the view model. onActivityCreated then
 * wires the back button, the text watcher and the autocomplete adapter, and starts observing. Each
 * edit asks the view model for suggestions within the zip code from the navigation arguments, and
 * each new list is pushed into the adapter. Picking an entry serializes it to JSON, sets it as the
 * navigation result and pops the back stack.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.solbetor.platform.R
import com.solbetor.platform.adapters.AddressAdapter
import com.solbetor.platform.databinding.SearchAddressFragmentBinding
import com.solbetor.platform.models.User
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.extension.setNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SearchAddressFragment : Hilt_SearchAddressFragment() {
    /**
     * Assigned in onCreateView; because the field is lateinit, reading binding before that throws.
     */
    private lateinit var _binding: SearchAddressFragmentBinding
    private val binding get() = _binding

    private lateinit var viewModel: SearchAddressViewModel
    private val args: SearchAddressFragmentArgs by navArgs()
    private lateinit var mAdapter: AddressAdapter
    /**
     * Starts empty, so the adapter shows nothing until the first suggestions arrive.
     */
    private var mAddressList: List<User.Address> = emptyList()

    private fun observeViewModel() {
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed;
        // the text currently in the field is passed along with each new list.
        viewModel.addressList.observe(
            viewLifecycleOwner,
            {
                mAdapter.updateData(it, binding.addressAutocompleteTextView.text.toString())
            }
        )
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both this call and the one in onCreateView use this fragment's store, so they return the
        // same view model instance.
        viewModel = ViewModelProvider(this).get(SearchAddressViewModel::class.java)

        binding.actionBarSearchAddress.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener {
            popBack()
        }

        binding.addressAutocompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit, deletions included, so each keystroke starts a new request;
                // typing "12" requests "1" and then "12".
                viewModel.getAddressSuggestions(editable.toString(), args.zipCode)
            }
        })

        mAdapter = AddressAdapter(requireActivity(), mAddressList)
        binding.addressAutocompleteTextView.setAdapter(mAdapter)
        // Suggestions are requested from the adapter after a single typed character.
        binding.addressAutocompleteTextView.threshold = 1
        binding.addressAutocompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            // Falls back to the typed text when the picked item is not a suggested address
            val address: User.Address =
                if (parent.adapter.getItem(position) is User.Address) parent.adapter.getItem(position) as User.Address else User.Address(
                    binding.addressAutocompleteTextView.text.toString(),
                    zipCode = args.zipCode
                )
            // The result is set before popping, so it is already in place when the previous
            // destination resumes.
            setNavigationResult(Gson().toJson(address))
            popBack()
        }
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; while it is active, system back goes through popBack instead of
        // the default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_SEARCH_ADDRESS)
        _binding = SearchAddressFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(SearchAddressViewModel::class.java)
        // Using the view lifecycle lets data-bound LiveData stop updating once the view is gone.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        // Applies the bindings immediately instead of waiting for the next frame.
        _binding.executePendingBindings()
        return binding.root
    }

    /**
     * Finds the nav controller from the root view, so it needs the binding to be inflated first.
     */
    fun popBack() { Navigation.findNavController(binding.root).popBackStack() }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
