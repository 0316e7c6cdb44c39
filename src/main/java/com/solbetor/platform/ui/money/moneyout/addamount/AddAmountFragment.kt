/*
 * Lets the user enter an amount to send to a contact chosen earlier, checks it against the
 * account's available balance and submits it through AddAmountViewModel. The navigation arguments
 * supply the contact, the account and the screen to return to. onCreateView inflates the binding
 * that every later step uses, and onActivityCreated then wires the view model, the amount field's
 * reformatting watcher and the click handlers. LiveData results from the view model drive the
 * success navigation, the snackbars and the balance error line. Both the toolbar back button and
 * the system back press go through popBack, which picks a route from the destination argument.
 */
package com.solbetor.platform.ui.money.moneyout.addamount

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AddAmountFragmentBinding
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.extension.openBrowserWithUrl
import com.solbetor.platform.util.extension.toCurrencyString
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.keyboard.KeyboardUtil
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.AdobeEventConstants

@AndroidEntryPoint(Fragment::class)
class AddAmountFragment : Hilt_AddAmountFragment() {
    /**
     * Created in onActivityCreated; observerViewModel and sendMoney depend on it, so neither may
     * run before that point.
     */
    lateinit var viewModel: AddAmountViewModel
    /**
     * Stored in onAttach; the touch listener and the link span's draw state use it.
     */
    private lateinit var mContext: Context

    //Binding
    private lateinit var _binding: AddAmountFragmentBinding
    /**
     * Holds the account's available balance once onActivityCreated reads it from the arguments;
     * until then it is zero, so the remainder equals minus the typed amount.
     */
    private var accountBalance = BigDecimal.ZERO
    private val args by navArgs<AddAmountFragmentArgs>()
    /**
     * Set from args.account in onActivityCreated; popBack passes it to the web view route, so
     * popBack must not run before that.
     */
    private lateinit var account: Account

    companion object {
        fun newInstance() = AddAmountFragment()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The binding was inflated in onCreateView, which runs first, so it can be given the
        // lifecycle owner and view model here.
        viewModel = ViewModelProvider(this).get(AddAmountViewModel::class.java)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewmodel = viewModel
        _binding.executePendingBindings()

        // Shows the contact's email when the contact method is EMAIL, and the phone number in
        // every other case.
        _binding.moveMoneyValue.text =
            if (args.contact.contactMethod == ContactMethod.EMAIL) args.contact.email else args.contact.phone
        _binding.actionBar.title = activity?.getString(R.string.send_money_text)

        val buttonTextView =
            _binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
        buttonTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                popBack()
            }
        })

        val amountEditText =
            _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text)
        // Focuses the field and raises the keyboard only when the field already holds text;
        // returning false lets the EditText handle the touch normally.
        amountEditText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if ((v as EditText).length() > 0) {
                    v.requestFocus()
                    // show the onscreen keyboard to pop up
                    KeyboardUtil.showKeyboard(mContext, v)
                    return false
                }
                return false
            }
        })
        // Seven characters allow a formatted amount up to 9999.99. TextView applies its filters to
        // setText as well, so the reformatted text is capped too.
        amountEditText.setFilters(
            arrayOf(
                InputFilter.LengthFilter(
                    7
                )
            )
        )
        amountEditText.requestFocus()
        // The starting text is set before the watcher is added, so it does not trigger a reformat.
        amountEditText.setText(BigDecimal("0.00").toString())
        amountEditText.setSelection(amountEditText.length())
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
        // Treats the digits as a count of cents and rewrites the field as a two-decimal amount. It
        // also keeps the caret in place, enables Continue only for a positive amount that does not
        // exceed the balance, and refreshes the balance line.
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips the dot so that, for example, "0.005" becomes "0005", which is 5 cents;
                // empty text counts as zero.
                val value = s.toString().replace(".", "").ifEmpty { "0" }
                val isAValidAmount =
                    BigDecimal(value).compareTo(BigDecimal.ZERO) > 0
                _binding.continueButton.isEnabled = isAValidAmount


                //only add . when typing digit in the text view
                if (count <= 1) {
                    // Worked example: typing 5 after "0.00" gives start 4 and value "0005". The
                    // offsets are 0 and 0, the text becomes "0.05" and the caret goes to 4 + 0 - 0
                    // = 4, the end. Deleting from "0.05" gives value "00", offset 1 and the caret
                    // at 3 + 1 = 4.
                    val cursorPosOffset =
                        if (value.startsWith("0") && value.length >= 3) 0 else 1
                    val cursorPosOffsetAfterChange =
                        if (!value.startsWith("0") && value.length >= 3) before else 0
                    val res = value.toDouble() / 100
                    amountEditText.setText(decimalFormat.format(res))
                    val desiredPosition =
                        start + cursorPosOffset - cursorPosOffsetAfterChange
                    // Clamped because the reformatted text can be shorter than the edited text,
                    // and setSelection needs a position within the text.
                    val finalPosition =
                        if (desiredPosition > amountEditText.length()) amountEditText.length() else desiredPosition
                    amountEditText.setSelection(
                        if (s?.length == 1) amountEditText.length() else finalPosition
                    )
                }
                // Reads the field after any reformatting. For example, a balance of 20.00 and an
                // amount of 25.00 leave -5.00, which disables Continue and shows the figure in
                // red.
                val availableBalanceAfterTransfer = if (isAValidAmount) {
                    accountBalance.subtract(
                        BigDecimal(
                            amountEditText.text.toString()
                        )
                    )
                } else accountBalance
                // This assignment overrides the one above, adding the balance check.
                _binding.continueButton.isEnabled =
                    isAValidAmount && availableBalanceAfterTransfer.compareTo(BigDecimal.ZERO) >= 0
                setBalanceText(availableBalanceAfterTransfer)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }


            override fun afterTextChanged(s: Editable?) {}

        })

        _binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item)
            .setOnClickListener(View.OnClickListener {
                navigateToMoneyHelp()
            })


        _binding.continueButton.setOnClickListener {
            sendMoney()
        }

        _binding.moveMoneyValue.setOnClickListener(View.OnClickListener {
            findNavController(_binding.root).popBackStack()
        })

        observerViewModel()
        // The non-null assertions require the navigation arguments to carry an account with an
        // available balance.
        args.account!!.let { account ->
            this.account = account
            val amount = account.availableBalance!!
            accountBalance = amount
            setBalanceText(amount)
        }
    }

    private fun observerViewModel() {
        // A successful send fires an engagement event through MainActivity, then moves to the
        // confirmation screen with the returned transaction id.
        viewModel.sendMoney.observe(viewLifecycleOwner, { _trackable ->
            (activity as MainActivity).engageApptentive("p2p_send_submitted")
            showSuccessConfirmation(_trackable.transactionId)
        })

        viewModel.showStatus.observe(viewLifecycleOwner, androidx.lifecycle.Observer { report ->
            report.messages?.let { msg ->
                if (msg.isNotEmpty() && !msg[0].message.isAlphanumeric()) {
                    SnackbarUtil.showSnackbar(activity, _binding.root, msg[0].message)
                }
            }
        })

        viewModel.showStatusSendMoney.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer { report ->
                report.messages?.let { msg ->
                    if (msg.isNotEmpty() && !msg[0].message.isAlphanumeric()) {
                        SnackbarUtil.showSnackbar(
                            activity,
                            _binding.root,
                            msg[0].message,
                            getActivity()!!.getString(R.string.general_api_request_error_title)
                        )
                    }
                }
            })

        // Swaps the normal balance line for the error line and puts the first message's text in
        // it.
        viewModel.showErrorStatus.observe(viewLifecycleOwner, androidx.lifecycle.Observer { report ->
            report.messages?.let { msg ->
                if (msg.isNotEmpty() && !msg[0].message.isAlphanumeric()) {
                    showHideBalanceError(true)
                    _binding.bluebirdBalanceErrorTextView.text = msg[0].message
                }
            }
        })

        oneTimeTransferAgreementWithTextDecoration()
    }

    /**
     * Makes the part of the agreement text that starts where the link text first occurs, and is
     * viewModel.endIndex characters long, open the member link in a browser.
     */
    private fun oneTimeTransferAgreementWithTextDecoration() {
        val linkText = viewModel.userLink
        val decoratedText = SpannableString(getString(viewModel.userAgreementText))

        //find start index
        val startIndex = decoratedText.indexOf(getString(linkText))
        val endIndex = startIndex + viewModel.endIndex
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    it.openBrowserWithUrl(viewModel.getMemberLink(context!!))
                }
            }

            // Sets the link color without an underline. Invalidating the view redraws the text
            // with these settings.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mContext.getColor(R.color.link_agreement)
                ds.isUnderlineText = false
                _binding.oneTimeTransferAgreementTextview.invalidate()
            }
        }

        decoratedText.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A transparent highlight hides the colored flash on tap; LinkMovementMethod is what lets
        // the span receive clicks.
        _binding.oneTimeTransferAgreementTextview.highlightColor = Color.TRANSPARENT
        _binding.oneTimeTransferAgreementTextview.text = decoratedText
        _binding.oneTimeTransferAgreementTextview.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends the screen event each time a view is created, before the layout is inflated.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SEND_MONEY_FORM)
        _binding = AddAmountFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the context so later callbacks do not depend on the fragment's own context lookup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the system back press runs popBack
        // only while the fragment is at least started.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    popBack()
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    private fun navigateToMoneyHelp() {
        val action =
            AddAmountFragmentDirections.actionAddAmountFragmentToMoneyHelpFragment(false)
        findNavController(_binding.root).navigate(action)
    }

    /**
     * Chooses the route by substring match on the destination name. A web view origin reopens the
     * web view at the account with the current account. An account detail origin pops back to
     * accountDetailFragment, keeping it, and leaves action null so nothing else is navigated. Any
     * other origin goes to the money out screen.
     */
    private fun popBack() {
        val destination = args.destination
        var action: NavDirections? = null
        if (destination.contains("WebViewFragment")) {
            action =
                AddAmountFragmentDirections.actionAddAmountFragmentToWebViewFragment(
                    WebViewEventType.GOTO_ACCOUNT,
                    account
                )
        } else if (destination.contains("AccountsDetailFragment")) {
            findNavController(_binding.root).popBackStack(R.id.accountDetailFragment, false)
        } else {
            action = AddAmountFragmentDirections.actionAddAmountFragmentToMoneyOutFragment()
        }
        action?.let {
            findNavController(_binding.root).navigate(action)
        }
    }

    /**
     * Parses the formatted field text, for example "12.34", as a Double. The recipient is sent as
     * the string form of the contact id, and the note may be empty.
     */
    private fun sendMoney() {
        KeyboardUtil.hideKeyboard(activity as Activity)
        val recipientID = args.contact.id.toString()
        val amount = _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text).text.toString()
            .toDouble()
        val note = _binding.optionalNoteEditText.text.toString()

        viewModel.sendMoney(recipientID, amount, note)
    }

    /**
     * When the amount is negative, colors the last N characters of the label red, where N is the
     * length of the formatted amount. Otherwise the plain label is shown.
     */
    private fun setBalanceText(amount: BigDecimal) {
        val balance =
            activity?.getString(R.string.money_out_contact_balance_label, amount.toCurrencyString())
        val spannable: CharSequence? =
            if (amount.compareTo(BigDecimal.ZERO) < 0) {
                val textSpan = SpannableString(balance!!)
                val offset =
                    textSpan.length - amount.toCurrencyString()
                        .length
                val amountEnd = textSpan.length
                textSpan.setSpan(
                    ForegroundColorSpan(Color.RED),
                    offset,
                    amountEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textSpan
            } else {
                balance
            }
        _binding.bluebirdBalanceTextView.text = spannable
    }

    /**
     * Shows exactly one of the two balance views at a time.
     */
    private fun showHideBalanceError(isError: Boolean) {
        _binding.bluebirdBalanceErrorTextView.visibility =
            if (isError) View.VISIBLE else View.GONE
        _binding.bluebirdBalanceTextView.visibility =
            if (isError) View.GONE else View.VISIBLE
    }

    /**
     * Reads the amount from the field again and formats it as currency for the confirmation
     * screen. It passes the same contact value as shown at the top, which must be non-null here.
     */
    private fun showSuccessConfirmation(transactionId: String) {

        val recipientEmailOrPhone =
            if (args.contact.contactMethod == ContactMethod.EMAIL)
                args.contact.email
            else
                args.contact.phone
        val amount =
            _binding.currencyField.findViewById<EditText>(R.id.amount_edit_text).text.toString()
        val amountDouble = BigDecimal(amount).toCurrencyString()


        val action =
            AddAmountFragmentDirections.actionAddAmountFragmentToSendMoneySuccessConfirmationFragment(
                transactionId,
                recipientEmailOrPhone!!,
                amountDouble,
                args.account
            )
        findNavController(_binding.root).navigate(action)
    }

}
