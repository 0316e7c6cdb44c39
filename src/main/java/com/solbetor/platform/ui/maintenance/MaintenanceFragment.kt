/*
 * Shows a maintenance screen whose title and text come from the FeaturesResponse passed as a
 * navigation argument, and makes Back close the whole activity. onCreate logs a screen event and
 * registers the back callback, onCreateView inflates the binding, onActivityCreated fills it in,
 * and onDestroyView drops it.
 */
package com.solbetor.platform.ui.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.databinding.MaintenanceFragmentBinding
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MaintenanceFragment : Hilt_MaintenanceFragment() {

    private lateinit var viewModel: MaintenanceViewModel
    private var _binding: MaintenanceFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: MaintenanceFragmentArgs by navArgs()

    /**
     * Runs after onCreateView, so the binding already exists when the texts are set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MaintenanceViewModel::class.java)
        binding.maintenanceTitle.text = args.featuresResponse.maintenanceModeTitle
        binding.maintenanceDescription.text =
            args.featuresResponse.maintenanceModeText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.MAINTENANCE_SPLASH)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) /* enabled by default */ {
                override fun handleOnBackPressed() {
                    activity?.apply {
                        finish()
                    }
                }
            }
        // Bound to this fragment's lifecycle, so the dispatcher removes the callback once the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MaintenanceFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view.
        _binding = null
    }

    companion object {
        fun newInstance() = MaintenanceFragment()
    }
}
