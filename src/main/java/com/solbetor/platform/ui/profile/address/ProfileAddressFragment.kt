/*
 * Shows the profile address screen and decides where to go next from the handleBack navigation
 * argument. onCreateView inflates the data-bound layout and attaches a ProfileAddressViewModel
 * scoped to this fragment. It also shows or hides the bottom navigation held by the
 * activity-scoped ItemViewModel. The action bar's left icon and the system back button both call
 * popBack, which picks a destination from handleBack. The edit button passes the same handleBack
 * value on to the edit-address screen.
 */
package com.solbetor.platform.ui.profile.address

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ProfileAddressFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ProfileAddressFragment: Hilt_ProfileAddressFragment() {
    /**
     * Read lazily from the fragment's arguments Bundle through
     * ProfileAddressFragmentArgs.fromBundle, so handleBack is 0 and account is null when the
     * caller passed neither.
     */
    private val args by navArgs<ProfileAddressFragmentArgs>()
    /**
     * Set only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ProfileAddressFragmentBinding
    private val binding get() = _binding

    /**
     * Shared with the hosting activity, so bottom navigation changes made here are seen by the
     * activity and by any other fragment using the same activity-scoped model.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()
    private lateinit var viewModel: ProfileAddressViewModel
    private lateinit var mContext: Context

    /**
     * Attaches listeners to views of the binding, so it must run after onCreateView has set
     * _binding, which is why onActivityCreated calls it.
     */
    fun observeViewModel() {
        binding.changeAddressActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }

        binding.changeAddressEditButton.setOnClickListener {
            // Forwards the current handleBack unchanged, so an address screen opened with 2 opens
            // the edit screen with 2 as well.
            val action = ProfileAddressFragmentDirections.actionProfileAddressFragmentToProfileEditAddressFragment(args.handleBack)
            binding.root.findNavController().navigate(action)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_ADDRESS)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started and is removed on destroy. While active, it replaces the default
        // back behaviour with popBack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_ADDRESS_ZIPCODE)
        _binding = ProfileAddressFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) keeps the model for the fragment's lifetime, so it survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[ProfileAddressViewModel::class.java]
        // Bound values in the layout follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // handleBack 2 keeps the bottom navigation visible
        if (args.handleBack == 2) {
            activityViewModel.showBottomNavigation()
        } else {
            activityViewModel.hideBottomNavigation()
        }
        return binding.root
    }

    fun popBack() {
        // Runs for every handleBack value, before the destination is chosen.
        activityViewModel.toggleBottomNavigationView()

        // 1: back to the replace card screen, 2: plain pop, otherwise back to the profile
        when (args.handleBack) {
            1 -> {
                // With handleBack 1 and a null account, no navigation happens and the screen stays
                // shown.
                args.account?.let {
                    binding.root.findNavController().navigate(ProfileAddressFragmentDirections.actionProfileAddressFragmentToReplaceCardFragment(it))
                }
            }
            2 -> {
                binding.root.findNavController().popBackStack()
            }
            else -> {
                binding.root.findNavController().navigate(ProfileAddressFragmentDirections.actionProfileAddressFragmentToProfileFragment())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
