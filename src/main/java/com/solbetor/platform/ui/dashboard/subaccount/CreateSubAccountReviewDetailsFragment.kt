/*
 * Shows a review screen for a new sub-account, builds one row per field from the values held in
 * SubAccountReview, and submits the account through a fragment-scoped view model. onCreateView
 * inflates the binding and creates the view model. onActivityCreated then wires the buttons and
 * calls observeViewModel, which fills in the rows and starts watching two LiveData values. An
 * error status shows a snackbar and can mark the username row, while a created account sends the
 * user to the success screen with its id. Each row's edit link, the back press and the action bar
 * button lead to other navigation destinations.
 */
package com.solbetor.platform.ui.dashboard.subaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.CreateSubAccountReviewFragmentBinding
import com.solbetor.platform.models.SubAccountReview
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_CreateSubAccountReviewDetailsFragment base class, and extending it
 * directly is what lets this fragment receive injected dependencies.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CreateSubAccountReviewDetailsFragment : Hilt_CreateSubAccountReviewDetailsFragment(){

    private lateinit var binding: CreateSubAccountReviewFragmentBinding
    /**
     * ViewModelProvider(this) scopes this to the fragment, so it lives as long as the fragment and
     * is not shared with the other sub-account screens.
     */
    private lateinit var detailsViewModel: CreateSubAccountReviewDetailsViewModel
    /**
     * Kept as a field, unlike the other rows, so that setUsernameValidationError can reach the
     * username row's error text after the rows are built.
     */
    private lateinit var userNamelayout: View
    /**
     * Shared with the host activity and used here only to show the bottom navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner limits the callback to this fragment's
        // lifecycle and removes it on destroy. Passing true enables it, so back presses are
        // handled by popBack.
        this.activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CreateSubAccountReviewFragmentBinding.inflate(inflater, container, false)
        detailsViewModel = ViewModelProvider(this).get(CreateSubAccountReviewDetailsViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = detailsViewModel
        }
        // Called on every view creation, so returning to this screen shows the bottom navigation
        // again.
        activityViewModel.showBottomNavigation()
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The action bar is an included layout, so its right-hand button is found by id. Tapping
        // it leaves the flow for the dashboard.
        binding.createSubaccountActionBar.findViewById<Button>(R.id.serve_right_bar_action_item_textview)
            .setOnClickListener {
                navigateToDashboard()
            }

        binding.createSubaccountButton.setOnClickListener {
            // The request is only sent when a connection is available. Without one, a generic
            // error snackbar is shown and the view model is not touched.
            if (NetworkUtil.isInternetConnectivityAvailable(requireContext())) {
                detailsViewModel.addAccount()
            } else {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!,
                    requireContext().getString(R.string.general_api_request_error_title)
                )
            }
        }

        // This runs after the listeners are set and builds the rows. Because each new view gets a
        // fresh binding and container, recreating the view does not duplicate rows.
        observeViewModel()
    }


    override fun onPause() {
        super.onPause()
        // LiveData replays its last value to a new observer, so clearing it here stops an old
        // error snackbar from reappearing when the view is shown again. The observer's null check
        // then skips the cleared value.
        detailsViewModel.showStatus.postValue(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateToDashboard(){
        val action = CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToDashboardFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToSuccess(id: String){
        val action = CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountSuccessFragment(id)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed, even though the view model lives on.
        detailsViewModel.showStatus.observe(viewLifecycleOwner) { report ->
            report?.let {
                // Only the first message is shown and checked, even when the status carries
                // several.
                if (!it.messages.isNullOrEmpty()) {
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        it.messages.first().message,
                        requireContext().getString(R.string.general_api_request_error_title)
                    )
                    // The chosen username is already in use
                    if(it.messages.first().code.contains("Serve.UIAPI.Accounts.POST.ObjectAlreadyExists.UserSecurityInfo.Username")){
                        setUsernameValidationError()
                    }
                }
            }
        }

        // A non-null response carries the new account's id, which becomes the argument to the
        // success destination.
        detailsViewModel.isAccountCreated.observe(viewLifecycleOwner){response ->
            response?.let {
                navigateToSuccess(it.id)
            }
        }

        // The values are read from SubAccountReview when this runs. Rows are appended to
        // reviewerDetails in the order name, date of birth, address, phone, email, username,
        // password.
        val fullName = SubAccountReview.name
        val name = getReviewerDetailsView()
        name.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Name"
            findViewById<TextView>(R.id.textview_details).text = fullName
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubInfoAccount()
            }
        }

        val fullDob = SubAccountReview.dob
        val birthday = getReviewerDetailsView()
        birthday.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Date of Birth"
            findViewById<TextView>(R.id.textview_details).text = fullDob
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubInfoAccount()
            }
        }

        val fullAddr = SubAccountReview.address
        val address = getReviewerDetailsView()
        address.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Address"
            findViewById<TextView>(R.id.textview_details).text = fullAddr
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubAccount()
            }
        }

        val phoneValue = SubAccountReview.phone
        val phone = getReviewerDetailsView()
        phone.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Phone Number"
            findViewById<TextView>(R.id.textview_details).text = phoneValue
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubPhoneNumberAccount()
            }
        }

        val emailValue = SubAccountReview.email
        val email = getReviewerDetailsView()
        email.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Email"
            findViewById<TextView>(R.id.textview_details).text = emailValue
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubUsernameAccount()
            }
        }

        val username = SubAccountReview.userName
        // Each row is a fresh view from getReviewerDetailsView, so the seven rows never share
        // child views.
        userNamelayout = getReviewerDetailsView()
        userNamelayout.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Username"
            findViewById<TextView>(R.id.textview_details).text = username
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubUsernameAccount()
            }
        }

        val passwordValue = SubAccountReview.password
        val password = getReviewerDetailsView()
        password.apply {
            findViewById<TextView>(com.incomm.spendwell.R.id.title_text_view).text = "Password"
            // Mask the password with one bullet per character
            findViewById<TextView>(R.id.textview_details).text = "•".repeat(passwordValue.toCharArray().size)
            // The divider is hidden only on the password row, which is the last row added.
            findViewById<View>(com.incomm.spendwell.R.id.divider).visibility = View.GONE
            binding.reviewerDetails.addView(this)
            findViewById<TextView>(R.id.textview_edit).setOnClickListener {
                showCreateSubUsernameAccount()
            }
        }
    }

    private fun popBack() {
        // This returns to the previous destination on the back stack rather than to a fixed
        // screen.
        Navigation.findNavController(binding.root).popBackStack()
    }

    private fun setUsernameValidationError(){
        // The error appears inside the username row only, and the stored userNamelayout field
        // makes this possible. Nothing in this fragment hides it again.
        userNamelayout.findViewById<TextView>(R.id.text_view_error).apply {
            visibility = View.VISIBLE
            text = getString(R.string.username_already_taken)
        }
    }

    /**
     * The row is inflated against the parent LinearLayout to get its layout params, but
     * attachToRoot is false, so the caller adds it. The view!! call needs the fragment's view to
     * exist, which is true once onCreateView has returned.
     */
    private fun getReviewerDetailsView(): View {
        return LayoutInflater.from(context).inflate(
            R.layout.item_sub_account_review_details,
            view!!.findViewById<LinearLayout>(R.id.parent),
            false
        )
    }

    /**
     * Each show helper navigates with the generated directions to one entry screen. Address rows
     * go to this screen, name and birth date rows go to the info screen, and phone goes to the
     * phone number screen.
     */
    private fun showCreateSubAccount() {
        val action =
            CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showCreateSubInfoAccount(){
        val action =
            CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountInfoFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showCreateSubPhoneNumberAccount(){
        val action =
            CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountPhoneNumberFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * The email, username and password rows all use this helper.
     */
    private fun showCreateSubUsernameAccount(){
        val action =
            CreateSubAccountReviewDetailsFragmentDirections.actionCreateSubAccountReviewDetailsFragmentToCreateSubAccountUsernameFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }
}
