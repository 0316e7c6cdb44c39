/*
 * Shows the end-user license agreement in a WebView and routes the user's choice through
 * EulaViewModel. Button taps call the view model, and this fragment observes its two NavLiveEvent
 * fields: agreeing leads to navigation to the login screen, and cancelling opens a confirmation
 * dialog whose yes button finishes the activity. The view binding exists only between onCreateView
 * and onDestroyView. onActivityCreated runs after the view is created and sets up the view model,
 * the WebView and the listeners, in that order.
 */
package com.solbetor.platform.ui.eula

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.EulaFragmentBinding
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class EulaFragment : Hilt_EulaFragment() {

    private var _binding: EulaFragmentBinding? = null
    /**
     * Valid only while the view exists; reading it before onCreateView or after onDestroyView
     * throws NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: EulaViewModel

    companion object {
        fun newInstance() = EulaFragment()
    }

    private fun cancelEula() {
        // Inflated with no parent because the AlertDialog supplies its own container for the
        // custom view.
        val cancelEulaDialogView = LayoutInflater.from(context).inflate(R.layout.cancel_eula_dialog_view, null)
        val cancelEulaSpeedBumpBuilder = AlertDialog.Builder(context)
        cancelEulaSpeedBumpBuilder.setView(cancelEulaDialogView)
        // show() returns the dialog, which is kept so both button handlers can dismiss it.
        val cancelDialog = cancelEulaSpeedBumpBuilder.show()

        val yesButton = cancelEulaDialogView.findViewById<Button>(R.id.eulaspeedbump_yesbtn)
        val noButton = cancelEulaDialogView.findViewById<Button>(R.id.eulaspeedbump_nobtn)

        yesButton.setOnClickListener {
            cancelDialog.dismiss()
            // Finishing the hosting activity closes the screen without recording acceptance.
            exitApp()
        }
        noButton.setOnClickListener {
            cancelDialog.dismiss()
        }
    }

    private fun exitApp() {
        activity?.finish()
    }

    private fun showLoginView() {
        val action = EulaFragmentDirections.actionEulaFragmentToLoginFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner so they detach when the view is destroyed and
        // are re-added with the next view.
        viewModel.showLoginView.observe(viewLifecycleOwner, {
            showLoginView()
        })

        viewModel.showCancelDialog.observe(viewLifecycleOwner, {
            cancelEula()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be assigned before the WebView client and observeViewModel use it, so it comes
        // first.
        viewModel = ViewModelProvider(this).get(EulaViewModel::class.java)

        binding.eulatext.webViewClient =
        object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url : String?): Boolean {
                val uri: Uri = Uri.parse(url)
                // Only the host is compared. A link on the same host as the environment's web view
                // URL returns false and loads inside the WebView. Any other host is handed to an
                // ACTION_VIEW intent, and returning true stops the WebView from loading it.
                return if (uri.host == Uri.parse(viewModel.getWebViewHostUrl()).host) {
                    // this is my website, do not override
                    false
                } else {
                    // otherwise it's outbound web request, allow Android to handle it
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.e("TAG", "No activity found to open link", e)
                    }
                    // Still true when no app could open the link, so the tap does nothing visible
                    // beyond the log entry.
                    true
                }
            }
        }

        binding.eulatext.settings.javaScriptEnabled = true
        binding.eulatext.settings.domStorageEnabled = true
        val eulaHtmlPath = context?.getString(R.string.eula_html_path)
        // The page location comes from a string resource; the non-null assertion throws if the
        // fragment has no context.
        binding.eulatext.loadUrl(eulaHtmlPath!!)

        binding.eulaagreebtn.setOnClickListener {
            // The view model stores acceptance and then signals the login navigation observed
            // below.
            viewModel.setEulaAgree()
        }

        binding.eulacancelbtn.setOnClickListener {
            viewModel.showCancelDialog()
        }

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Sent each time the view is created, including when returning to this screen.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.EULA)

        _binding = EulaFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }
}
