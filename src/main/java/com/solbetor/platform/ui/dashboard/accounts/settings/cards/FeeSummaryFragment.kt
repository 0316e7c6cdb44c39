/*
 * Shows the fee summary screen and wires it to a FeeSummaryViewModel kept for the fragment.
 * onCreateView inflates the data-binding layout, gets that view model, binds it to the layout and
 * hooks the toolbar back button to pop the navigation stack. onActivityCreated then renders the
 * HTML questions text, requests the fee details and subscribes to the view model's LiveData. Both
 * lateinit fields are set in onCreateView, so onActivityCreated depends on running after it.
 * Status messages and errors are shown as snackbars.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.FeeSummaryFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.Fee
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SnackbarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FeeSummaryFragment : Hilt_FeeSummaryFragment() {

    private lateinit var _binding: FeeSummaryFragmentBinding
    /**
     * Reading this before onCreateView assigns the lateinit backing field throws
     * UninitializedPropertyAccessException.
     */
    private val binding
        get() = _binding

    /**
     * Scoped to the host activity, so fragments in the same activity share this instance.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    lateinit var viewModelFeeSummary: FeeSummaryViewModel

    private fun observerViewModel() {
        viewModelFeeSummary.fee
            .observe(viewLifecycleOwner) {
                val fee = it as Fee
            }

        // Only the first message is shown; a null status or an empty or null message list shows
        // nothing.
        viewModelFeeSummary.showStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                if (!it.messages.isNullOrEmpty()) {
                    SnackbarUtil.showSnackbar(
                        activity, binding.root,
                        it.messages.get(0).message
                    )
                }
            }

        }

        // Each error value goes through showError, which shows the same generic snackbar.
        viewModelFeeSummary.showError.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.feesHaveQuestionsTextView.text =
            HtmlCompat.fromHtml(
                resources.getString(R.string.fee_questions),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Without a link movement method, link spans from the HTML string would display but not
        // respond to taps.
        binding.feesHaveQuestionsTextView.movementMethod = LinkMovementMethod.getInstance()
        CommonUtil.stripUnderlines(binding.feesHaveQuestionsTextView)

        // The fetch starts before the observers attach; LiveData hands its latest value to a new
        // observer, so a result that arrives first still reaches them.
        viewModelFeeSummary.getFeeDetails()
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FeeSummaryFragmentBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) returns the same instance for this fragment across view
        // recreations, so reassigning here keeps existing state.
        viewModelFeeSummary = ViewModelProvider(this).get(FeeSummaryViewModel::class.java)

        //toolbar back pressed
        binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                popBack()
            }
        // The lifecycle owner lets LiveData in layout expressions update the views, and
        // executePendingBindings applies the bindings at once, not on the next frame.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelFeeSummary
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The title and message both come from fixed string resources.
     */
    fun showError(errorType: ERROR_TYPE) {
        SnackbarUtil
            .showSnackbar(
                activity,
                binding.root,
                context?.getString(R.string.awkward_error_message)!!,
                requireContext().getString(R.string.general_api_request_error_title)
            )
    }
}
