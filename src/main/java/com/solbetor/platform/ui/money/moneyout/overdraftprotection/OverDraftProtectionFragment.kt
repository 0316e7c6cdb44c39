package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation.findNavController

import com.solbetor.platform.R
import com.solbetor.platform.databinding.OverDraftProtectionFragmentBinding
import com.solbetor.platform.models.network.response.EnrollOverDraftProtectionResponse
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SnackbarUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OverDraftProtectionFragment : Hilt_OverDraftProtectionFragment() {

    /**
     * Set in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException, and onDestroyView leaves it set to the old views until
     * onCreateView replaces them.
     */
    private lateinit var _binding: OverDraftProtectionFragmentBinding

    private val binding get() = _binding
    /**
     * Assigned in both onCreateView and onActivityCreated. ViewModelProvider(this) scopes the view
     * model to this fragment, so both calls get the same instance.
     */
    lateinit var viewModel: OverDraftProtectionViewModel
    var dialog: Dialog? = null

    private fun navigateToMoneyOut() {
        val navDirections = OverDraftProtectionFragmentDirections.actionOverDraftProtectionFragmentToMoneyOutFragment()
        findNavController(binding.root).navigate(navDirections)
    }

    private fun navigateToOverDraftProtectionHelp() {
        val navDirections = OverDraftProtectionFragmentDirections.actionOverDraftProtectionFragmentToHelpFragment(HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION)
        findNavController(binding.root).navigate(navDirections)
    }

    /**
     * The enrollment response travels to the status screen as a navigation argument.
     */
    private fun navigateToOverDraftProtectionStatus(response: EnrollOverDraftProtectionResponse) {
        val navDirections = OverDraftProtectionFragmentDirections.actionOverDraftProtectionFragmentToOverDraftProtectionStatusFragment(response)
        findNavController(binding.root).navigate(navDirections)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are removed with the view and are not stacked
        // when the view is recreated. Only the first message of the report is shown, or an empty
        // one when the report has none.
        viewModel.showStatus.observe(viewLifecycleOwner, { report ->
            SnackbarUtil.showSnackbar(activity, binding.root, report.messages?.firstOrNull()?.message.orEmpty())
        })

        // Only the decisions "ENROLLED" and "INELIGIBLE" move on to the status screen. Any other
        // decision keeps the user here, and the snackbar observer is the only feedback.
        viewModel.enrollOverDraftProtectionResponse.observe(viewLifecycleOwner,
            { response ->
                if (response.decision.equals("ENROLLED") || response.decision.equals("INELIGIBLE")) navigateToOverDraftProtectionStatus(response)
            })
    }

    /**
     * Shared by the system back callback and the action bar's left button, so both leave this
     * screen the same way.
     */
    private fun popBack() {
        findNavController(binding.root).popBackStack()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(OverDraftProtectionViewModel::class.java)

        // The scroll view is fixed at half the screen height, so a 2000 px screen gives 1000 px,
        // whatever the content size.
        binding.odpScrollview.layoutParams = binding.odpScrollview.layoutParams.apply {
            height = (CommonUtil.screenHeight * 0.50).toInt()
        }

        // Links to other hosts are opened outside the WebView.
        binding.odptext.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                val uri = Uri.parse(url)
                // A link whose host matches the host of viewModel.getWebViewHostUrl() returns
                // false, so the WebView loads it itself.
                if (uri.host == Uri.parse(viewModel.getWebViewHostUrl()).host) {
                    return false
                }

                // For any other host, the ACTION_VIEW intent hands the link to another app, and
                // returning true stops the WebView from loading it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
        }
        binding.odptext.settings.javaScriptEnabled = true
        binding.odptext.settings.domStorageEnabled = true

        // The HTML page's address comes from a string resource. The !! throws if the fragment has
        // no context at this point.
        val odpURL = context?.getString(R.string.odp_html_path)!!
        binding.odptext.loadUrl(odpURL)
        // Flag 0 parses the terms text in legacy HTML mode. LinkMovementMethod makes its links
        // respond to taps.
        binding.consentCheckBoxText1.text =
            HtmlCompat.fromHtml(activity?.getString(R.string.odp_enroll_terms_text1)!!, 0)
        binding.consentCheckBoxText1.movementMethod = LinkMovementMethod.getInstance()

        // Each of the three checkbox listeners enables the enroll button only when its own new
        // state and the other two boxes are all checked. Unchecking any one box disables the
        // button again.
        binding.consentCheckBox1.checkbox.setOnCheckedChangeListener { _, isChecked ->

            binding.odpEnrollButton.isEnabled =
                isChecked && (binding.consentCheckBox2.checkbox.isChecked) && binding.consentCheckBox3.checkbox.isChecked
        }

        binding.consentCheckBoxText2.text =
            HtmlCompat.fromHtml(activity?.getString(R.string.odp_enroll_terms_text2)!!, 0)
        binding.consentCheckBoxText2.movementMethod = LinkMovementMethod.getInstance()

        binding.consentCheckBox2.checkbox.setOnCheckedChangeListener { _, isChecked ->

            binding.odpEnrollButton.isEnabled = isChecked && binding.consentCheckBox1.checkbox.isChecked && binding.consentCheckBox3.checkbox.isChecked
        }

        binding.consentCheckBox3.checkbox.setOnCheckedChangeListener { _, isChecked ->

            binding.odpEnrollButton.isEnabled = isChecked && binding.consentCheckBox1.checkbox.isChecked && binding.consentCheckBox2.checkbox.isChecked
        }

        // The click only starts enrollment. The result reaches the screen through the observers
        // set up in observeViewModel.
        binding.odpEnrollButton.setOnClickListener {
            viewModel.enrollOverDraftProtection()
        }

        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is started and is removed when the fragment is destroyed. While active, it
        // replaces the default back handling with popBack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = OverDraftProtectionFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(OverDraftProtectionViewModel::class.java)
        // In the shared action bar layout, the left button pops back and the right image opens
        // this feature's help page.
        _binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener {
                popBack()
            }

        _binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener {
            navigateToOverDraftProtectionHelp()
        }

        // Setting the lifecycle owner lets LiveData in layout expressions update the views.
        // executePendingBindings applies the bindings immediately rather than on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Only calls super and does not clear _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
