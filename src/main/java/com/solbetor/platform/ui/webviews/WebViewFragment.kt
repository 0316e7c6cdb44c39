/*
 * Hosts a WebView that shows the account's web pages and turns JSON messages posted by those pages
 * into native navigation, settings changes and logout. On activity creation, setupWebView
 * configures the view, registers this fragment as a JavaScript bridge and asks WebViewViewModel
 * for a URL chosen by the WebNavigation argument. observeViewModel then loads whichever URL
 * LiveData emits, as long as no page has finished loading yet. Pages call postMessage; the event
 * is parsed, moved to the main thread and handled only while the WebView's current host matches
 * the configured web host. The webHasLoaded flag, set in onPageFinished, gates later URL loads and
 * some events, and canUseBackButton decides what a back press does.
 */
package com.solbetor.platform.ui.webviews

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.solbetor.platform.R
import com.solbetor.platform.databinding.WebviewFragmentBinding
import com.solbetor.platform.models.WebViewEvent
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.restartMainActivity
import com.squareup.moshi.Moshi

import dagger.hilt.android.AndroidEntryPoint

/**
 * Webview Fragment
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Shared with the hosting activity so the MONEY_IN and MONEY_OUT events can switch the
     * activity's bottom navigation tab.
     */
    private val activityViewModel by activityViewModels<ItemViewModel>()

    /**
     * Created only once in onCreateView and then reused, so the same WebView and its loaded page
     * survive a view recreation.
     */
    private var _binding: WebviewFragmentBinding? = null
    private lateinit var webView: WebView
    /**
     * Assigned in setupWebView; ViewModelProvider(this) returns the same fragment-scoped instance
     * that onCreateView binds to the layout.
     */
    private lateinit var viewModel: WebViewViewModel
    /**
     * Becomes true after any page finishes loading. While it is true, the URL observers ignore new
     * values, PAGE_LOADED and WEB_CANCEL are acted on, and setupWebView is skipped on recreation.
     * WEB_SUCCESS, LOGOUT_CLICKED, GO_TO_LOGIN and PAGE_LOADED reset it.
     */
    private var webHasLoaded = false
    /**
     * Set when a QUICK_BALANCE_ON event starts enrollment, so the next showStatus message is shown
     * with the API error title; both showStatus and the help-dialog observer clear it.
     */
    private var isQuickBalanceEnabled = false
    /**
     * WebNavigation selects which URL setupWebView requests; account is only read for the goal and
     * account pages.
     */
    private val args: WebViewFragmentArgs by navArgs()
    private lateinit var progressBar: ProgressBar
    /**
     * True for pages loaded from the URL observers; navigateToLink sets it false, and the back
     * press then restarts the main activity instead of asking to leave.
     */
    private var canUseBackButton: Boolean = true

    /**
     * Used to navigate to send money page in Native app
     */
    private fun showSendMoneyView() {
        // On a fresh install the money help screen is shown first, given false and the name of the
        // screen to continue to; otherwise the contact list opens directly.
        val navDirection: NavDirections = if (viewModel.isFreshInstall()) {
            WebViewFragmentDirections.actionWebViewFragmentToMoneyHelpFragment(false, "MoneyOutFragment")
        } else {
            WebViewFragmentDirections.actionWebViewFragmentToSendMoneyListContactsFragment()
        }
        findNavController(binding.root).navigate(navDirection)
    }

    /**
     * Used to navigate to request money page in Native app
     */
    private fun showRequestMoneyView() {
        // Same choice as showSendMoneyView, with "MoneyInFragment" as the help screen's target.
        val navDirection: NavDirections = if (viewModel.isFreshInstall()) {
            WebViewFragmentDirections.actionWebViewFragmentToMoneyHelpFragment(false, "MoneyInFragment")
        } else {
            WebViewFragmentDirections.actionWebViewFragmentToRequestMoneyListContactsFragment()
        }
        findNavController(binding.root).navigate(navDirection)
    }

    /**
     * Ends the session through the view model, then restarts the main activity so the login flow
     * starts from scratch.
     */
    private fun logout() {
        viewModel.logOutSession()
        showLoginView()
    }

    private fun showLoginView() {
        // activity is null once the fragment is detached, and nothing happens in that case.
        activity?.let {
            it.restartMainActivity()
        }
    }

    private fun showDashboardView() {
        val navController = findNavController(binding.root)
        // Only the home tab's graph holds the dashboard; from another tab, close the page and go to the home tab.
        if (navController.graph.findNode(R.id.dashboardFragment) == null) {
            // Removes this web page first, so switching tabs doesn't leave it on this tab's back
            // stack.
            navController.popBackStack()
            requireActivity().findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.menu_item_bottom_nav_dashboard
            return
        }
        val navDirections: NavDirections = WebViewFragmentDirections.actionWebViewFragmentToDashboardFragment()
        navController.navigate(navDirections)
    }

    /**
     * Throws if used before onCreateView; every caller runs while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Always runs on the main thread, posted from postMessage. Event types with no branch here are
     * ignored.
     */
    private fun handleWebEvent(event: WebViewEvent) {
        when (event.type) {
            WebViewEventType.GO_TO_SEND_MONEY -> {
                showSendMoneyView()
            }

            WebViewEventType.GO_TO_REQUEST_MONEY -> {
                showRequestMoneyView()
            }

            WebViewEventType.PAGE_LOADED -> {
                // Acts only after a page has finished loading. The flag is cleared before
                // navigating, so a repeated PAGE_LOADED does nothing until another page finishes,
                // and the URL observers may load again.
                if (webHasLoaded) {
                    webHasLoaded = false
                    showDashboardView()
                }
            }

            WebViewEventType.REMOTE_CHECK_CASHING -> {
                viewModel.showIngo()
            }

            WebViewEventType.GO_TO_DASHBOARD -> {
                // Only re-enables the leave-app confirmation on back; no navigation happens here.
                canUseBackButton = true
            }

            WebViewEventType.GO_TO_MONEY_IN -> {
                activityViewModel.switchMoneyInBottomNavigationView()
            }

            WebViewEventType.GO_TO_MONEY_OUT -> {
                activityViewModel.switchMoneyOutBottomNavigationView()
            }

            WebViewEventType.WEB_CANCEL -> {
                // A cancel that arrives before any page has finished loading is ignored and keeps
                // this screen open.
                if (webHasLoaded) {
                    findNavController(binding.root).popBackStack()
                }
            }

            WebViewEventType.WEB_SUCCESS -> {
                // Clears the flag before closing, so the observers will load a URL again if this
                // fragment's view is shown once more.
                webHasLoaded = false
                findNavController(binding.root).popBackStack()
            }

            WebViewEventType.QUICK_BALANCE_ON -> {
                // Enrollment starts only when no quick balance token is stored. The flag marks
                // that the next status message comes from this enrollment.
                if (viewModel.fetchQuickBalanceToken().isEmpty()) {
                    val context = requireContext()
                    viewModel.enrollQuickbalance(context)
                    isQuickBalanceEnabled = true
                }
            }

            WebViewEventType.QUICK_BALANCE_OFF -> {
                // Removal happens only when a token exists, so a repeated OFF event does nothing.
                if (viewModel.fetchQuickBalanceToken().isNotEmpty()) {
                    viewModel.removeQuickBalanceToken()
                }
            }

            WebViewEventType.LOGOUT_CLICKED -> {
                // Clears the load flag and asks the view model to log out; this branch does not
                // navigate.
                webHasLoaded = false
                viewModel.logOutUser()
            }

            WebViewEventType.GO_TO_LOGIN -> {
                webHasLoaded = false
                showLoginView()
            }

            WebViewEventType.BIOMETRIC_OFF -> {
                // The popup appears only when the stored toggle differs from the requested state,
                // so repeated events for the same state are no-ops. The popup itself stores the
                // new value.
                if (viewModel.getBiometricToggle()) {
                    showBiometricTogglePopUp(false)
                }
            }
            WebViewEventType.BIOMETRIC_ON -> {
                if (!viewModel.getBiometricToggle()) {
                    showBiometricTogglePopUp(true)
                }
            }

            WebViewEventType.WEB_UNAUTHORIZED -> {
                // Without an attached context there is no message, and the page is not closed
                // either.
                context?.getString(R.string.web_view_unauthorized_error_description)
                    ?.let {
                        showSnackBar(it)
                        findNavController(binding.root).popBackStack()
                    }
            }
            WebViewEventType.WEB_EXCEPTION -> {
                // Shows the same message and closes the page, exactly like WEB_UNAUTHORIZED.
                context?.getString(R.string.web_view_unauthorized_error_description)
                    ?.let {
                        showSnackBar(it)
                        findNavController(binding.root).popBackStack()
                    }
            }

            else -> {
            }
        }
    }

    /**
     * The snackbar is anchored on the WebView, not on the binding root as elsewhere.
     */
    private fun showSnackBar(toastMessage: String) {
        SnackbarUtil.showSnackbar(activity, webView, toastMessage)
    }

    /**
     * Called from every onActivityCreated. viewLifecycleOwner removes these observers with the
     * view, so each recreation registers exactly one set.
     */
    private fun observeViewModel() {
        // dashboardUrl and accountUrl may emit null, which is skipped. The other URL observers
        // pass their value straight to loadUrl.
        viewModel.dashboardUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded && url != null) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.accountUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded && url != null) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        // true opens the help page; false hands the decision back to the view model through
        // displayIngoAuthOrPermissions.
        viewModel.displayIngoHelp.observe(viewLifecycleOwner,
            {
                if (it) {
                    displayIngoHelp()
                } else {
                    viewModel.displayIngoAuthOrPermissions()
                }
            })

        // true opens the launch screen, and false opens the permissions screen.
        viewModel.displayIngoAuthorization.observe(viewLifecycleOwner,
            {
                if (it) {
                    displayIngoAuthorization()
                } else {
                    displayIngoPermissions()
                }
            })

        // Links loaded this way turn off the back confirmation, so back returns to login instead.
        viewModel.navigateToLink.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = false
            }
        })

        viewModel.directDepositUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.mainAccountUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addsubaccountUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addCashUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addBarcodeUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.requestMoneyUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addFromDebitUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addFromCreditUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.addFromBankAccountUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.cashRiaUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.atmFinderUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.billPayUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.walmartCashRiaUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.sendMoneyUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.transferOutToMainUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.transferOutToBankUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.profileUrl.observe(viewLifecycleOwner, { url ->
            if (!webHasLoaded) {
                webView.loadUrl(url)
                canUseBackButton = true
            }
        })

        viewModel.hasLoggedOut.observe(viewLifecycleOwner, {
            if (it) {
                logout()
            }
        })

        // Only the first message is considered, and only when isAlphanumeric returns false for it.
        // If quick balance enrollment is pending, the message text is shown with the error title
        // and the flag is cleared; otherwise a generic message is shown. Null status or an empty
        // list shows nothing.
        viewModel.showStatus.observe(viewLifecycleOwner,
            {
                if (it?.messages?.isNotEmpty() == true) {
                    if (!it.messages[0].message.isAlphanumeric()) {
                        if (isQuickBalanceEnabled) {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                it.messages[0].message,
                                requireContext().getString(R.string.general_api_request_error_title)
                            )
                            isQuickBalanceEnabled = false
                        } else {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                context?.getString(R.string.awkward_error_message)!!
                            )
                        }
                    }
                }
            })

        // Any emission clears the pending enrollment flag, so a later status message gets the
        // generic text.
        viewModel.showQuickBalanceHelpDialog.observe(viewLifecycleOwner, {
            isQuickBalanceEnabled = false
            Helper.showQuickBalanceHelpDialog(requireContext())
        })
    }

    /**
     * Like the two methods below: it navigates only with connectivity, otherwise shows the generic
     * error. A detached fragment (null context) does nothing.
     */
    private fun displayIngoPermissions() {
        context?.let {
            if (NetworkUtil.isInternetConnectivityAvailable(it)) {
                val navDirections: NavDirections =
                    WebViewFragmentDirections.actionWebViewFragmentToIngoPermissionsFragment()
                findNavController(binding.root).navigate(navDirections)
            } else {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!
                )
            }
        }
    }

    private fun displayIngoHelp() {
        context?.let {
            if (NetworkUtil.isInternetConnectivityAvailable(it)) {
                val navDirections: NavDirections =
                    WebViewFragmentDirections.actionWebViewFragmentToHelpFragment(
                        HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT
                    )
                findNavController(binding.root).navigate(navDirections)
            } else {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!
                )
            }
        }
    }

    private fun displayIngoAuthorization() {
        context?.let {
            if (NetworkUtil.isInternetConnectivityAvailable(it)) {
                val navDirections: NavDirections =
                    WebViewFragmentDirections.actionWebViewFragmentToLaunchIngoFragment()
                findNavController(binding.root).navigate(navDirections)
            } else {
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!
                )
            }
        }
    }
    companion object {
        /**
         * The instance has no navigation arguments set, so nothing is there for args to read.
         */
        fun newInstance(): WebViewFragment {
            return WebViewFragment().apply { }
        }
    }

    /**
     * Needs the binding from onCreateView, and must run before observeViewModel because it assigns
     * webView and viewModel.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView = binding.webView
        viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
        progressBar = binding.webViewProgressBar
        webView.webViewClient = object : WebViewClient() {
            @Suppress("DEPRECATION")
            override
            // The deprecated string overload. Only hosts are compared, so for example any path or
            // scheme on the configured host stays inside the WebView, and every other host goes to
            // an external ACTION_VIEW activity.
            fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                if (uri.host == Uri.parse(viewModel.getWebViewHostUrl()).host) {
                    // This is our web site, so do not override; let the WebView load the page
                    return false
                }
                // Otherwise, the link is not for a page on our site, so launch another Activity that handles URLs
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // If no app handles the link, it is only logged. true is still returned, so the
                // WebView does not load it either.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("TAG", "No activity found to open link", e)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the bar is shown again. The surrounding progress layout hidden in
                // onPageFinished stays hidden after the first load.
                progressBar.visibility = View.VISIBLE
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Set on every finished page, including redirects, which stops the URL observers
                // from replacing the current page.
                webHasLoaded = true
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
                binding.webViewProgressBarLayout.visibility = View.GONE
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Log.e("TAG", " ERROR HERE")
            }
        }
        // Prepends a fixed app token and version to the system agent string; toString turns a
        // missing property into the text "null".
        webView.settings.userAgentString =
            "Spendwell/1.600.0.0 " + System.getProperty("http.agent").toString()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Pages call BBNativeInterface.postMessage(json). Only methods annotated with
        // @JavascriptInterface are reachable from JavaScript.
        webView.addJavascriptInterface(this, "BBNativeInterface")
        // Each branch only asks the view model for a URL. The page loads when the matching
        // LiveData observed in observeViewModel emits it. Goal and account pages need an account
        // argument and do nothing without one.
        when (args.WebNavigation) {
            WebViewEventType.GOTO_GOAL -> {
                if (args.account != null) {
                    args.account?.let { viewModel.getGoalUrl(it) }
                }
            }
            WebViewEventType.GOTO_ACCOUNT -> {
                if (args.account != null) {
                    args.account?.let { viewModel.getAccountUrl(it) }
                }
            }
            WebViewEventType.GOTO_ACCOUNT_CLOSED -> {
                viewModel.getClosedAccountUrl()
            }

            WebViewEventType.FORGOT_USERNAME_PASSWORD -> {
                viewModel.navigateToWeb(Link.GOTO_FORGOT_USERNAME_PASSWORD)
            }

            WebViewEventType.GOTO_REGISTRATION -> {
                viewModel.navigateToWeb(Link.GOTO_REGISTRATION)
            }

            WebViewEventType.GOTO_ADD_GOAL -> {
                viewModel.getAddGoalUrl()
            }
            //The WebNavigation link for Direct Deposits
            WebViewEventType.GOTO_DIRECT_DEPOSIT -> {
                viewModel.getDirectDepositUrl()
            }
            //The WebNavigation link for Main account
            WebViewEventType.GOTO_TRANSFER_MONEY_TO_MAIN_ACCOUNT -> {
                viewModel.getMainAccountUrl()
            }
            //The WebNavigation link for adding a sub account
            WebViewEventType.GOTO_ADD_SUB_ACCOUNT -> {
                viewModel.getaddsubaccountUrl()
            }
            //The WebNavigation link for Add cash
            WebViewEventType.GOTO_ADD_CASH -> {
                viewModel.getAddCashUrl()
            }
            //The WebNavigation link for Add with barcode
            WebViewEventType.GOTO_ADD_WITH_BARCODE -> {
                viewModel.getAddWithBardcodeUrl()
            }
            //The WebNavigation link for Request money
            WebViewEventType.GOTO_REQUEST_MONEY -> {
                viewModel.getRequestMoneyUrl()
            }
            //The WebNavigation link for Add from a debit card
            WebViewEventType.GOTO_ADD_FROM_DEBIT -> {
                viewModel.getAddFromDebitUrl()
            }
            //The WebNavigation link for Add from a credit card
            WebViewEventType.GOTO_ADD_FROM_CREDIT -> {
                viewModel.getAddFromCreditUrl()
            }
            //The WebNavigation link for Add bank account
            WebViewEventType.GOTO_ADD_FROM_BANK -> {
                viewModel.getAddFromBankAccountUrl()
            }
            //The WebNavigation link for CASH_RIA
            WebViewEventType.GOTO_CASH_RIA -> {
                viewModel.getCashRiaUrl()
            }
            //The WebNavigation link for ATM_FINDER
            WebViewEventType.GOTO_ATM_FINDER -> {
                viewModel.getAtmFinderUrl()
            }
            //The WebNavigation link for BILL_PAY
            WebViewEventType.GOTO_BILL_PAY -> {
                viewModel.getBillPayUrl()
            }
            //The WebNavigation link for Walmart cash ria.
            WebViewEventType.GOTO_WALMART_CASH_RIA -> {
                viewModel.getWalmartCashRiaUrl()
            }
            //The WebNavigation link for Send money
            WebViewEventType.GOTO_SEND_MONEY -> {
                viewModel.getSendMoneyUrl()
            }
            //The WebNavigation link for Transfer out to main account
            WebViewEventType.GOTO_TRANSFER_OUT_OF_MAIN -> {
                viewModel.getTransferOutToMainUrl()
            }
            //The WebNavigation link for Transfer out to bank account
            WebViewEventType.GOTO_TRANSFER_OUT_TO_BANK -> {
                viewModel.getTransferOutToBankUrl()
            }

            else -> {
            }
        }
    }

    /**
     * The new value is stored before the dialog is shown. Each layout has one button that only
     * dismisses the dialog.
     */
    private fun showBiometricTogglePopUp(toggleValue: Boolean) {
        viewModel.updateBiometricToggle(toggleValue)

        if (!toggleValue) {
            val dialogBuilder = LayoutInflater.from(context).inflate(R.layout.biometrics_auth_toggle_off_view, null)
            val dialogAlertToggleBio = AlertDialog.Builder(context)
                .setView(dialogBuilder)
                .show()

            val logoutToClose =
                dialogBuilder.findViewById<Button>(R.id.fingerprint_auth_notification_off_logo_button)

            logoutToClose.setOnClickListener {
                dialogAlertToggleBio.dismiss()
            }
        } else {
            val dialogBuilder = LayoutInflater.from(context).inflate(R.layout.biometrics_auth_toggle_on_view, null)
            val dialogAlertToggleBio = AlertDialog.Builder(context)
                .setView(dialogBuilder)
                .show()

            val logoutToClose =
                dialogBuilder.findViewById<Button>(R.id.fingerprint_auth_notification_on_logo_button)

            logoutToClose.setOnClickListener {
                dialogAlertToggleBio.dismiss()
            }
        }
    }

    /**
     * When a page has already loaded, the retained binding, WebView and viewModel from the first
     * setup are reused, and setup is skipped so the page is not reloaded. Observers are
     * re-registered regardless.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!webHasLoaded) {
            setupWebView()
        }
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only on the first call. Later calls return the same root view,
        // keeping the WebView and its page.
        if (_binding == null) {
            _binding = WebviewFragmentBinding.inflate(inflater, container, false)
            val viewModel = ViewModelProvider(this).get(WebViewViewModel::class.java)
            binding.lifecycleOwner = this
            binding.viewmodel = viewModel
            binding.executePendingBindings()
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner and always enabled, so while this
        // fragment is started it replaces the default back behaviour.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Asks before leaving, or returns to the login screen when back is not allowed
                if (canUseBackButton) {
                    askToLeaveApp()
                } else {
                    showLoginView()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @JavascriptInterface
    fun postMessage(message: String?) {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(WebViewEvent::class.java)
        val event = adapter.fromJson(message)

        event?.let {
            Handler(Looper.getMainLooper()).post {
                // The host is checked when the event runs, against the page showing at that
                // moment, so messages from pages on other hosts are ignored.
                if (isWebViewHost(webView.url)) {
                    handleWebEvent(event)
                }
            }
        }
    }

    private fun isWebViewHost(url: String?): Boolean {
        // A null URL, or one without a host, counts as not matching.
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == Uri.parse(viewModel.getWebViewHostUrl()).host
    }

    /**
     * Confirms leaving; "yes" dismisses the dialog and logs the user out through the view model,
     * and "no" only dismisses it.
     */
    private fun askToLeaveApp() {
        val dialogBuilder =
            LayoutInflater.from(context).inflate(R.layout.close_app_dialog, null)

        val builder = AlertDialog.Builder(context)
            .setView(dialogBuilder)
            .show()

        val yesButton = dialogBuilder.findViewById<Button>(R.id.close_yes_button)
        val noButton = dialogBuilder.findViewById<Button>(R.id.close_no_button)

        yesButton.setOnClickListener {
            builder.dismiss()
            viewModel.logOutUser()
        }

        noButton.setOnClickListener {
            builder.dismiss()
        }
    }
}
