/*
 * Shows the OTP success screen and sends the user onward. Pressing the button asks this screen's
 * view model whether onboarding is complete, and the answer leads to the dashboard or to the first
 * meta bank question. onCreateView sends a screen analytics event, inflates the data-bound layout
 * and creates the view model. That view model must exist before onActivityCreated attaches the
 * click listener and the observers. A hasLoggedOut emission also leads to the dashboard. Both the
 * click handler and the hasLoggedOut handler first reset the disconnect timer, which requires the
 * host activity to be MainActivity.
 */
package com.solbetor.platform.ui.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.OtpSuccessFragmentBinding
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OtpVerificationSuccessFragment : Hilt_OtpVerificationSuccessFragment() {

    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: OtpSuccessFragmentBinding

    private val binding: OtpSuccessFragmentBinding get() = _binding

    private val activityViewModel by activityViewModels<ItemViewModel>()

    /**
     * Scoped to this fragment through ViewModelProvider(this), which keeps it apart from the
     * activity-scoped ItemViewModel.
     */
    private lateinit var viewModel: OtpVerificationSuccessViewModel

    companion object {

        fun newInstance() = OtpVerificationSuccessFragment()
    }

    private fun observerViewModel() {

        // Each emitted value causes one navigation: true goes to the dashboard and false goes to
        // the first meta bank question.
        viewModel.isOnboardingComplete.observe(viewLifecycleOwner, Observer { isOnboardingComplete ->
            if(isOnboardingComplete) {
                showDashboard()
            } else {
                showMetaQuestions()
            }
        })
    }



    private fun showDashboard() {
        val action = OtpVerificationSuccessFragmentDirections.actionOtpVerificationSuccessToDashboardFragment()
        // The controller is found from the root view, so that view must sit inside a NavHost.
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showMetaQuestions(){
        val action = OtpVerificationSuccessFragmentDirections.actionOtpVerificationSuccessFragmentToMetaBankQuestionOneFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView has already run at this point, so view holds the inflated layout.
        view!!.findViewById<Button>(R.id.back_to_home_button).setOnClickListener {
            (activity as MainActivity).resetDisconnectTimer()
            // This call only starts the check. Navigation happens later, when isOnboardingComplete
            // emits to the observer set up in observerViewModel.
            viewModel.isOnBoardingComplete()
        }

        // The emitted value is ignored, so every emission resets the timer and goes to the
        // dashboard.
        viewModel.hasLoggedOut.observe(viewLifecycleOwner, Observer {
            (activity as MainActivity).resetDisconnectTimer()
            showDashboard()
        })

        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.OTP_SUCCESS)
        _binding = OtpSuccessFragmentBinding.inflate(inflater, container, false)

        // Created before the binding block so that the layout's viewmodel variable is set to this
        // same instance.
        viewModel = ViewModelProvider(this).get(OtpVerificationSuccessViewModel::class.java)

        _binding.let {
            // With a lifecycle owner set, LiveData used in the layout's binding expressions
            // updates the views while the fragment's view is active.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModel
            // Applies the newly set variables to the views right away instead of on the next
            // frame.
            it.executePendingBindings()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
