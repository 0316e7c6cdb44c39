/*
 * Lets the user choose why a card is being replaced and a shipping method, then either passes
 * those choices on to the submit screen or shows an error snackbar when the account's available
 * balance cannot cover the shipping price. Shipping methods and account data come from
 * ReplaceCardViewModel through LiveData observers. The shipping list is sorted and filtered before
 * it reaches an adapter whose click callback records the choice. A reason flag set through
 * showMessage and a shipping flag set by that callback must both be true before enableContinue
 * turns the continue button on.
 */
package com.solbetor.platform.ui.dashboard.accounts.settings.cards

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.adapters.ShippingMethodListAdapter
import com.solbetor.platform.databinding.ReplaceCardFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ReplaceCardFragment : Hilt_ReplaceCardFragment() {

    private lateinit var _binding: ReplaceCardFragmentBinding
    private lateinit var mContext: Context

    /**
     * Stays zero until the account observer receives a MAIN or SUB account with a non-null
     * balance, so any positive shipping price fails the continue check before then.
     */
    private var availableBalance: BigDecimal = BigDecimal.ZERO
    var myShippingAddress = false
    /**
     * Set to true only by showMessage, which every reason button calls; it is never reset.
     */
    private var myCardWas = false
    lateinit var viewModelReplaceCard: ReplaceCardViewModel
    var selectedShippingId = ""
    var selectedShippingPrice = 0f
    var selectedShippingPriceDescription = ""
    private var selectedCardWas = ""
    private val activityViewModel: ItemViewModel by activityViewModels()

    private val args: ReplaceCardFragmentArgs by navArgs()

    private val binding get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReplaceCardFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment rather than the activity, so the shipping and account LiveData
        // it holds do not outlive this screen's owner.
        viewModelReplaceCard = ViewModelProvider(this)[ReplaceCardViewModel::class.java]
        binding.serveActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener { popBack() }

        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = viewModelReplaceCard
            it.executePendingBindings()
        }
        return binding.root
    }

    /**
     * mContext is already set here, because onAttach runs before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // The float price goes through its string form so that BigDecimal keeps the shown
            // decimal value rather than the float's binary expansion. Example: balance 10.00 and
            // price 24.95f give 10.00 < 24.95, so the snackbar is shown and no navigation happens.
            if (availableBalance < BigDecimal(selectedShippingPrice.toString())) {
                var message = ""
                // Only these two ids pick a message. Any other id leaves the message empty while
                // the snackbar is still shown.
                if (selectedShippingId == "FedEx") {
                    message = getString(R.string.error_expedited_shipping)
                } else if (selectedShippingId == "USPS_PAID") {
                    message = getString(R.string.error_standard_shipping)
                }
                SnackbarUtil.showSnackbar(
                    activity, binding.root, message, requireContext().getString(R.string.general_api_request_error_title), false
                )
            } else {
                // Passes the current selections as navigation arguments, so the submit screen gets
                // the values as they are at the moment of the click.
                Navigation.findNavController(binding.root).navigate(
                    ReplaceCardFragmentDirections.actionReplaceCardFragmentToReplaceCardSubmitFragment(
                        args.account, selectedShippingPrice, selectedCardWas, selectedShippingPriceDescription, selectedShippingId
                    )
                )
            }
        }
        requireView().findViewById<Button>(R.id.mainCta).setOnClickListener {
            Navigation.findNavController(binding.root).navigate(
                ReplaceCardFragmentDirections.actionReplaceCardFragmentToFreezeFragment(args.account)
            )
        }

        viewModelReplaceCard.getShippingMethod()
        binding.addressSection.sectionTitle.text = StringResourceAccessor(R.string.address_title).get(mContext)
        // Shows the view model's address text once, while the view is being set up. A later change
        // to it is not observed here.
        binding.addressSection.sectionContent.text = viewModelReplaceCard.getAddress.toString()

        requireView().findViewById<View>(R.id.address_section).setOnClickListener {
            activityViewModel.toggleBottomNavigationView()
            Navigation.findNavController(binding.root).navigate(
                ReplaceCardFragmentDirections.actionReplaceCardToProfileAddressFragment(1, args.account)
            )
        }

        // The never-received option and its view are shown only for family cards.
        if (viewModelReplaceCard.isFamilyCard()) {
            binding.neverReceivedLayout.visibility = View.VISIBLE
            binding.viewNeverReceived.visibility = View.VISIBLE
        } else {
            binding.neverReceivedLayout.visibility = View.GONE
            binding.viewNeverReceived.visibility = View.GONE
        }

        observerViewModel()
    }

    private fun observerViewModel() {
        viewModelReplaceCard.getShippingMethodsList().observe(viewLifecycleOwner) {
            // Sorts ascending by price, so the cheapest method is listed first.
            var listShip = it.sortedBy { item -> item.price }
            // Plain USPS shipping is only offered on the Bluebird platform
            if ("Spendwell" != "Bluebird") {
                listShip = listShip.filter { item -> item.id != "USPS" }
            }
            // A new adapter is built on each emission of the list. The callback marks shipping as
            // chosen and re-checks whether continue can be enabled.
            val adapter = ShippingMethodListAdapter(listShip) { shippingMethod ->
                selectedShippingPriceDescription = shippingMethod.description
                selectedShippingPrice = shippingMethod.price
                selectedShippingId = shippingMethod.id
                myShippingAddress = true
                enableContinue()
            }
            binding.shippingMethodRecyclerView.apply {
                setHasFixedSize(true)
                this.adapter = adapter
            }
            // The account fetch starts here, inside the shipping observer, so the balance can only
            // arrive after at least one shipping list has been received.
            viewModelReplaceCard.getAccount(args.account.id)
        }

        // Accounts of any other type leave availableBalance as it was.
        viewModelReplaceCard.getAccount().observe(viewLifecycleOwner) { account ->
            if (account.type == Account.Type.MAIN || account.type == Account.Type.SUB) {
                account.availableBalance?.let {
                    availableBalance = it
                }
            }
        }

        // Each reason button checks itself, clears the other three so they act as one choice, and
        // then calls showMessage, which also sets myCardWas.
        binding.lostButton.setOnClickListener {
            selectedCardWas = getString(R.string.replace_card_reason_lost)
            binding.lostButton.isChecked = true
            binding.damagedButton.isChecked = false
            binding.stolenButton.isChecked = false
            binding.neverReceivedButton.isChecked = false
            showMessage(getString(R.string.replace_lost_card_message))
        }

        binding.damagedButton.setOnClickListener {
            selectedCardWas = getString(R.string.replace_card_reason_damaged)
            binding.lostButton.isChecked = false
            binding.damagedButton.isChecked = true
            binding.stolenButton.isChecked = false
            binding.neverReceivedButton.isChecked = false
            // An empty message hides the message view, but it still counts as a chosen reason.
            showMessage("")
        }

        binding.stolenButton.setOnClickListener {
            selectedCardWas = getString(R.string.replace_card_reason_stolen)
            binding.lostButton.isChecked = false
            binding.damagedButton.isChecked = false
            binding.stolenButton.isChecked = true
            binding.neverReceivedButton.isChecked = false
            showMessage(getString(R.string.replace_stolen_card_message))
        }

        binding.neverReceivedButton.setOnClickListener {
            selectedCardWas = getString(R.string.replace_card_reason_never)
            binding.lostButton.isChecked = false
            binding.damagedButton.isChecked = false
            binding.stolenButton.isChecked = false
            binding.neverReceivedButton.isChecked = true
            showMessage(getString(R.string.replace_never_card_message))
        }
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    fun enableContinue() {
        binding.btnContinue.run {
            // Needs both a reason and a shipping method. The order in which the user picks them
            // does not matter, because both paths call this method.
            isEnabled = myCardWas && myShippingAddress
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showError(errorType: ERROR_TYPE) {
        SnackbarUtil.showSnackbar(activity, binding.root, getContext()?.getString(R.string.awkward_error_message)!!, requireContext().getString(R.string.general_api_request_error_title), false)
    }

    /**
     * Shared by all four reason buttons. Besides updating the message, it marks a reason as chosen
     * and re-checks the continue button.
     */
    fun showMessage(message: String) {
        binding.message.text = message
        // Hides the view when the text is empty, so no blank space is left.
        binding.message.visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
        myCardWas = true
        enableContinue()
    }
}
