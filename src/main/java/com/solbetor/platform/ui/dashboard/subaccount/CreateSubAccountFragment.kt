/*
 * Lets the user check or edit a postal address while creating a sub-account, then passes it on to
 * the next step. onCreateView inflates the binding, attaches the fragment-scoped view model, shows
 * the bottom navigation and requests the user. onActivityCreated runs after that, since it needs
 * the binding, and wires the toolbar back button and the observers. Saving joins the address
 * fields, stores them on SubAccountReview, and then either returns to the review screen or moves
 * on to the info screen. The system back press and the toolbar button both pop the back stack.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.models.User
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateSubAccountFragment : Hilt_CreateSubAccountFragment() {

    private val activityViewModel by activityViewModels<ItemViewModel>()
    private lateinit var viewModel: CreateSubAccountViewModel
    private lateinit var binding: CreateSubAccountFragmentBinding
    private var didComeFromSubAccountReview: Boolean = false
    private lateinit var userAddress: User.Address

    @SuppressLint("RestrictedApi")
    private fun navigate() {
        // Compares the previous back stack entry's display name without regard to case; when the
        // user arrived from the review details screen, popping returns there instead of pushing a
        // second copy of the flow.
        when (findNavController().previousBackStackEntry?.destination?.displayName?.contains("CreateSubAccountReviewDetailsFragment", true)!!) {
            true -> {
                popBack()
            }
            else -> {
                val action =
                    CreateSubAccountFragmentDirections.actionSubaccountToCreateSubAccountInfoFragment()
                Navigation.findNavController(binding.root).navigate(action)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.userAddress.observe(viewLifecycleOwner) {
            userAddress = it
        }

        binding.changeAddressEditButton.setOnClickListener {
            // Sends handleBack as 2 to the profile address screen and leaves the account argument
            // null.
            val action = CreateSubAccountFragmentDirections.actionSubaccountToProfileAddressFragment(2)
            Navigation.findNavController(binding.root).navigate(action)
        }

        binding.editAddressSaveChangesButton.setOnClickListener {
            // Saving is skipped until the observer has delivered the user's address.
            if (!::userAddress.isInitialized) return@setOnClickListener
            var address = StringBuilder(binding.currentAddressLine1.text.toString())

            if (viewModel.showAddressLine2.value!!) {
                address.append("\n").append(binding.currentAddressLine2.text.toString())
            }

            address.append("\n").append(binding.currentAddressLine3.text.toString())

            // Both are stored on SubAccountReview before navigating.
            SubAccountReview.address = address.toString()
            SubAccountReview.userAddress = userAddress
            navigate()
        }
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    @SuppressLint("RestrictedApi")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance already created in
        // onCreateView, so the binding and the observers share one view model.
        viewModel = ViewModelProvider(this).get(CreateSubAccountViewModel::class.java)
        didComeFromSubAccountReview = findNavController().previousBackStackEntry?.destination?.displayName?.contains("CreateSubAccountReviewDetailsFragment", true)!!

        binding.createSubaccountActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }

        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the back callback is active only
        // while the fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CreateSubAccountFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(CreateSubAccountViewModel::class.java)
        binding.apply {
            // The view lifecycle owner lets LiveData expressions in the layout update the views
            // and stop when the view is destroyed.
            lifecycleOwner = this@CreateSubAccountFragment.viewLifecycleOwner
            viewModel = this@CreateSubAccountFragment.viewModel
        }
        activityViewModel.showBottomNavigation()
        // Applies the bound view model values at once instead of on the next frame.
        binding.executePendingBindings()
        viewModel.getUser()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
