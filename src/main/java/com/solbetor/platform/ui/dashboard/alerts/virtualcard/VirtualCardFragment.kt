/*
 * Shows one virtual card's details: the number, CVV and expiry fields are laid out, and the card
 * art and texts are chosen by card type. onCreateView inflates the data binding and gets a
 * fragment-scoped VirtualCardViewModel. onActivityCreated runs after it, requests the card, wires
 * the close button, adjusts field margins and subscribes to the view model's LiveData. Each
 * observer then pushes one kind of result into the view: the expiry date, a status snackbar, the
 * card art, or a jump to the error screen. Both lateinit fields must be set in onCreateView before
 * any other method touches them.
 */
package com.solbetor.platform.ui.dashboard.alerts.virtualcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.solbetor.platform.R
import com.solbetor.platform.databinding.VirtualCardFragmentBinding
import com.solbetor.platform.ui.component.DescriptionPreviewView
import com.solbetor.platform.ui.error.ErrorFragmentArgs
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.setMargins
import com.solbetor.platform.util.extension.toString

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VirtualCardFragment : Hilt_VirtualCardFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: VirtualCardFragmentBinding
    private val binding get() = _binding
    /**
     * Obtained through ViewModelProvider(this), so it belongs to this fragment and survives
     * configuration changes.
     */
    private lateinit var viewModelVirtualCard: VirtualCardViewModel

    /**
     * Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     * LiveData hands the latest value to a new observer, so a result posted before this call is
     * still delivered.
     */
    private fun observerViewModel() {
        viewModelVirtualCard.apply {
            // The expiry is written into the virt_exp_date view as a two-digit month, a slash and
            // a four-digit year, using the project's toString extension.
            virtualCardLiveData.observe(
                viewLifecycleOwner,
                { virtualcard ->
                    requireView().findViewById<DescriptionPreviewView>(R.id.virt_exp_date)
                        .description = virtualcard.expirationDate.toString("MM/yyyy")
                }
            )
            // The report, its message list and a non-empty list are all checked first. Only the
            // first message is ever shown, and only when isAlphanumeric returns false for it.
            showStatus.observe(
                viewLifecycleOwner,
                { report ->
                    if (report != null && report.messages != null && !report.messages.isEmpty() &&
                        !report.messages[0].message.isAlphanumeric()
                    ) {
                        SnackbarUtil.showSnackbar(
                            activity,
                            binding.root,
                            report.messages[0].message
                        )
                    }
                }
            )
            // The emitted card type string is passed straight to setCardArt.
            showCardArt.observe(
                viewLifecycleOwner,
                { cardType ->
                    setCardArt(cardType)
                }
            )
            // The card is a destination of its own, so the error screen is reached by its id.
            showErrorVC.observe(
                viewLifecycleOwner,
                { it ->
                    Navigation.findNavController(binding.root).navigate(R.id.errorFragment, ErrorFragmentArgs(it).toBundle())
                }
            )
        }
    }

    /**
     * Picks the card image and the two description texts by exact string match. A type matching no
     * branch changes nothing, leaving the layout's defaults. The first four branches set only the
     * image and texts. The rest also set the CVV title and make the disclaimer visible. This
     * method never hides the disclaimer again.
     */
    private fun setCardArt(cardType: String) {
        when (cardType) {
            "ServeFreeReload" -> {
                binding.virtCardImage.setImageResource(R.drawable.american_express_serve_free_reloads_vtc)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)
            }
            "ServeDirectDeposit" -> {
                binding.virtCardImage.setImageResource(R.drawable.american_express_serve_direct_deposit_vtc)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)
            }
            "ServeCashBack" -> {
                binding.virtCardImage.setImageResource(R.drawable.american_express_serve_cash_back_vtc)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)
            }
            "TaxAct" -> {
                // This type reuses the same drawable and texts as "ServeFreeReload".
                binding.virtCardImage.setImageResource(R.drawable.american_express_serve_free_reloads_vtc)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)
            }
            "ServePayGo" -> {
                // This is the one branch that uses the virt_description_paygo text.
                binding.virtCardImage.setImageResource(R.drawable.serve_pay_as_you_go_vtc)
                binding.virtDescription.setText(R.string.virt_description_paygo)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                // The title string is read through the application context, so the fragment must
                // be attached to an activity or the !! throws.
                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_paygo)
                }
            }
            "Scarlet" -> {
                binding.virtCardImage.setImageResource(R.drawable.scarlet_mastercard_emv_vtc)
                binding.virtDescription.setText(R.string.virt_description_scarlet)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_scarlet)
                }
            }
            "Target" -> {
                binding.virtCardImage.setImageResource(R.drawable.ic_card_redcard)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_target)
                }
            }
            "DDA" -> {
                // This branch has its own description (virt_description_bb) and disclaimer
                // (virt_disclaimer_bb).
                binding.virtCardImage.setImageResource(R.drawable.bluebird_visa_vtc)
                binding.virtDescription.setText(R.string.virt_description_bb)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_bb)
                }
            }
            "DollarGeneralNoMonthlyFee" -> {
                // This type and the next share the virt_disclaimer_spendwell text and differ only
                // in the image.
                binding.virtCardImage.setImageResource(R.drawable.spendwell_no_monthly_fees)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_spendwell)
                }
            }
            "DollarGeneralCashback" -> {
                binding.virtCardImage.setImageResource(R.drawable.spendwell_cashback)
                binding.virtDescription.setText(R.string.virt_description)
                binding.virtSubDescription.setText(R.string.virt_sub_description)

                binding.virtCvv.title = StringResourceAccessor(R.string.virt_cvv).get(activity?.applicationContext!!)
                binding.virtDisclaimer.apply {
                    visibility = View.VISIBLE
                    setText(R.string.virt_disclaimer_spendwell)
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so the binding and view model are ready. The card is requested
     * before the observers are registered, and the result still arrives through LiveData's replay.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelVirtualCard.getVirtualCard()
        // The close icon lives inside the action bar include. Tapping it pops this destination off
        // the back stack.
        binding.actionBarVirt.findViewById<ImageView>(R.id.bluebird_right_bar_action_item)
            .setOnClickListener {
                val navController = Navigation.findNavController(binding.root)
                navController.popBackStack()
            }
        setupDesign()
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding =
            VirtualCardFragmentBinding.inflate(inflater, container, false)
        // Must come before the binding block below, which hands this instance to the layout.
        viewModelVirtualCard = ViewModelProvider(this).get(VirtualCardViewModel::class.java)

        _binding.run {
            // Binding expressions follow viewLifecycleOwner here, as do the observers in
            // observerViewModel.
            lifecycleOwner = viewLifecycleOwner
            // Layout expressions read the view model through this variable. executePendingBindings
            // applies them at once instead of on the next frame.
            viewmodel = viewModelVirtualCard
            executePendingBindings()
        }
        return binding.root
    }

    /**
     * For each of the three fields, gives the title a bottom margin and the description a top
     * margin of 5, with units decided by setMargins. It uses requireView, so it only works once
     * onCreateView has returned a view.
     */
    fun setupDesign() {
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_acc_num)
            .findViewById<TextView>(R.id.preview_title_text_view).setMargins(0, 0, 0, 5)
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_acc_num)
            .findViewById<TextView>(R.id.preview_description_text_view).setMargins(0, 5, 0, 0)
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_cvv)
            .findViewById<TextView>(R.id.preview_title_text_view).setMargins(0, 0, 0, 5)
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_cvv)
            .findViewById<TextView>(R.id.preview_description_text_view).setMargins(0, 5, 0, 0)
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_exp_date)
            .findViewById<TextView>(R.id.preview_title_text_view).setMargins(0, 0, 0, 5)
        requireView().findViewById<DescriptionPreviewView>(R.id.virt_exp_date)
            .findViewById<TextView>(R.id.preview_description_text_view).setMargins(0, 5, 0, 0)
    }

    /**
     * Only calls super; the binding field is not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
