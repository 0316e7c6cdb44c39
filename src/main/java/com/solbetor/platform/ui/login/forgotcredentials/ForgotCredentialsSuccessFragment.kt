/*
 * Shows the confirmation screen after a forgotten-username or forgotten-password request and picks
 * its text from the navigation arguments. onCreateView inflates the data-bound layout, creates the
 * screen's view model and hides the activity-wide bottom navigation. onActivityCreated then fills
 * the view model's title and subtitle, which the layout observes through the view lifecycle owner.
 * The back-to-login button and the system back press both call popBack, which pops this screen off
 * the navigation back stack.
 */
package com.solbetor.platform.ui.login.forgotcredentials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ForgotCredentialsSuccessFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ForgotCredentialsSuccessFragment : Hilt_ForgotCredentialsSuccessFragment() {
  private lateinit var _binding: ForgotCredentialsSuccessFragmentBinding
  private val binding get() = _binding
  lateinit var viewModel: ForgotCredentialsSuccessViewModel
  private val activityViewModel: ItemViewModel by activityViewModels()
  private val args: ForgotCredentialsSuccessFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ForgotCredentialsSuccessFragmentBinding.inflate(inflater, container, false)
    // This view model is scoped to this fragment, unlike activityViewModel, which is shared at
    // activity scope.
    viewModel = ViewModelProvider(this).get(ForgotCredentialsSuccessViewModel::class.java)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    binding.executePendingBindings()
    activityViewModel.hideBottomNavigation()
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Only the exact value "forgotusername" selects the username text, which formats args.userName
    // into the subtitle. Any other actionName, including the empty default, shows the password
    // text.
    if (args.actionName.equals("forgotusername")) {
      // postValue hands the text to the main thread asynchronously, so the bound views update
      // after this method returns.
      viewModel.title.postValue(getString(R.string.forgot_username_success_title))
      viewModel.subTitle.postValue(
            getString(
                R.string.forgot_username_success_subtitle,
                args.userName
            )
        )
    } else {
      viewModel.title.postValue(getString(R.string.forgot_password_success_title))
      viewModel.subTitle.postValue(getString(R.string.forgot_password_success_subtitle))
    }
    binding.forgotCredentialsBackToLoginButton.setOnClickListener { popBack() }
  }

  private fun popBack() {
    Navigation.findNavController(binding.root).popBackStack()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The callback is registered with this fragment as its lifecycle owner, so back presses are
    // intercepted only while the fragment is started and the callback is removed when the fragment
    // is destroyed.
    activity?.onBackPressedDispatcher?.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
      }
    }
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
