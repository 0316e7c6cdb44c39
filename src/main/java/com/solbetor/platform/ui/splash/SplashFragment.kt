/*
 * Runs the splash screen. It picks a backend environment and starts a protection-token request
 * through SplashViewModel. It then turns the view model's LiveData signals into navigation to the
 * EULA, login, error or maintenance screens, or into a force-upgrade dialog. In builds with the
 * environment switcher enabled, a session/IP dialog and then an environment picker come before the
 * token request. In other builds, the PROD environment is set and the token request starts at
 * once.
 */
package com.solbetor.platform.ui.splash

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation

import com.solbetor.platform.BuildConfig
import com.solbetor.platform.R
import com.solbetor.platform.databinding.SplashFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.FeaturesResponse
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.ui.navigation.NavEvent
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.EnvironmentManager
import com.solbetor.platform.util.NetworkUtil

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SplashFragment : Hilt_SplashFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: SplashFragmentBinding? = null

    /**
     * Throws if read outside the view's lifetime, so every navigation helper that uses
     * binding.root must run while the view is alive.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SplashViewModel

    private val activityViewModel: ItemViewModel by activityViewModels()

    val appVersion: String = "1.600.0.0"

    /**
     * Sends the user to the home screen instead of finishing the activity, so the app's task stays
     * in the background.
     */
    private fun exitApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    companion object {
        fun newInstance() = SplashFragment()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each is removed when the view is destroyed.
     * The casts assume each LiveData emits the type named in its cast.
     */
    private fun observeViewModel() {
        viewModel.featuresResponse.observe(viewLifecycleOwner, {

            val response = it as FeaturesResponse

            Log.e("TAG", "Min Version ${response.maintenanceModeEnable}")
        })

        viewModel.showMaintenanceView.observe(viewLifecycleOwner, {
            val response = it as FeaturesResponse
            showMaintenanceView(response)
        })

        viewModel.showForceUpgradeInView.observe(viewLifecycleOwner, {
            val navEvent = it as NavEvent
            showForceUpgradeView()
        })

        viewModel.showLoginView.observe(viewLifecycleOwner, {
            val navEvent = it as NavEvent
            showLoginView()
        })

        viewModel.showEulaView.observe(viewLifecycleOwner, {
            val navEvent = it as NavEvent
            showEulaView()
        })

        viewModel.showErrorView.observe(viewLifecycleOwner, {
            val error = it as ERROR_TYPE
            showErrorView(error)
        })
    }

    /**
     * The view model must exist before either branch runs, because both use it. In switcher builds
     * the token request waits until the user picks an environment. In other builds the environment
     * is set first so the token request uses PROD.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, unlike activityViewModel, which is shared with the hosting
        // activity.
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        if (BuildConfig.ENVIRONMENT_SWITCHER_ENABLED) {
            showIPAddressDialog()
        } else {
            viewModel.updateEnvironmentClicked("PROD")
            viewModel.getProtectionTokenFromImperva(this.context)
        }

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning to this fragment from the back stack sends the
        // screen event again.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SPLASH_SCREEN)
        _binding = SplashFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun openAppStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        // Builds the store listing address from this app's own package name, so the link follows
        // whatever applicationId the build uses.
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Lists the environment map's keys in order, and the tapped position indexes the same array.
     * For example, a tap on row 1 passes envArray[1]. The environment is updated before the token
     * request so the request uses the chosen environment.
     */
    private fun showEnvironmentSwitcher() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        val envArray: Array<String> = EnvironmentManager.getEnvironments().keys.toTypedArray()
        builder.setItems(envArray) { _, pos ->
            viewModel.updateEnvironmentClicked(envArray[pos])
            viewModel.getProtectionTokenFromImperva(this.context)
        }

        val alert = builder.create()
        alert.show()
    }

    fun showEulaView() {
        val action: NavDirections = SplashFragmentDirections.actionSplashFragmentToEulaFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * The upgrade button opens the store and leaves the dialog showing. The cancel button and the
     * close icon both leave the app.
     */
    @SuppressLint("InflateParams")
    fun showForceUpgradeView() {
        val inflater = LayoutInflater.from(context)
        // Inflate the layout for the force-upgrade dialog
        val alertDialogView = inflater.inflate(R.layout.force_upgrade_view, null)

        // Inflated with a null parent, because the dialog supplies its own window and there is no
        // view group to attach it to.
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(alertDialogView)

        val alertDialog: AlertDialog = dialogBuilder.create()
        alertDialog.show()

        alertDialogView.findViewById<Button>(R.id.force_upgrade_button).setOnClickListener {
            openAppStore()
        }

        alertDialogView.findViewById<Button>(R.id.force_upgrade_cancel_button).setOnClickListener {
            exitApp()
        }
        alertDialogView.findViewById<ImageView>(R.id.force_upgrade_close_icon).setOnClickListener {
            exitApp()
        }
    }

    fun showLoginView() {
        val action: NavDirections = SplashFragmentDirections.actionToLoginFragment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showErrorView(errorType: ERROR_TYPE) {
        // The error type travels as a navigation argument, so the error screen can tell which
        // failure brought it there.
        val action: NavDirections =
            SplashFragmentDirections.actionSplashFragmentToErrorFragment(errorType)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun showMaintenanceView(featuresResponse: FeaturesResponse) {
        val args: NavDirections =
            SplashFragmentDirections.actionSplashFragmentToMaintenanceFragment(featuresResponse)
        Navigation.findNavController(binding.root).navigate(args)
    }

    /**
     * Shows the session id and the device IP address. Both buttons go on to the environment
     * picker, so the token request starts only after the user gets through both dialogs.
     */
    private fun showIPAddressDialog() {
        val context: Context = requireContext()
        val dialog = AppAlertDialog.Builder(context)
            .setTitle("Session Id")
        val dialogBody = HtmlCompat.fromHtml(
            "${viewModel.sessionManager.sessionId}" +
                    "<br/> <b>IP Address : </b>${NetworkUtil.getIPAddress(true)}",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        dialog
            .setMessage(SpannableString(dialogBody))
            .setCancelable(true)
            .setPrimaryButton("OK") { _, _ ->
                showEnvironmentSwitcher()
            }
            .setSecondaryButton("Copy to clipboard") { _, _ ->
                with(CommonUtil) { requireContext().copyToClipboard(
                    HtmlCompat.fromHtml(
                    "Session Id : ${viewModel.sessionManager.sessionId}" +
                            "\n <p>IP Address : ${NetworkUtil.getIPAddress(true)}",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                ) }
                showEnvironmentSwitcher()
            }
            .create()
            .show()
    }
}
