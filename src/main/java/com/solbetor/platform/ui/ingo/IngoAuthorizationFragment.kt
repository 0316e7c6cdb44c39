/*
 * Shows authorization HTML obtained through IngoAuthorizationViewModel and turns the user's taps
 * into navigation to the permissions screen, to help, or back. onCreateView inflates the binding.
 * onActivityCreated then creates and binds the view model, wires the click listeners, starts the
 * text and never-ask-again requests, and registers LiveData observers. onDestroyView drops the
 * binding. The authorize and checkbox clicks go only to the view model, and the showPermissions,
 * showNeverAskAgain and showError values it exposes decide what the screen does.
 */
package com.solbetor.platform.ui.ingo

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
import androidx.navigation.NavDirections
import androidx.navigation.Navigation.findNavController
import com.solbetor.platform.R
import com.solbetor.platform.databinding.IngoAuthorizationFragmentBinding
import com.solbetor.platform.models.network.response.CheckDepositInfo
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.remote.Report
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.NetworkUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

/**
 * Shows the Ingo authorization text and lets the user authorize or open help.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class IngoAuthorizationFragment: Hilt_IngoAuthorizationFragment() {

  private lateinit var viewModel: IngoAuthorizationViewModel

  private var _binding: IngoAuthorizationFragmentBinding? = null
  /**
   * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  private fun dismissView()
  {
    // Pops this screen off the back stack, returning to the screen that opened it.
    findNavController(binding.root).popBackStack()
  }

  /**
   * Observes of the view model live data
   */
  private fun observeViewModel() {
    // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and do
    // not touch a cleared binding.
    viewModel.ingoAuthTextResponse.observe(
        viewLifecycleOwner, object: Observer<CheckDepositInfo> {
      override fun onChanged(ingoAuthTextResponse: CheckDepositInfo) {
        // Below API 24 (N) the text view is left untouched, because this fromHtml overload with
        // flags needs that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          binding.subjectTextView.setText(Html.fromHtml(
              ingoAuthTextResponse.ingoAuthorizationHtml, Html.FROM_HTML_MODE_COMPACT));
          // LinkMovementMethod makes the links inside the HTML tappable.
          binding.subjectTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
      }
    })

    viewModel.showNeverAskAgain.observe(viewLifecycleOwner, object : Observer<Boolean?> {
      override fun onChanged(aBoolean: Boolean?) {
        // Null and false both hide the group; only an explicit true shows it.
        if (aBoolean==true) binding.neverAskAgainGroup.visibility = View.VISIBLE
        else
          binding.neverAskAgainGroup.visibility = View.GONE
      }
    })

    viewModel.showPermissions.observe(viewLifecycleOwner, object : Observer<Boolean?> {
      override fun onChanged(aBoolean: Boolean?) {
        // Only true triggers navigation; false or null does nothing.
        if (aBoolean==true) showPermission()
      }
    })

    viewModel.showError.observe(viewLifecycleOwner, object : Observer<Report?> {
      override fun onChanged(errorReport: Report?) {
        // A null report shows the generic message. A report with messages shows only the first
        // one, and only when isAlphanumeric returns false for it. A null or empty message list
        // shows nothing.
        if (errorReport != null) {
          if((errorReport.messages != null) && errorReport.messages.isNotEmpty()) {
            if (!errorReport.messages.elementAt(0).message.isAlphanumeric()) {
              SnackbarUtil.showSnackbar(activity, binding.root,
                  errorReport.messages.elementAt(0).message)
            }
          }
        } else
          SnackbarUtil.showSnackbar(activity, binding.root, context?.getString(R.string.awkward_error_message)!!)
      }
    })
  }

  /**
   * Called when help button is clicked
   */
  private fun showHelp() {
    // Opens help at the MONEY_IN_MOBILE_CHECK_DEPOSIT page, which is passed to the help screen as
    // its argument.
    val action: NavDirections = IngoAuthorizationFragmentDirections.
    actionLaunchIngoFragmentToHelpFragment(HelpPageId.MONEY_IN_MOBILE_CHECK_DEPOSIT)
    findNavController(binding.root).navigate(action)
  }

  private fun showPermission() {
    // With no context nothing happens. When offline, a snackbar appears instead of navigation.
    context?.let {
      if (NetworkUtil.isInternetConnectivityAvailable(it)) {
        val action: NavDirections = IngoAuthorizationFragmentDirections.
         actionLaunchIngoFragmentToIngoPermissionsFragment()
        findNavController(binding.root).navigate(action)
      } else {
        SnackbarUtil.showSnackbar(activity, binding.root,
          context?.getString(R.string.awkward_error_message)!!)
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a single view
    // instance.
    viewModel = ViewModelProvider(this).get(IngoAuthorizationViewModel::class.java)
    // The lifecycle owner lets the layout's binding expressions follow LiveData values from the
    // view model.
    binding.setLifecycleOwner(this)
    binding.setViewmodel(viewModel)
    // Applies pending binding values immediately rather than on the next frame.
    binding.executePendingBindings()
    /* configure action bar UI: add click listener for right and left button */
    binding.actionBarHelp.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        showHelp()
      }
    })
    binding.actionBarHelp.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        dismissView()
      }
    })
    binding.neverAskAgainCheckbox.checkbox.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // The click is forwarded to the view model instead of the checkbox state being read here.
        viewModel.switchNeverShowAgainCheckbox()
      }
    })

    binding.authorizeButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        // Does not navigate directly; navigation happens only when showPermissions later emits
        // true to its observer.
        viewModel.showIngoPermissions()
      }
    })

    /* request the authorization text */
    viewModel.getAuthorizationText()
    viewModel.shouldShowNeverAskAgain()

    // Observers are registered after the requests start. LiveData gives each new observer its
    // latest value, so results set before this call still reach the view.
    observeViewModel()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The screen event is sent on every view creation, including when the user returns to this
    // screen from the back stack.
    AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.INGO_AUTHORIZATION)
    _binding = IngoAuthorizationFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the binding so the view hierarchy is not held while the fragment outlives its view.
    _binding = null
  }

  companion object {
    /**
     * A plain constructor call with no arguments.
     */
    fun newInstance(): IngoAuthorizationFragment = IngoAuthorizationFragment()
  }
}
