/*
 * Shows the session-timeout screen and sends the user back to login from either its button or the
 * system back key. Both paths call goBackToLogin, which clears the session through
 * SessionTimeoutViewModel before asking the activity to restart. The view binding is inflated in
 * onCreateView and used in onActivityCreated, which runs later. The bottom navigation is hidden
 * through the activity-scoped ItemViewModel.
 */
package com.solbetor.platform.ui.session

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.solbetor.platform.databinding.SessionTimeoutFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.extension.restartMainActivity
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SessionTimeoutFragment : Hilt_SessionTimeoutFragment() {

    private lateinit var _binding: SessionTimeoutFragmentBinding
    private val binding get() = _binding
    /**
     * Scoped to this fragment and assigned in onActivityCreated, so it must not be read before
     * then.
     */
    private lateinit var viewModel: SessionTimeoutViewModel
    private val activityViewModel: ItemViewModel by activityViewModels()

    companion object {
        fun newInstance() = SessionTimeoutFragment()
    }

    /**
     * The session is cleared first. If the fragment is detached and activity is null, the restart
     * is skipped but the session stays cleared.
     */
    private fun goBackToLogin() {
        viewModel.logOutSession()
        activity?.restartMainActivity()
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SessionTimeoutViewModel::class.java)
        activityViewModel.hideBottomNavigation()
        binding.backToLoginButton.setOnClickListener { goBackToLogin() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the callback is tied to this fragment's lifecycle, it replaces the default back
        // action only while the fragment is started, after viewModel is set. It is removed when
        // the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackToLogin()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sent each time the view is created, not once per fragment instance.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SESSION_TIMEOUT)
        _binding = SessionTimeoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
