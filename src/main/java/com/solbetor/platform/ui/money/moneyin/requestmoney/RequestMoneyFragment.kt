/*
 * Collects an amount and an optional note for requesting money from the contact passed in the
 * navigation arguments, shows a projected balance, and submits the request through
 * RequestMoneyViewModel. onAttach stores the context and onCreateView inflates the binding;
 * onActivityCreated then creates the view model, wires the listeners and observers, and seeds the
 * balance from the account argument. The amount field's TextWatcher reformats single-character
 * edits into a two-decimal value and recomputes the balance as the available balance plus that
 * amount. Request results arrive through LiveData observers, which either open the confirmation
 * screen or show error text. The system back press and the left bar button both go through
 * popBack.
 */
package com.solbetor.platform.ui.money.moneyin.requestmoney

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.solbetor.platform.R
import com.solbetor.platform.databinding.RequestMoneyFragmentBinding
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.openBrowserWithUrl
import com.solbetor.platform.util.extension.toCurrencyString
import com.solbetor.platform.util.keyboard.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import unnamed.AdobeEventConstants

/**
 * Use [RequestMoneyFragment]'s factory methods to
 * create instances of this fragment.
 *
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RequestMoneyFragment : Hilt_RequestMoneyFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var _binding: RequestMoneyFragmentBinding
    /**
     * Set in onAttach; read when the link span draws and when the amount field is touched.
     */
    private lateinit var mContext: Context

    private val args: RequestMoneyFragmentArgs by navArgs()

    /**
     * Stays ZERO until the end of onActivityCreated copies the account's available balance into
     * it; the text watcher adds the typed amount to it.
     */
    private var accountBalance: BigDecimal = BigDecimal.ZERO
    private lateinit var account: Account

    lateinit var viewModel: RequestMoneyViewModel

    /**
     * Passes false as the help destination's only argument.
     */
    private fun navigateToMoneyHelp() {
        Navigation.findNavController(_binding.root)
            .navigate(
                RequestMoneyFragmentDirections
                    .actionRequestMoneyFragmentToMoneyHelpFragment(
                        false
                    )
            )
    }


    /**
     * Needs viewModel to be assigned already. All observers are tied to viewLifecycleOwner. The
     * three status observers show the first message only when it exists and its isAlphanumeric
     * check returns false; any other report is ignored.
     */
    private fun observerViewModel() {
        // A completed request opens the confirmation screen with the returned transaction id.
        viewModel.requestMoney.observe(viewLifecycleOwner, { trackable ->
            (activity as MainActivity).engageApptentive("p2p_request_submitted")
            showSuccessConfirmation(trackable.transactionId)
        })

        viewModel.showStatus.observe(viewLifecycleOwner, { report ->
            if (report?.messages != null && report.messages?.isNotEmpty() == true &&
                report.messages?.get(0)?.message?.isAlphanumeric() == false
            ) {
                SnackbarUtil.showSnackbar(
                    activity,
                    _binding.root,
                    report.messages?.get(0)?.message!!
                )
            }
        })

        // Uses the same filter as showStatus, but the snackbar also carries the general request
        // error title.
        viewModel.showStatusRequestMoney.observe(viewLifecycleOwner) { report ->
            if (report?.messages != null && report.messages?.isNotEmpty() == true &&
                report.messages?.get(0)?.message?.isAlphanumeric() == false
            ) {
                SnackbarUtil.showSnackbar(
                    activity,
                    _binding.root,
                    report.messages?.get(0)?.message!!,
                    activity?.getString(R.string.general_api_request_error_title)!!
                )
            }
        }

        // Reuses the balance error view, so the balance line is hidden and the server message
        // replaces the default error text.
        viewModel.showErrorStatus.observe(viewLifecycleOwner, { report ->
            if (report?.messages != null && report.messages?.isNotEmpty() == true &&
                report.messages?.get(0)?.message?.isAlphanumeric() == false
            ) {
                showHideBalanceError(true)
                _binding.bluebirdBalanceErrorTextView.text = report.messages?.get(0)?.message!!
            }
        })

        oneTimeTransferAgreementWithTextDecoration()

    }

    /**
     * The span starts where the view model's link string first appears in the agreement text and
     * covers viewModel.endIndex characters; for example, a match at 30 with endIndex 12 makes
     * characters 30 to 41 clickable.
     */
    private fun oneTimeTransferAgreementWithTextDecoration() {
        val userLink = viewModel.userLink
        val oneTimeTransferAgreementText = getString(viewModel.userAgreementText)

        val spannableStringText = SpannableString(oneTimeTransferAgreementText)
        val linkStartIndex = spannableStringText
            .indexOf(getString(userLink))

        val linkEndIndex = linkStartIndex + viewModel.endIndex

        //Need to set the click to _binding.oneTimeTransferAgreementTextview as a span.
        val clickOneTimeTransferAgreement: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Open the member agreement in browser
                activity?.let { activity ->
                    activity.openBrowserWithUrl(
                        viewModel
                            .getMemberLink(
                                context!!
                            )
                    )
                }
            }

            // Gives the link its agreement colour with no underline, then invalidates the TextView
            // so it redraws with these settings.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.getColor(R.color.link_agreement)
                ds.isUnderlineText = false
                _binding.oneTimeTransferAgreementTextview.invalidate()
            }
        }

        spannableStringText.setSpan(
            clickOneTimeTransferAgreement, linkStartIndex,
            linkEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight hides the press highlight, and LinkMovementMethod lets taps
        // reach the ClickableSpan.
        _binding.oneTimeTransferAgreementTextview.highlightColor = Color.TRANSPARENT
        _binding.oneTimeTransferAgreementTextview.text = spannableStringText
        _binding.oneTimeTransferAgreementTextview.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Picks the target by substring match on args.destination. The account-detail case pops back
     * to the existing accountDetailFragment entry and returns null, so nothing else is navigated.
     * The web view case and the default case build a new action.
     */
    private fun popBack() {
        val navigateAction = when {
            args.destination.contains("WebViewFragment") -> {
                val gotoAccountEvent = WebViewEventType.GOTO_ACCOUNT
                RequestMoneyFragmentDirections.actionRequestMoneyFragmentToWebViewFragment(
                    gotoAccountEvent,
                    account
                )
            }
            args.destination.contains("AccountsDetailFragment") -> {
                Navigation.findNavController(_binding.root)
                    .popBackStack(R.id.accountDetailFragment, false)
                null
            }
            else -> {
                RequestMoneyFragmentDirections.actionRequestMoneyFragmentToMoneyInFragment()
            }
        }
        navigateAction?.run {
            Navigation.findNavController(_binding.root).navigate(this)
        }
    }


    /**
     * The amount is parsed from the field as a Double, so "12.34" becomes 12.34. The contact id is
     * passed as a string.
     */
    private fun requestMoney() {
        KeyboardUtil.hideKeyboard(activity!!) // close software keyboard

        val contact = args.contact.id.toString()
        val createdAmount =
            _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text).text.toString()
        val amount = createdAmount.toDouble()
        val note = _binding.optionalNoteEditText.text.toString()

        viewModel.requestMoney(contact, amount, note)
    }

    /**
     * For a negative balance, the red span covers as many trailing characters as the balance's
     * currency string has. The label must therefore end with that value. Each call also resets the
     * error text to the exceed-balance message, which replaces any server message set by
     * showErrorStatus.
     */
    private fun setBalanceText(balance: BigDecimal) {
        val text = activity?.getString(
            R.string.money_out_contact_balance_label,
            balance.toCurrencyString()
        )

        var message: CharSequence? = text
        if (balance < BigDecimal.ZERO) {
            val data = SpannableString(text)
            val textCount = text!!.length
            val spanStart = textCount - balance.toCurrencyString().length
            data.setSpan(
                ForegroundColorSpan(Color.RED), spanStart,
                textCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            message = data
        }
        _binding.bluebirdBalanceTextView.text = message

        _binding.bluebirdBalanceErrorTextView.text =
            getActivity()?.getString(R.string.money_out_exceed_available_balance_text)

        showHideBalanceError(balance < BigDecimal.ZERO)
    }

    /**
     * The error text and the balance text are never both visible.
     */
    private fun showHideBalanceError(isError: Boolean) {
        _binding.bluebirdBalanceErrorTextView.visibility =
            if (isError) View.VISIBLE else View.GONE
        _binding.bluebirdBalanceTextView.visibility =
            if (isError) View.GONE else View.VISIBLE
    }


    /**
     * The confirmation shows the email or the phone, depending on the contact method. The amount
     * is read from the field again and formatted as currency.
     */
    private fun showSuccessConfirmation(transactionId: String) {
        val newContact = if (args.contact.contactMethod == ContactMethod.EMAIL) {
            args.contact.email
        } else {
            args.contact.phone
        }
        val amount =
            _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text).text.toString()
        val bdAmount = BigDecimal(amount).toCurrencyString()

        val action =
            RequestMoneyFragmentDirections
                .actionRequestMoneyFragmentToRequestMoneySuccessConfirmationFragment(
                    transactionId, newContact!!, bdAmount, args.account
                )
        Navigation.findNavController(_binding.root).navigate(action)
    }

    // The touch listener below only focuses the amount field and shows the keyboard.
    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is created before binding and observers use it.
        viewModel = ViewModelProvider(this).get(RequestMoneyViewModel::class.java)

        _binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@RequestMoneyFragment.viewModel
            executePendingBindings()
        }

        _binding.moveMoneyValue.text =
            if (args.contact.contactMethod == ContactMethod.EMAIL) {
                args.contact.email
            } else {
                args.contact.phone
            }

        val actionBar = _binding.actionBar
        val title = activity?.getString(R.string.request_money_help_title)
        actionBar.title = title

        actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    popBack()
                }
            })

        val currencyEditText =
            _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text)
        // Returning false lets normal touch handling still place the cursor after the focus and
        // keyboard calls.
        currencyEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
                if ((view as EditText).length() > 0) {
                    view.requestFocus()
                    KeyboardUtil.showKeyboard(mContext, view)
                }
                return false
            }
        })

        // Seven characters cap the formatted amount at, for example, "9999.99". A further digit
        // would make eight characters and is rejected.
        currencyEditText.filters = arrayOf(InputFilter.LengthFilter(7))
        currencyEditText.requestFocus()
        // The starting "0.00" is set before the TextWatcher is attached, so it neither reformats
        // the field nor updates the balance.
        currencyEditText.setText(BigDecimal("0.00").toString())
        currencyEditText.setSelection(currencyEditText.length())

        val format = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))

        currencyEditText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                startIndex: Int,
                count: Int,
                lastCount: Int
            ) {

            }

            override fun onTextChanged(
                inputText: CharSequence?,
                startIndex: Int,
                lastCount: Int,
                afterCount: Int
            ) {
                // Removing the decimal point treats the digits as cents: "0.005" becomes "0005",
                // which is 5, so the continue button is enabled.
                var amount = (inputText.toString()).replace(".", "").ifEmpty { "0" }
                val isAmountValid = BigDecimal(amount).compareTo(BigDecimal.ZERO) > 0

                _binding.continueButton.isEnabled = isAmountValid

                // Only edits that insert zero or one character are reformatted. The setText below
                // replaces the whole text and calls back with afterCount equal to the new length,
                // at least four for "0.00", so this guard stops the recursion.
                if (afterCount <= 1) {
                    val doubleVal = amount.toDouble() / 100
                    // Typing 5 at the end of "0.00" gives amount "0005" and doubleVal 0.05; both
                    // offsets are 0, so the cursor lands at startIndex 4, the end of "0.05".
                    val lStartSelection = if (amount.startsWith("0") && amount.length >= 3) 0 else 1
                    val lEndSelection = if (amount.startsWith("0") || amount.length < 3) 0 else lastCount
                    currencyEditText.setText(format.format(doubleVal))

                    // Deleting the 5 from "0.05" leaves "0.0" and amount "00". The start offset is
                    // 1 because the length is under 3, so the index is 3 + 1 - 0 = 4, the end of
                    // the reformatted "0.00". The clamp below keeps the index inside the new text.
                    var index = startIndex + lStartSelection - lEndSelection
                    if (index > currencyEditText.length()) {
                        index = currencyEditText.length()
                    }
                    currencyEditText.setSelection(
                        when {
                            // A one-character input, for example after the field was cleared and a
                            // digit typed, always puts the cursor at the end.
                            inputText?.length == 1 -> {
                                currencyEditText.length()
                            }
                            else -> {
                                index
                            }
                        }
                    )
                }
                // The balance shown is a projection: "0.05" typed against an available balance of
                // 10.00 shows 10.05. A zero amount shows the plain balance.
                var balance: BigDecimal
                if (isAmountValid) {
                    val amount = BigDecimal(currencyEditText.text.toString())
                    balance = accountBalance.add(amount)
                } else {
                    balance = accountBalance
                }
                setBalanceText(balance)
            }
        })


        actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    navigateToMoneyHelp()
                }
            })

        _binding.continueButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requestMoney()
            }
        })

        _binding.moveMoneyValue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                Navigation.findNavController(_binding.root).popBackStack()
            }
        })

        // Observers are registered before the account is read; setBalanceText then shows the
        // starting balance, since the initial "0.00" did not trigger the watcher.
        observerViewModel()
        account = args.account!!
        accountBalance = account.availableBalance!!
        setBalanceText(accountBalance)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as its lifecycle owner, so the callback is removed when the
        // fragment is destroyed. While active, it sends the system back press through popBack
        // instead of the default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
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
        // The screen event is sent each time the view is created, including when the user returns
        // to this screen.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.REQUEST_MONEY_FORM)
        _binding = RequestMoneyFragmentBinding
            .inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * Only calls super; _binding keeps its reference after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment RequestMoneyFragment.
         */
        fun newInstance() =
            RequestMoneyFragment()
    }
}
