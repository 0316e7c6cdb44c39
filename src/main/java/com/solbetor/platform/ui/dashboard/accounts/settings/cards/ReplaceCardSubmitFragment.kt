/*
 * Shows the confirmation step for ordering a replacement card. It reads five navigation arguments
 * into on-screen labels and, on Submit, asks ReplaceCardSubmitViewModel to post the replacement.
 * Results come back on three LiveData streams observed against the view lifecycle: success shows a
 * snackbar and opens the account detail screen, a status shows its first message, and an error
 * shows a generic message. onCreateView must create the view model before onActivityCreated wires
 * the button and observers, because both use it.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ReplaceCardSubmitFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.util.SnackbarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ReplaceCardSubmitFragment : Hilt_ReplaceCardSubmitFragment() {

    /**
     * Set only in onCreateView, so reading binding before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ReplaceCardSubmitFragmentBinding
    private val binding get() = _binding
    /**
     * Parsed lazily with ReplaceCardSubmitFragmentArgs.fromBundle on first access, which throws if
     * any of the five arguments is missing or null.
     */
    private val args: ReplaceCardSubmitFragmentArgs by navArgs()
    private lateinit var mContext: Context
    lateinit var viewModelReplaceCard: ReplaceCardSubmitViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReplaceCardSubmitFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment rather than its view, so the same view model and its LiveData
        // survive the view being destroyed and re-created.
        viewModelReplaceCard = ViewModelProvider(this).get(ReplaceCardSubmitViewModel::class.java)
        binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener { popBack() }
        // Lets LiveData bound in the layout refresh the views while this fragment's view lifecycle
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelReplaceCard
        // Applies the bindings at once, so the views already hold the view model's values when the
        // root is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var btnSubmit = requireView().findViewById<Button>(R.id.btnSubmit)

        btnSubmit.setOnClickListener {
            // The shipping id and the current card text come straight from the navigation
            // arguments.
            viewModelReplaceCard.postReplaceCard(true, args.shippingId, args.cardWas)
        }
        binding.txtAddress.text = viewModelReplaceCard.getAddress.toString()
        // The pattern always keeps two decimals and groups thousands: 1234.5 becomes "1,234.50"
        // and 0 becomes "0.00". The separators follow the default locale.
        val formatter = DecimalFormat("#,###,##0.00")
        val priceString = formatter.format(args.price)
        binding.txtShippingPrice.text = "$" + priceString
        binding.txtMyCard.text = args.cardWas
        binding.txtShippingLabel.text = args.cardDescription
        observerViewModel()

    }

    private fun observerViewModel() {
        // On success it shows the snackbar first and then leaves the screen for the account detail
        // destination.
        viewModelReplaceCard.dismissSuccessful.observe(viewLifecycleOwner, Observer {
            SnackbarUtil.showSnackbar(activity, binding.root, getString(R.string.replace_card_ordered_success_message), getString(R.string.toast_success_title), true)
            navigateToAccount()
        })
        viewModelReplaceCard.showStatus.observe(viewLifecycleOwner, Observer { status ->
            status?.let {
                // Only the first message is shown. A null status, null list or empty list shows
                // nothing.
                if (it.messages?.isNotEmpty() == true) {
                    SnackbarUtil.showSnackbar(activity, binding.root, it.messages.elementAt(0).message)
                }
            }
        })
        viewModelReplaceCard.showError.observe(viewLifecycleOwner, Observer { errorType ->
            showError(errorType)
        })
    }

    fun showError(errorType: ERROR_TYPE) {
        // Every error type gets the same generic message.
        SnackbarUtil.showSnackbar(activity, binding.root, context?.getString(R.string.awkward_error_message)!!)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    private fun navigateToAccount() {
        // Passes both the account id and the whole account object on to the account detail
        // destination.
        val action = ReplaceCardSubmitFragmentDirections.actionReplaceCardFragmentToAccountdDetailFragment(args.account.id, args.account)
        Navigation.findNavController(binding.root).navigate(action)

    }
    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }


}
