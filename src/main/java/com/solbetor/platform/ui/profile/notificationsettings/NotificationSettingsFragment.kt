/*
 * Shows and edits the user's notification preferences: balance-threshold alerts for each account,
 * a recurring available-balance notice with a frequency and a date range, funds-added and
 * overdraft text alerts, and the text-command disclaimer links. The view model's getAccounts
 * triggers the load. The notificationPreferencesLiveData observer fills the screen and keeps the
 * loaded model objects in fields. On save, savePreferences copies the widget state back into those
 * same objects and sends them as one UpdateNotificationPreferencesRequest. A successful save pops
 * the screen, and two specific error codes open a dialog that leads to phone opt-in or
 * verification. The fragment keeps its binding and loaded models across view recreation, and
 * isInitialised makes it skip reloading and reapply the cached values instead.
 */
package com.solbetor.platform.ui.profile.notificationsettings

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.NotificationSettingsAlertBinding
import com.solbetor.platform.databinding.NotificationSettingsFragmentBinding
import com.solbetor.platform.models.AccountPreferences
import com.solbetor.platform.models.AvailableBalancePreferences
import com.solbetor.platform.models.NotificationMediumPreferences
import com.solbetor.platform.models.network.request.UpdateNotificationPreferencesRequest
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.component.CheckBoxView
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.CurrencyUtils
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.openBrowserWithUrl
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AdobeEventConstants

/**
 * Hilt injects through the generated Hilt_NotificationSettingsFragment base class, so the class
 * must extend that type.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {

    /**
     * Non-null access to _binding; it is usable only after onCreateView has assigned it.
     */
    private val binding get() = _binding!!
    /**
     * Not cleared in onDestroyView, so it still holds the old binding when the view is rebuilt.
     * onCreateView uses that to set isInitialised before replacing it.
     */
    lateinit var _binding: NotificationSettingsFragmentBinding
    /**
     * Assigned in onAttach and used for every string lookup, so code that reads it must run after
     * attach.
     */
    lateinit var mContext: Context
    /**
     * Mirrors the view model's isSubAccount LiveData; setAlertsLayouts reads this field, while
     * other checks call viewModel.isSubAccount() directly.
     */
    private var isSubAccount = false
    private lateinit var viewModel: NotificationSettingsViewModel

    /**
     * Account list from the last load. Its order matches the order of alert rows added to
     * alertsRecyclerView, and savePreferences pairs row i with element i on that basis.
     */
    private lateinit var existingAccountPreferences: List<AccountPreferences>

    /**
     * Model objects from the last load. savePreferences edits them in place, or creates them when
     * the load had none, and sends them back. They live on the fragment instance, so they survive
     * view recreation.
     */
    var existingFundsAddedPreferences: NotificationMediumPreferences? = null
    var existingOverdraftProtectionPreferences: NotificationMediumPreferences? = null

    var existingAvailableBalancePreferences: AvailableBalancePreferences? = null
    /**
     * Written by the date pickers and by handleAvailableBalanceData.
     */
    var availableBalanceStartDate: Date? = null
    var availableBalanceEndDate: Date? = null
    /**
     * Labels from R.array.frequency, in spinner order; mFrequency holds the label currently
     * selected, which the dropdown uses to highlight that row.
     */
    private lateinit var mFrequencyList: List<String>
    private var mFrequency: String = ""

    /**
     * startPickerDialog is kept so onPause can dismiss it if it is still showing.
     */
    var startPickerDialog: DatePickerDialog? = null
    var endPickerDialog: DatePickerDialog? = null
    /**
     * Kept so the dialog's own buttons and onPause can dismiss it.
     */
    private var mobileVerificationDialog: AlertDialog? = null

    /**
     * True when the fragment already had a view and is building a new one; then the reload is
     * skipped and the cached preferences are reapplied.
     */
    private var isInitialised = false

    /**
     * Used both to parse dates received in preferences and to format dates sent back. It carries
     * the same explicit Locale as the display format below.
     */
    private val expectedDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    /**
     * Shared by both pickers: the start picker resets it and then sets it to the chosen day,
     * handleAvailableBalanceData sets it to the stored start date, and the end picker opens on it.
     */
    var startCalender: Calendar = Calendar.getInstance()
    /**
     * Display format for the date fields; savePreferences parses the field text with it before
     * converting to expectedDateFormat.
     */
    val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    /**
     * Activity-scoped; used here only to hide the bottom navigation.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()

    private var showOptInDialog = true

    /**
     * Runs after onCreateView, so viewModel and binding already exist. Accounts are fetched only
     * the first time the view is built.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (!isInitialised) {
            viewModel.getAccounts()
        }

        binding.notificationSettingsActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item)
            .setOnClickListener {
                popBack()
            }
        observeViewModel()
    }

    /**
     * Wires every observer and listener for the current view. The spinner is set up first so its
     * adapter exists before handleAvailableBalanceData calls setSelection on it.
     */
    private fun observeViewModel() {
        setFrequencySpinner()
        binding.notificationSettingsAvailableBalance.apply {
            // Each emission rebuilds the alert rows from scratch. Removing the old children first
            // keeps the row count equal to the account count that savePreferences depends on.
            viewModel.notificationPreferencesLiveData.observe(viewLifecycleOwner) { preferences ->
                // clean the linearLayoutAlert container
                binding.alertsRecyclerView.removeAllViews()
                existingAccountPreferences = preferences.accounts

                // A null section leaves both the cached field and its widgets as they were.
                preferences.availableBalance?.let {
                    existingAvailableBalancePreferences = it
                    handleAvailableBalanceData(it)
                }

                preferences.fundsAdded?.let {
                    existingFundsAddedPreferences = it
                    binding.notificationSettingsAddMoney.notificationSettingsMoneyAddedText.checkbox.isChecked =
                        it.sms
                }

                preferences.overdraftProtection?.let {
                    existingOverdraftProtectionPreferences = it
                    binding.notificationSettingsOdp.notificationSettingsOverdraftProtectionText.checkbox.isChecked =
                        it.sms
                }

                // Inflates one row per account, in list order, without a parent, and then appends
                // it.
                for (account in preferences.accounts) {
                    val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(context),
                        R.layout.notification_settings_alert, null, false
                    ) as NotificationSettingsAlertBinding
                    val mBinding = viewBinding.apply {
                        setAlertsLayouts(this, account)
                    }
                    binding.alertsRecyclerView.addView(mBinding.root)
                }
            }

            // On a rebuilt view, restores the checkboxes and available-balance fields from the
            // cached models right away.
            if (isInitialised) {
                if (existingFundsAddedPreferences != null) {
                    binding.notificationSettingsAddMoney.notificationSettingsMoneyAddedText.checkbox.isChecked =
                        existingFundsAddedPreferences!!.sms
                }

                if (existingOverdraftProtectionPreferences != null) {
                    binding.notificationSettingsOdp.notificationSettingsOverdraftProtectionText.checkbox.isChecked =
                        existingOverdraftProtectionPreferences!!.sms
                }

                existingAvailableBalancePreferences?.let {
                    handleAvailableBalanceData(it)
                }
            }

            // For a sub account this hides the goals section, the money-added row and the
            // available-balance text option, and uses the sub-account subtitles. Otherwise it uses
            // the main-account subtitles, with the section copy formatted with a fixed name
            // argument.
            viewModel.isSubAccount.observe(viewLifecycleOwner) {
                isSubAccount = it
                binding.notificationSettingsTextCommands.notificationSettingsTextGoalsSection.visibility =
                    if (!it) View.VISIBLE else View.GONE
                if (isSubAccount) {
                    notificationSettingsAvailableBalanceSubtitle.text =
                        StringResourceAccessor(R.string.notification_settings_available_balance_subaccount_subtitle_text).get(
                            mContext
                        )
                    binding.notificationSettingsSectionOneCopy.text =
                        StringResourceAccessor(R.string.notification_settings_subaccount_subtitle_text).get(
                            mContext
                        )
                    binding.notificationSettingsAddMoney.notificationSettingsMoneyAddedLayout.visibility =
                        View.GONE
                    notificationSettingsAvailableBalanceTextLayout.visibility = View.GONE
                } else {
                    notificationSettingsAvailableBalanceSubtitle.text =
                        StringResourceAccessor(R.string.notification_settings_available_balance_mainaccount_subtitle_text).get(
                            mContext
                        )
                    binding.notificationSettingsSectionOneCopy.text =
                        StringResourceAccessor(
                            R.string.notification_settings_subtitle_text,
                            "Spendwell"
                        ).get(mContext)
                }
            }

            // Both checkbox listeners below capture these locals, so each one sees the other
            // checkbox's latest state. The divider and the frequency row show when at least one
            // channel is on: text on and email off shows them, both off hides them.
            var availableBalanceTextSelected = notificationSettingsAvailableBalanceTextCheckbox.checkbox.isChecked
            var availableBalanceEmailSelected = notificationSettingsAvailableBalanceEmailCheckbox.checkbox.isChecked

            availableBalanceDivider.visibility =
                if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE
            notificationSettingsAvailableBalanceFrequencyLayout.visibility =
                if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE

            notificationSettingsAvailableBalanceTextCheckbox.checkbox.setOnCheckedChangeListener { _, isChecked ->
                availableBalanceTextSelected = isChecked
                availableBalanceDivider.visibility =
                    if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE
                notificationSettingsAvailableBalanceFrequencyLayout.visibility =
                    if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE
            }

            notificationSettingsAvailableBalanceEmailCheckbox.checkbox.setOnCheckedChangeListener { _, isChecked ->
                availableBalanceEmailSelected = isChecked
                availableBalanceDivider.visibility =
                    if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE
                notificationSettingsAvailableBalanceFrequencyLayout.visibility =
                    if (availableBalanceTextSelected || availableBalanceEmailSelected) View.VISIBLE else View.GONE
            }

            // Clears the floating hint while the field has focus and restores the title when focus
            // leaves. Events from any other view are ignored.
            notificationSettingsAvailableBalanceStartDatePicker.onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    if (view != binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceStartDatePicker) {
                        return@OnFocusChangeListener
                    }
                    if (b) {
                        notificationSettingsAvailableBalanceStartDateLayout.hint = ""
                    } else {
                        notificationSettingsAvailableBalanceStartDateLayout.hint =
                            StringResourceAccessor(R.string.notification_settings_available_balance_start_date_title).get(
                                requireContext()
                            )
                    }
                }

            // startCalender is reset to now before the dialog is built, so the picker opens on
            // today.
            notificationSettingsAvailableBalanceStartDatePicker.setOnClickListener {
                startCalender = Calendar.getInstance()
                startPickerDialog = DatePickerDialog(
                    requireContext(),
                    com.solbetor.platform.R.style.MyDatePickerStyle,
                    { _, year, month, dayOfMonth ->
                        run {
                            // A fresh Calendar keeps the current time of day and takes only the
                            // chosen year, month and day.
                            Calendar.getInstance().let {
                                it.set(Calendar.YEAR, year)
                                it.set(Calendar.MONTH, month)
                                it.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                                notificationSettingsAvailableBalanceStartDatePicker.setText(simpleDateFormat.format(it.time))
                                startCalender = it
                                availableBalanceStartDate = it.time
                                // A new start date clears any end date, because the end picker
                                // takes its lower bound from the new startCalender.
                                availableBalanceEndDate = null
                                notificationSettingsAvailableBalanceEndDatePicker.setText("")
                            }
                        }
                    },
                    startCalender[Calendar.YEAR],
                    startCalender[Calendar.MONTH],
                    startCalender[Calendar.DAY_OF_MONTH]
                )
                // 86400000 ms is one day, so the minimum is this moment tomorrow, which makes
                // tomorrow the first day that can be picked.
                startPickerDialog?.datePicker?.minDate = System.currentTimeMillis() + 86400000
                startPickerDialog?.show()
            }

            // Swaps the clickable text for the end-date field; handleAvailableBalanceData does the
            // same when a stored end date exists.
            notificationSettingsAvailableBalanceEndDateClickableText.setOnClickListener {
                binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEndDateClickableText.visibility =
                    View.GONE
                binding.notificationSettingsAvailableBalance.notificationSettingsEndDateLayout.visibility =
                    View.VISIBLE
            }

            notificationSettingsAvailableBalanceEndDatePicker.onFocusChangeListener =
                View.OnFocusChangeListener { view, b ->
                    if (view != binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEndDatePicker) {
                        return@OnFocusChangeListener
                    }
                    if (b) {
                        notificationSettingsAvailableBalanceEndDateLayout.hint = ""
                    } else {
                        notificationSettingsAvailableBalanceEndDateLayout.hint =
                            StringResourceAccessor(R.string.notification_settings_available_balance_end_date_title).get(
                                requireContext()
                            )
                    }
                }

            notificationSettingsAvailableBalanceEndDatePicker.setOnClickListener {
                // A local dialog, separate from startPickerDialog; onPause does not reach it.
                val datePicker = DatePickerDialog(
                    requireContext(),
                    com.solbetor.platform.R.style.MyDatePickerStyle,
                    { _, year, month, day ->
                        run {
                            Calendar.getInstance().let {
                                it.set(Calendar.YEAR, year)
                                it.set(Calendar.MONTH, month)
                                it.set(Calendar.DAY_OF_MONTH, day)
                                availableBalanceEndDate = it.time
                            }
                            // DatePicker months are 0-based and this shifts them for display,
                            // without zero padding: month 2 and day 5 become "3/5/" followed by
                            // the year. savePreferences parses that back with simpleDateFormat.
                            val month = month + 1
                            notificationSettingsAvailableBalanceEndDatePicker.setText("$month/$day/$year")
                        }
                    },
                    startCalender[Calendar.YEAR],
                    startCalender[Calendar.MONTH],
                    startCalender[Calendar.DAY_OF_MONTH]
                )

                // The end picker opens on, and cannot go earlier than, the date held in
                // startCalender. That field is assigned by the start picker and when preferences load.
                datePicker.datePicker.minDate = startCalender.time.time
                datePicker.show()
            }

        }
        // Fills the text-commands section; textCommandTermsLink later replaces the disclaimer text
        // with a spannable version.
        binding.notificationSettingsTextCommands.apply {
            notificationSettingsTextCommandsSubtitle.text =
                StringResourceAccessor(R.string.notification_settings_text_commands_subtitle_text).get(
                    mContext
                )
            textCommandsDisclaimerTwo.text =
                StringResourceAccessor(R.string.notification_settings_text_command_disclaimer_two_text).get(
                    mContext
                )
        }

        // Must run after the disclaimer text is set above, because it overwrites that text with
        // the linked version.
        textCommandTermsLink()

        // Only starts the save; the result arrives through saveStatus or showError.
        binding.notificationSettingsSaveButton.setOnClickListener {
            savePreferences()
        }

        // Reacts only to true. It reports an engagement event through MainActivity, so the host
        // must be a MainActivity. It then shows a success snackbar and leaves the screen.
        viewModel.saveStatus.observe(viewLifecycleOwner) {saveStatus ->
            if (saveStatus) {
                (activity as MainActivity).engageApptentive(
                    "notification_settings_updated"
                )

                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.notification_settings_successful_save_toast_text).get(
                        mContext
                    ),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(mContext),
                    true
                )
                popBack()
            }
        }

        // Server error codes that open a dialog: the first opens the verify-phone variant
        // (requiresOptIn false), the second opens the opt-in variant.
        val errorCodes: List<String> = listOf(
            "Serve.UIAPI.User.PUT.InvalidParameter.AccountPreferences.PhoneNotVerified",
            "Serve.UIAPI.User.PUT.InvalidParameter.AccountPreferences.OptInNotEnabled"
        )

        // Only the first message is looked at, and messages whose text isAlphanumeric are ignored.
        // Any other message opens a dialog when its code matches, or otherwise appears in an error
        // snackbar.
        viewModel.showError.observe(viewLifecycleOwner) {
            if (it?.messages?.isNotEmpty() == true) {
                if (!it.messages[0].message.isAlphanumeric()) {
                    when (it.messages[0].code) {
                        errorCodes[0] -> {
                            showMobileOptInDialog(false)
                        }
                        errorCodes[1] -> showMobileOptInDialog(true)
                        else -> {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                it.messages[0].message,
                                StringResourceAccessor(R.string.general_api_request_error_title).get(mContext)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Pops the back stack of the navigation controller that owns this view.
     */
    private fun popBack() {
        val navController = Navigation.findNavController(binding.root)
        navController.popBackStack()
    }

    /**
     * Copies the widgets back into the loaded models and sends one request. It does nothing before
     * a load or when the account list is empty. The order is account rows, available balance,
     * funds added, overdraft, then the request.
     */
    private fun savePreferences() {
        if (!this::existingAccountPreferences.isInitialized || existingAccountPreferences.isEmpty()) return
        run {
            val linearLayoutAlertPreferenceViews = binding.alertsRecyclerView
            // Child i corresponds to existingAccountPreferences[i] because the observer adds rows
            // in list order.
            for (i in 0 until linearLayoutAlertPreferenceViews.childCount) {
                val alertPreferenceView = binding.alertsRecyclerView.get(i)
                val limitTextChecked =
                    alertPreferenceView.findViewById<CheckBoxView>(R.id.notification_settings_alert_text_checkBox).checkbox.isChecked
                val limitEmailChecked =
                    alertPreferenceView.findViewById<CheckBoxView>(R.id.notification_settings_alert_email_checkBox).checkbox.isChecked
                val limitTextInput =
                    alertPreferenceView.findViewById<EditText>(R.id.notification_settings_alert_limit_text).text

                existingAccountPreferences[i].apply {
                    sms = limitTextChecked
                    email = limitEmailChecked
                    // An empty field saves 0.0. Other text goes through CurrencyUtils, so the
                    // formatted display text the watcher produces can be read back.
                    minBalanceThreshold = if (limitTextInput.isNotEmpty()) {
                        val bigDecimal = CurrencyUtils.getBigDecimalFromString(limitTextInput.toString())
                        bigDecimal.toDouble()
                    } else {
                        0.0
                    }
                }
            }

            binding.notificationSettingsAvailableBalance.let {
                val availableBalanceTextChecked =
                    it.notificationSettingsAvailableBalanceTextCheckbox.checkbox.isChecked
                val availableBalanceEmailChecked =
                    it.notificationSettingsAvailableBalanceEmailCheckbox.checkbox.isChecked
                // Frequency and start date are sent only when a channel is checked and are null
                // otherwise. The end date is sent whenever its field has text. The label is
                // converted with getFrequencyValue.
                val availableBalanceFrequency =
                    if (availableBalanceTextChecked || availableBalanceEmailChecked) getFrequencyValue(
                        it.notificationSettingsFrequencySpinner.selectedItem.toString()
                    ) else null
                val availableBalanceStartDate =
                    if (availableBalanceTextChecked || availableBalanceEmailChecked) {
                        val startDateTextBinding =
                            it.notificationSettingsAvailableBalanceStartDatePicker.text.toString()
                        if (startDateTextBinding.isNotEmpty()) {
                            // Converts the displayed date into the server's timestamp format.
                            expectedDateFormat.format(simpleDateFormat.parse(startDateTextBinding))
                        } else null
                    } else null
                val availableBalanceEndDate =
                    it.notificationSettingsAvailableBalanceEndDatePicker.let {
                        if (it.text.isNotEmpty()) {
                            expectedDateFormat.format(simpleDateFormat.parse(it.text.toString()))
                        } else null
                    }
                // Updates the loaded object or creates one with an empty first argument, so
                // availableBalance is never null when the request is built.
                if (existingAvailableBalancePreferences != null) {
                    existingAvailableBalancePreferences!!.apply {
                        sms = availableBalanceTextChecked
                        email = availableBalanceEmailChecked
                        frequency = availableBalanceFrequency
                        startDate = availableBalanceStartDate
                        endDate = availableBalanceEndDate
                    }
                } else {
                    existingAvailableBalancePreferences = AvailableBalancePreferences(
                        "",
                        availableBalanceFrequency,
                        availableBalanceStartDate,
                        availableBalanceEndDate,
                        availableBalanceTextChecked,
                        availableBalanceEmailChecked
                    )
                }
            }

            // Funds-added is kept only for non-sub accounts, and email is always false because the
            // screen has only a text checkbox for it. The request uses the same condition, so the
            // !! there finds a value.
            if (!viewModel.isSubAccount()) {
                val fundsAddedText = binding.notificationSettingsAddMoney.notificationSettingsMoneyAddedText.checkbox.isChecked
                if (existingFundsAddedPreferences != null) {
                    existingFundsAddedPreferences?.apply {
                        sms = fundsAddedText
                        email = false
                    }
                } else {
                    existingFundsAddedPreferences =
                        NotificationMediumPreferences("", fundsAddedText, false)
                }
            }

            // Overdraft alerts follow the view model's flag in the same way, and the request
            // applies the same check.
            if (viewModel.isEnabledOverdraftProtection()) {
                val overdraftProtectionText = binding.notificationSettingsOdp.notificationSettingsOverdraftProtectionText.checkbox.isChecked
                if (existingOverdraftProtectionPreferences != null) {
                    existingOverdraftProtectionPreferences?.apply {
                        sms = overdraftProtectionText
                        email = false
                    }
                } else {
                    existingOverdraftProtectionPreferences =
                        NotificationMediumPreferences("", overdraftProtectionText, false)
                }
            }

            // accountId comes from the first account; the early return guarantees the list has
            // one.
            viewModel.updateNotificationPreferences(
                UpdateNotificationPreferencesRequest(
                    accountId = existingAccountPreferences[0].accountId,
                    accounts = existingAccountPreferences,
                    availableBalance = existingAvailableBalancePreferences!!,
                    fundsAdded = if (!viewModel.isSubAccount()) existingFundsAddedPreferences!! else null,
                    overdraftProtection = if (viewModel.isEnabledOverdraftProtection()) existingOverdraftProtectionPreferences!! else null
                )
            )
        }

    }

    /**
     * Maps a spinner label to its server value: "Every Two Weeks" gives "biweekly". Any other
     * label, including the placeholder at position 0, gives "".
     */
    private fun getFrequencyValue(itemValue: String): String {
        return when (itemValue) {
            "Daily" -> {
                "daily"
            }
            "Weekly" -> {
                "weekly"
            }
            "Every Two Weeks" -> {
                "biweekly"
            }
            "Monthly" -> {
                "monthly"
            }
            else -> ""
        }
    }

    /**
     * Reverse mapping used when loading: "biweekly" gives 3. Unknown values give 0, the collapsed
     * placeholder row. These positions must match the order of R.array.frequency for a saved value
     * to reselect its label.
     */
    private fun getPositionForFrequencySpinner(itemValue: String): Int {
        return when (itemValue) {
            "daily" -> {
                1
            }
            "weekly" -> {
                2
            }
            "biweekly" -> {
                3
            }
            "monthly" -> {
                4
            }
            else -> 0
        }
    }

    /**
     * Fills one alert row from its account and wires the row's listeners, which also write sms and
     * email straight into the account object.
     */
    private fun setAlertsLayouts(binding: NotificationSettingsAlertBinding, account: AccountPreferences) {
        var textChecked = false
        var emailChecked = false
        // MAIN accounts get the main title. Other accounts get the low-balance title when the user
        // is a sub account and the family title otherwise.
        binding.notificationSettingsAlertSubtitle.text = when (account.accountType) {
            Account.Type.MAIN -> StringResourceAccessor(R.string.notification_settings_main_account_alert_title_text).get(
                mContext
            )
            else ->
                if (viewModel.isSubAccount()) {
                    StringResourceAccessor(R.string.notification_settings_low_balance_alert_title_text).get(
                        mContext
                    )
                } else {
                    StringResourceAccessor(R.string.notification_settings_family_account_alert_title_text).get(
                        mContext
                    )
                }
        }

        binding.notificationSettingsAlertAccountName.text = account.accountName

        // Uses the isSubAccount field, which is set by the view model's LiveData observer.
        if (!isSubAccount) {
            binding.notificationSettingsAlertTextLayout.visibility = View.VISIBLE
        } else binding.notificationSettingsAlertTextLayout.visibility = View.GONE

        binding.notificationSettingsAlertTextCheckBox.checkbox.isChecked = account.sms
        binding.notificationSettingsAlertEmailCheckBox.checkbox.isChecked = account.email

        // A null threshold leaves the field empty. This setText runs before the watcher below is
        // attached, so the loaded value is not reformatted.
        if (account.minBalanceThreshold != null) {
            binding.notificationSettingsAlertLimitText.setText(
                CurrencyUtils.getCurrencyDisplay(
                    account.minBalanceThreshold.toString(),
                    false
                )
            )
        }

        // Read back from the checkboxes just set; the two listeners below share these locals, like
        // the available-balance pair.
        textChecked = binding.notificationSettingsAlertTextCheckBox.checkbox.isChecked
        emailChecked = binding.notificationSettingsAlertEmailCheckBox.checkbox.isChecked

        binding.notificationSettingsSectionTwoDivider.visibility =
            if (textChecked || emailChecked) View.VISIBLE else View.GONE
        binding.notificationSettingsAlertLimitLayout.visibility =
            if (textChecked || emailChecked) View.VISIBLE else View.GONE

        // Attached after the initial isChecked assignments, so loading the values does not call
        // these listeners.
        binding.notificationSettingsAlertTextCheckBox.checkbox.setOnCheckedChangeListener { _, isChecked ->
            textChecked = isChecked
            account.sms = isChecked
            binding.notificationSettingsSectionTwoDivider.visibility =
                if (isChecked || emailChecked) View.VISIBLE else View.GONE
            binding.notificationSettingsAlertLimitLayout.visibility =
                if (isChecked || emailChecked) View.VISIBLE else View.GONE
        }

        binding.notificationSettingsAlertEmailCheckBox.checkbox.setOnCheckedChangeListener { _, isChecked ->
            emailChecked = isChecked
            account.email = isChecked
            binding.notificationSettingsSectionTwoDivider.visibility =
                if (isChecked || textChecked) View.VISIBLE else View.GONE
            binding.notificationSettingsAlertLimitLayout.visibility =
                if (isChecked || textChecked) View.VISIBLE else View.GONE

        }

        // The trailing divider is hidden for sub accounts.
        binding.notificationSettingsAlertEndDivider.visibility =
            if (viewModel.isSubAccount()) View.GONE else View.VISIBLE

        var limitText = ""

        // Reformats raw input as currency as the user types.
        binding.notificationSettingsAlertLimitText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()

                // Only input that does not start with '$' is reformatted. setText calls this
                // watcher again, and when the formatted text starts with '$' that nested call does
                // nothing.
                if (str.isNotEmpty() && str[0] != '$') {
                    binding.notificationSettingsAlertLimitText.setText(CurrencyUtils.getCurrencyDisplay(str, false))

                    // The cursor goes before the cents, so the next digit typed extends the dollars.
                    binding.notificationSettingsAlertLimitText.setSelection(binding.notificationSettingsAlertLimitText.text.indexOf('.'))
                    limitText = CurrencyUtils.getCurrencyDisplay(str, false)
                }
            }
        })
    }

    /**
     * Builds the frequency spinner. In the dropdown, position 0 is drawn 1 px tall, so it acts as
     * a hidden placeholder that code can still select, and the row matching mFrequency gets the
     * secondary background.
     */
    fun setFrequencySpinner() {
        mFrequencyList = requireActivity().resources.getStringArray(R.array.frequency).toList()
        val frequencyAdapter: ArrayAdapter<String?> =
            object :
                ArrayAdapter<String?>(requireContext(), R.layout.frequency_spinner_item,
                    mFrequencyList as List<String?>
                ) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // Get the item view
                    val view =
                        convertView ?: LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_dropdown, parent, false)
                    (view as TextView).apply {
                        text = getItem(position)
                        setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(), if (mFrequency == getItem(position)) {
                                    R.color.backgroundSecondary
                                } else {
                                    R.color.transparent
                                }
                            )
                        )
                        // Position 0 gets a height of 1 so it is effectively invisible; every
                        // other row wraps its content.
                        layoutParams = layoutParams.apply {
                            height =
                                if (position == 0) {
                                    1
                                } else ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    return view
                }
            }
        frequencyAdapter.setDropDownViewResource(R.layout.item_dropdown)

        binding.notificationSettingsAvailableBalance.notificationSettingsFrequencySpinner.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            adapter = frequencyAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Keeps mFrequency in step with the selection so getDropDownView highlights
                    // the right row.
                    mFrequency = mFrequencyList[position]
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        }
    }

    /**
     * Shows a two-button dialog. requiresOptIn chooses the opt-in texts; otherwise the
     * verify-phone texts are used. The dialog is shown first and its texts filled in afterwards.
     */
    private fun showMobileOptInDialog(requiresOptIn: Boolean) {
        val eulaAlertDialog: View = LayoutInflater.from(context).inflate(
            R.layout.cancel_eula_dialog_view,
            null
        )
        mobileVerificationDialog = AlertDialog.Builder(context).setView(eulaAlertDialog).show()

        val acceptButton: Button = eulaAlertDialog.findViewById(R.id.eulaspeedbump_yesbtn)
        val cancelButton: Button = eulaAlertDialog.findViewById(R.id.eulaspeedbump_nobtn)

        if (requiresOptIn) {
            eulaAlertDialog.findViewById<TextView>(R.id.eulaspeedbump_title).text = StringResourceAccessor(
                R.string.notification_settings_mobile_opt_in_title
            ).get(mContext)

            // Looked up through the dialog, which now hosts the inflated view, so it reaches the
            // same view tree as eulaAlertDialog.
            mobileVerificationDialog!!.findViewById<TextView>(R.id.eulaspeedbump_bodytext).text = StringResourceAccessor(
                R.string.notification_settings_mobile_opt_in_description
            ).get(mContext)

            acceptButton.text = StringResourceAccessor(R.string.notification_settings_mobile_opt_in_button).get(
                mContext
            )
            cancelButton.text = StringResourceAccessor(R.string.cancel).get(mContext)
        } else {
            eulaAlertDialog.findViewById<TextView>(R.id.eulaspeedbump_title).text = StringResourceAccessor(
                R.string.notification_settings_mobile_verify_phone_title
            ).get(mContext)

            mobileVerificationDialog!!.findViewById<TextView>(R.id.eulaspeedbump_bodytext).text = StringResourceAccessor(
                R.string.notification_settings_mobile_verify_description
            ).get(mContext)

            acceptButton.text = StringResourceAccessor(R.string.notification_settings_mobile_verify_button).get(
                mContext
            )
            cancelButton.text = StringResourceAccessor(R.string.cancel).get(mContext)
        }

        // Dismisses the dialog, builds a ResetPhoneRequest from the current user with the phone
        // number in two positions, and navigates. The type is "mobile" only when isMobile is true;
        // false or null give "other".
        acceptButton.setOnClickListener {
            mobileVerificationDialog!!.dismiss()
            val user = viewModel.getUserInfo()
            val resetRequest = ResetPhoneRequest(
                null,
                user.phoneNumber,
                user.phoneNumber,
                if (user.isMobile == true) "mobile" else "other",
                user.isOptedIn,
                user.isPhoneVerified
            )
            // The opt-in case goes to the phone-number screen, and the verify case goes to the
            // verify-phone screen; both receive the same request.
            if (requiresOptIn) {
                val destination = NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToPhoneNumberFragment2(resetRequest)
                Navigation.findNavController(binding.root).navigate(destination)
            } else {
                val destination = NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToVerifyPhoneNumberFragment(resetRequest)
                Navigation.findNavController(binding.root).navigate(destination)
            }
        }

        cancelButton.setOnClickListener {
            mobileVerificationDialog!!.dismiss()
        }
    }


    /**
     * Turns the disclaimer into a spannable: the first 28 characters are bold, and the terms and
     * privacy texts become links that open URLs taken from string resources.
     */
    private fun textCommandTermsLink() {
        val linkUrl = StringResourceAccessor(R.string.notification_settings_terms_link).get(mContext)
        val disclaimerContent = StringResourceAccessor(R.string.notification_settings_text_command_disclaimer_two_text).get(mContext)
        val spannableStringTwo = SpannableString(disclaimerContent)

        spannableStringTwo.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            28,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The link start is found by searching for the terms text resource, and the span covers 5
        // characters from there.
        var startIndexOfLinkTerms = spannableStringTwo.indexOf(getString(R.string.notification_settings_terms_text))

        spannableStringTwo.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.openBrowserWithUrl(linkUrl)
                }

                // Link color with no underline; invalidate makes the text view redraw with the new
                // paint.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = mContext.getColor(R.color.link_agreement)
                    ds.isUnderlineText = false
                    binding.notificationSettingsTextCommands.textCommandsDisclaimerTwo.invalidate()
                }
            },
            startIndexOfLinkTerms, // beginning of "Terms"
            startIndexOfLinkTerms + 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        )

        // The privacy link is added only when its text is found, and the span covers 14 characters
        // from the match.
        var startIndexOfLinkPrivacy = spannableStringTwo.indexOf(getString(R.string.notification_settings_privacy_text))
        if (startIndexOfLinkPrivacy != -1) {
            val linkUrlPrivacy = StringResourceAccessor(R.string.notification_settings_privacy_link).get(mContext)
            spannableStringTwo.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        activity?.openBrowserWithUrl(linkUrlPrivacy)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = mContext.getColor(R.color.link_agreement)
                        ds.isUnderlineText = false
                        binding.notificationSettingsTextCommands.textCommandsDisclaimerTwo.invalidate()
                    }
                },
                startIndexOfLinkPrivacy, // beginning of "Privacy"
                startIndexOfLinkPrivacy + 14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A transparent highlight removes the tap flash, and LinkMovementMethod is needed for the
        // ClickableSpans to receive clicks.
        binding.notificationSettingsTextCommands.textCommandsDisclaimerTwo.apply {
            highlightColor = Color.TRANSPARENT
            text = spannableStringTwo
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Pushes a loaded available-balance model into the widgets. Stored date strings are parsed
     * with expectedDateFormat and shown with simpleDateFormat. The start date also goes into
     * startCalender, so the end picker is bounded by it.
     */
    private fun handleAvailableBalanceData(availableBalance: AvailableBalancePreferences) {
        binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceTextCheckbox.checkbox.isChecked =
            availableBalance.sms

        binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEmailCheckbox.checkbox.isChecked =
            availableBalance.email

        availableBalance.startDate?.let {
            binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceStartDatePicker.setText(
                simpleDateFormat.format(expectedDateFormat.parse(it))
            )
            availableBalanceStartDate = expectedDateFormat.parse(it)
            startCalender.time = expectedDateFormat.parse(it)
        }

        // A stored end date reveals the end-date field in place of the clickable text.
        availableBalance.endDate?.let {
            binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEndDateClickableText.visibility =
                View.GONE
            binding.notificationSettingsAvailableBalance.notificationSettingsEndDateLayout.visibility =
                View.VISIBLE

            binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEndDatePicker.setText(
                simpleDateFormat.format(expectedDateFormat.parse(it))
            )
            availableBalanceEndDate = expectedDateFormat.parse(it)
        }

        // A null frequency leaves the spinner on its current selection.
        availableBalance.frequency?.let {
            binding.notificationSettingsAvailableBalance.notificationSettingsFrequencySpinner.setSelection(
                getPositionForFrequencySpinner(it)
            )
        }

    }

    /**
     * Writes a calendar's date into the end-date field using the same pattern as simpleDateFormat.
     */
    fun updateEndDate(calendar: Calendar) {
        val myFormat = "MM/dd/yyyy"
        val dateFormat = java.text.SimpleDateFormat(myFormat, Locale.US)
        binding.notificationSettingsAvailableBalance.notificationSettingsAvailableBalanceEndDatePicker.setText(
            dateFormat.format(calendar.time)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding left from an earlier view means this is a rebuild, which onActivityCreated and
        // observeViewModel react to through isInitialised.
        if (this::_binding.isInitialized) {
            isInitialised = true
        }
        // Sent on every view creation, including rebuilds.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.NOTIFICATIONS_SETTINGS)
        _binding = NotificationSettingsFragmentBinding.inflate(inflater, container, false)
        // Scoped to the fragment, so the same instance and its LiveData values survive view
        // recreation.
        viewModel = ViewModelProvider(this).get(NotificationSettingsViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@NotificationSettingsFragment.viewModel
            executePendingBindings()
        }
        activityViewModel.hideBottomNavigation()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Dismisses any dialog still showing so it does not stay on screen after the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        startPickerDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        endPickerDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        mobileVerificationDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Writes a "wasEditing" flag set to true into every saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("wasEditing", true)
    }
}
