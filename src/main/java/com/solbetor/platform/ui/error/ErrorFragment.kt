/*
 * Shows an error screen whose title and description are loaded by ErrorViewModel for the errorType
 * navigation argument. onCreate reports a screen event, makes the back button close the whole host
 * activity, and hides the bottom navigation through the activity-scoped ItemViewModel.
 * onCreateView inflates the binding. onActivityCreated then requests the message and observes its
 * LiveData to fill the two text views. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.solbetor.platform.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.databinding.ErrorFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class ErrorFragment : Hilt_ErrorFragment() {
    private var _binding: ErrorFragmentBinding? = null
    /**
     * Non-null accessor that throws if it is read outside the view lifecycle, such as after
     * onDestroyView has cleared _binding.
     */
    private val binding: ErrorFragmentBinding get() = _binding!!
    private lateinit var viewModel: ErrorViewModel
    private val activityViewModel: ItemViewModel by activityViewModels()
    private val args: ErrorFragmentArgs by navArgs()

    companion object {
        fun newInstance() = ErrorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the instance is kept across configuration changes until the
        // fragment is finally destroyed.
        viewModel = ViewModelProvider(this).get(ErrorViewModel::class.java)
        // The load starts before the observer is attached without losing its result, because
        // LiveData delivers its latest value once an observer becomes active.
        viewModel.getErrorMessage(args.errorType)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is never touched after it is cleared.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            binding.errorTitle.text = it.title
            binding.errorDescription.text = it.description
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.ERROR_SPLASH)
        // The callback is enabled from the start and is tied to this fragment's lifecycle, so back
        // finishes the activity instead of popping the navigation stack.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
        activityViewModel.hideBottomNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so a fragment kept on the back stack does not hold a destroyed
        // view.
        _binding = null
    }
}
