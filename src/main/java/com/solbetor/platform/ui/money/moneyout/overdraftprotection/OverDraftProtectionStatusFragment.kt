/*
 * Shows the user's overdraft protection status and lets them opt out. onCreateView inflates the
 * data binding, obtains the view model and wires the toolbar back, help and opt-out buttons.
 * onActivityCreated then hands the navigation argument to the view model, calls init, renders the
 * two consent texts as clickable HTML and starts observing. When the view model reports an
 * opt-out, the fragment reads the session user's enrollment status string and either reconfigures
 * the view in place or returns to the enrollment screen. Both the toolbar back button and the
 * system back button pop the navigation back stack.
 */
package com.solbetor.platform.ui.money.moneyout.overdraftprotection

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.OverDraftProtectionStatusFragmentBinding
import com.solbetor.platform.models.network.response.HelpPageId
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class OverDraftProtectionStatusFragment : Hilt_OverDraftProtectionStatusFragment() {
  private lateinit var _binding: OverDraftProtectionStatusFragmentBinding
  private val binding
    get() = _binding

  lateinit var viewModel: OverDraftProtectionStatusViewModel

  private val args: OverDraftProtectionStatusFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = OverDraftProtectionStatusFragmentBinding.inflate(inflater,
        container,
        false)
    // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
    // returned when the view is recreated while the fragment stays alive.
    viewModel = ViewModelProvider(this)[OverDraftProtectionStatusViewModel::class.java]
    _binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
        .apply {
      setOnClickListener {
        popBack()
      }
    }
    _binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item)
        .setOnClickListener {
      navigateToOverDraftProtectionStatusHelp()
    }
    _binding.odpOptOutButton.setOnClickListener {
      viewModel.optOutODP()
    }

    // The lifecycle owner lets LiveData used in the layout update the views by itself, and
    // executePendingBindings applies the bindings now, before the root view is returned.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewmodel = viewModel
    binding.executePendingBindings()

    return binding.root
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The argument is assigned before init() so that init sees it; it is null when the caller
    // passed no response.
    viewModel.enrollOverDraftProtectionResponse = args.overdraftProtectionStatusResponse
    viewModel.init()
    //set this link in HTML type
    binding.consentCheckBoxText1.text =
        HtmlCompat.fromHtml(activity?.getString(R.string.odp_enroll_terms_text1)!!,
            FROM_HTML_MODE_LEGACY)

    // Without LinkMovementMethod the links from the HTML would be drawn but would not react to
    // taps.
    binding.consentCheckBoxText1.movementMethod = LinkMovementMethod.getInstance()

    //set this link in HTML type
    binding.consentCheckBoxText2.text =
        HtmlCompat.fromHtml(activity?.getString(R.string.odp_enroll_terms_text2)!!,
            FROM_HTML_MODE_LEGACY)
    binding.consentCheckBoxText2.movementMethod = LinkMovementMethod.getInstance()
    observeViewModel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Because the callback is tied to this fragment's lifecycle, it is active only while the
    // fragment is started, and it replaces the default back handling with a pop of the navigation
    // stack.
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        popBack()
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  private fun observeViewModel() {
    viewModel.hasOptedOut.observe(viewLifecycleOwner, {
      if (it) {
        // Either suspended or deactivated opt-out status keeps the user on this screen with a
        // reconfigured view, while OPT_OUT leaves the screen. Any other status, or a false value,
        // changes nothing.
        if (viewModel.sessionManager.user.odpEnrollmentStatus == "SUSPENDED_OPTED_OUT" || viewModel.sessionManager.user.odpEnrollmentStatus == "DEACTIVATED_OPTED_OUT") {
          viewModel.configureSuspendedOptedOutView(viewModel.sessionManager.user)
        } else if (viewModel.sessionManager.user.odpEnrollmentStatus == "OPT_OUT") {
          // Popping up to this fragment inclusively removes it from the back stack, so pressing
          // back on the enrollment screen does not return here.
          val navOptions =
              NavOptions.Builder().setPopUpTo(R.id.overDraftProtectionStatusFragment,
                  true).build()
          Navigation.findNavController(_binding.root)
              .navigate(OverDraftProtectionStatusFragmentDirections.actionOverDraftProtectionStatusFragmentToOverDraftProtectionFragment(),
                  navOptions)
        }
      }
    })
  }

  private fun navigateToOverDraftProtectionStatusHelp() {
    // The help screen always opens on the overdraft protection page id, whatever the current
    // status.
    val action =
        OverDraftProtectionStatusFragmentDirections.actionOverDraftProtectionStatusFragmentToHelpFragment(
            HelpPageId.MONEY_OUT_OVERDRAFT_PROTECTION)
    Navigation.findNavController(binding.root)
        .navigate(action)
  }

  private fun popBack() {
    Navigation.findNavController(binding.root)
        .popBackStack()
  }
}
