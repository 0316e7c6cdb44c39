/*
 * Shows a retail cash-reload barcode for the merchant passed in the navigation arguments: it asks
 * the view model for a barcode, then shows the returned image, number, name, fee and expiry. For
 * "Target" the screen first lists cash amounts and requests a barcode only after the user taps
 * one. Other merchants get a request as soon as the screen is set up. onCreateView must run before
 * onActivityCreated, because that step uses the binding and view model to seed the list, fee and
 * name, send the request and attach observers.
 */
package com.solbetor.platform.ui.money.moneyin.barcodecash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetor.platform.R
import com.solbetor.platform.adapters.CashAmountListAdapter
import com.solbetor.platform.databinding.RetailerBarcodeFragmentBinding
import com.solbetor.platform.models.network.request.BarcodeRequest
import com.solbetor.platform.models.network.response.BarcodeResponse
import com.solbetor.platform.models.network.response.HelpPageId
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.DateTimeUtils
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.openBrowserWithUrl
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RetailerBarcodeFragment : Hilt_RetailerBarcodeFragment() {

    /**
     * Supplies retailerBarcode, whose merchant name, id, fee, denominations and upcSelector drive
     * both the layout choice and every barcode request.
     */
    private val args: RetailerBarcodeFragmentArgs by navArgs()
    lateinit var binding: RetailerBarcodeFragmentBinding
    lateinit var viewModel: RetailerBarcodeViewModel
    /**
     * Set only in the Target branch when the amount list arrives, so resetValue must check
     * isInitialized before using it.
     */
    lateinit var adapter: CashAmountListAdapter

    companion object {
        fun newInstance() = RetailerBarcodeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RetailerBarcodeFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the list, barcode and error LiveData belong to this screen
        // alone.
        viewModel = ViewModelProvider(this).get(RetailerBarcodeViewModel::class.java)
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener {
            popBack()
        }
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener {
            navigateToBarCodeHelp()
        }
        // Lets the layout's data bindings follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    private fun observerViewModel() {
        // Target lets the user pick a cash amount before a barcode is requested
        if (args.retailerBarcode.merchantName.equals("Target", false)) {
            binding.retailerBarcodeExpiryDatetime.visibility = View.GONE
            binding.retailerBarcodeTitle.visibility = View.GONE
            binding.cashAmountTitle.visibility = View.VISIBLE
            binding.retailerBarcodeImage.setImageDrawable(activity?.getDrawable(R.mipmap.select_cash_amount))
            binding.cashAmountRecyclerView.visibility = View.VISIBLE
            binding.cashDivider.visibility = View.VISIBLE
            // A new adapter replaces the old one each time a non-null list is emitted.
            viewModel.cashAmountList.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    adapter = CashAmountListAdapter(it) { item, title, view ->
                        scrollToCenter(view)
                        // Rebinds every row after a tap, so the list reflects the new choice.
                        adapter.notifyDataSetChanged()
                        // Target requests carry a fee of 0.00, the tapped amount and an empty
                        // selector, unlike the fee, null amount and upcSelector used in
                        // onActivityCreated.
                        val barcodeRequest = BarcodeRequest(args.retailerBarcode.merchantid, args.retailerBarcode.merchantName, 0.00, item, "")
                        viewModel.getBarcode(barcodeRequest)
                    }
                    binding.cashAmountRecyclerView.setHasFixedSize(true)
                    binding.cashAmountRecyclerView.adapter = adapter
                }
            })
        } else {
            binding.retailerBarcodeExpiryDatetime.visibility = View.VISIBLE
            binding.retailerBarcodeTitle.visibility = View.VISIBLE
        }

        viewModel.showStatus.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Only the first status message is shown; others are ignored.
                if (it.messages != null && !it.messages.isEmpty()) {
                    SnackbarUtil.showSnackbar(activity, binding.root, it.messages.elementAt(0).message)
                }
            }
        })

        // Any emission counts as an error; its value is not read.
        viewModel.showError.observe(viewLifecycleOwner, Observer {
            showError()
        })

        viewModel.barcodeData.observe(viewLifecycleOwner, Observer {
            val barcodeResponse = it as BarcodeResponse
            // The response's data field holds the barcode image as base64, decoded here to a
            // bitmap.
            val bitmap = CommonUtil.base64ToBitmap(barcodeResponse.data)
            binding.retailerBarcodeImage.setImageBitmap(bitmap)
            binding.retailerBarcodeNumber.text = barcodeResponse.barcode
            binding.retailerName.text = barcodeResponse.merchantname
            // For example, a feeAmount of 1.5 becomes "$1.50", replacing the fee shown from the
            // arguments.
            binding.retailerFeeAmount.text = String.format("$%.2f", barcodeResponse.feeAmount)
            // Converts a timestamp with seven fractional-second digits and a zone offset into a
            // 12-hour month/day/year time with an AM/PM marker.
            val date = DateTimeUtils.changeDateFormat(
                barcodeResponse.expirationDateTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ",
                "MM/dd/yyyy hh:mm aa"
            )
            // Needed for Target, whose expiry line starts hidden until a barcode arrives.
            binding.retailerBarcodeExpiryDatetime.visibility = View.VISIBLE
            binding.retailerBarcodeExpiryDatetime.text = getString(R.string.retailer_barcode_expiry_datetime, date)
        })
    }

    private fun navigateToBarCodeHelp() {
        val navAction = RetailerBarcodeFragmentDirections.actionRetailerBarcodeFragmentToHelpFragment(HelpPageId.MONEY_IN_BARCODE_RELOAD)
        Navigation.findNavController(binding.root).navigate(navAction)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val denominations = args.retailerBarcode.denominations
        // A null denominations list becomes empty, so the Target observer still gets a non-null
        // list and builds its adapter.
        if (denominations != null) {
            viewModel.setCashAmountList(denominations)
        } else {
            viewModel.setCashAmountList(emptyList())
        }
        binding.retailerFeeAmount.text = "$" + String.format("%.2f", args.retailerBarcode.feeAmount)
        binding.retailerName.text = args.retailerBarcode.merchantName

        binding.retailerTermsAndCondtions.setOnClickListener {
            activity?.let {
                val url = getString(R.string.retailer_barcode_reload)
                it.openBrowserWithUrl(url)
            }
        }

        // Only non-Target merchants are requested here, using the fee and UPC selector from the
        // arguments and no cash amount.
        if (!args.retailerBarcode.merchantName.equals("Target", false)) {
            val barcodeRequest = BarcodeRequest(args.retailerBarcode.merchantid, args.retailerBarcode.merchantName, args.retailerBarcode.feeAmount, null, args.retailerBarcode.upcSelector)
            viewModel.getBarcode(barcodeRequest)
        }

        // Observers are attached after the request is sent; LiveData hands an observer its current
        // value when it becomes active, so a response that is already set is still shown.
        observerViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity)?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    private fun popBack() {
        // With inclusive false, MoneyInFragment stays on the stack and becomes the visible
        // destination.
        Navigation.findNavController(binding.root).popBackStack(R.id.MoneyInFragment, false)
    }

    /**
     * Clears any chosen amount and the shown barcode so the user can choose again after a failure.
     */
    private fun resetValue() {
        // The adapter only exists for merchants with selectable cash amounts
        if (this::adapter.isInitialized) {
            adapter.resetValueDrawable()
            adapter.notifyDataSetChanged()
        }
        binding.retailerBarcodeImage.setImageDrawable(activity?.getDrawable(R.mipmap.select_cash_amount))
        binding.retailerBarcodeNumber.text = ""
        binding.retailerBarcodeExpiryDatetime.visibility = View.GONE
    }

    internal fun scrollToCenter(view: View) {
        val pos: Int = binding.cashAmountRecyclerView.getChildAdapterPosition(view)
        // Offset from the list's start that centres the tapped item: a 1000px list and a 200px
        // item give 500 - 100 = 400.
        val width = binding.cashAmountRecyclerView.width / 2 - view.width / 2
        (binding.cashAmountRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, width)
    }

    /**
     * Shows the generic error title and message, then resets the barcode area.
     */
    fun showError() {
        SnackbarUtil.showSnackbar(
            activity, binding.root,
            context?.getString(R.string.awkward_error_message)!!, requireContext().getString(R.string.general_api_request_error_title)
        )
        resetValue()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
