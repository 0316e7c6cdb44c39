/*
 * Runs a permissions screen that shows authorization text and, on consent, starts check-capture
 * enrollment through the SDK manager. onActivityCreated gets the view model, binds it to the
 * layout, wires the help, back and authorize buttons, requests the text and then subscribes to
 * three LiveData streams. The text stream renders HTML with tappable links. The enrollment stream
 * hands the customer id and SSO token to the SDK with the hosting activity, then closes the
 * screen. The error stream shows a snackbar. The binding exists only between onCreateView and
 * onDestroyView, which is why observers use viewLifecycleOwner.
 */
package com.solbetor.platform.ui.ingo

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.tordaria.ingosdk.android.IngoSdkManager
import com.solbetor.platform.R
import com.solbetor.platform.databinding.IngoPermissionsFragmentBinding
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.models.network.response.EnrollInCheckCaptureResponse
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class IngoPermissionsFragment: Hilt_IngoPermissionsFragment() {

    private var _binding: IngoPermissionsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: IngoPermissionsViewModel

    /**
     * Reads the context from the subject text view, so it needs a live binding; the enrollment
     * observer casts the result to Activity.
     */
    private fun activityContext(): Context {
        var context = binding.subjectTextView.context
        context = if (context is ViewComponentManager.FragmentContextWrapper) {
            // Hilt wraps the fragment's context; unwrap it to reach the hosting activity
            context.baseContext
        } else {
            context
        }
        return context
    }

    /**
     * Does nothing when the fragment is detached, because activity is then null.
     */
    private fun dismissView() {
        activity?.onBackPressed()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(IngoPermissionsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        // Flushes bindings at once, so the layout shows view model values before the listeners
        // below are attached.
        binding.executePendingBindings()

        binding.actionBarHelp.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener { showHelp() }
        binding.actionBarHelp.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener { dismissView() }
        binding.authorizeButton.setOnClickListener { viewModel.postEnrollIngo() }

        // The result arrives via ingoAuthTextResponse; observing after the request still works
        // because LiveData delivers its latest value to new active observers.
        viewModel.getAuthorizationText()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.ingoAuthTextResponse.observe(viewLifecycleOwner, Observer {
            it as CheckDepositInfo
            // On API levels below N the text view keeps whatever text the layout gave it.
            Build.VERSION.SDK_INT.apply {
                if(this >= Build.VERSION_CODES.N) {
                    binding.subjectTextView.text = Html.fromHtml(it.permissionsHtml, Html.FROM_HTML_MODE_COMPACT)
                    binding.subjectTextView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        })
        viewModel.enrollIngoResponse.observe(viewLifecycleOwner, Observer {
            it as EnrollInCheckCaptureResponse
            with(it) {
                // The cast throws if the unwrapped context is not an Activity.
                val activity = activityContext() as Activity
                IngoSdkManager.getInstance().begin(activity, customerId, ssoToken)
                // Closes this screen right after handing off to the SDK.
                dismissView()
            }
        })

        // Handle generic error
        viewModel.showError.observe(viewLifecycleOwner, Observer<Report?> { report ->
            if (report != null) {
                report.messages?.let {
                    // Only the first message is considered, and it is shown only when the list is
                    // non-empty and the message fails isAlphanumeric; otherwise no snackbar
                    // appears.
                    if (it.isNotEmpty() && !it.elementAt(0).message.isAlphanumeric()) {
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.root,
                            it.elementAt(0).message
                        )
                    }
                }
            } else {
                // A null report falls back to the generic error string.
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!
                )
            }
        })
    }

    private fun showHelp() {
        val action =
            IngoPermissionsFragmentDirections.actionIngoPermissionsFragmentToHelpFragment(
                HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT
            )
        // The help page id reaches the destination in the argument bundle built by the directions
        // class.
        Navigation.findNavController(binding.root).navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sent each time the view is created, including when returning to this screen from the
        // back stack.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.INGO_PERMISSIONS)
        _binding = IngoPermissionsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding throws from here until the next onCreateView.
        _binding = null
    }

    companion object {
        fun newInstance() = IngoPermissionsFragment()
    }
}
