/*
 * Shows the signed-in user's profile screen and routes the user to the screens that edit each part
 * of it. onCreateView inflates the binding, creates the fragment-scoped ProfileViewModel and asks
 * it to load the user. onActivityCreated then registers the observers. The profileUser observer
 * fills the header, contact and settings sections and wires their click handlers to navigation
 * actions. The other observers drive loading views, errors, card art and the quick balance flow,
 * and onStop closes any dialog the fragment has opened.
 */
package com.solbetor.platform.ui.profile

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ProfileFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.User
import com.solbetor.platform.remote.Report
import com.solbetor.platform.remote.ResetPhoneRequest
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.AppTentiveUtil
import com.solbetor.platform.util.Helper
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.restartMainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import unnamed.AdobeEventConstants

/**
 * Hilt entry point, so injected members and the fragment-scoped view model are available once the
 * fragment is attached.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Assigned in onCreateView and read through binding, so any access before the view is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ProfileFragmentBinding

    private lateinit var viewModel: ProfileViewModel

    /**
     * Scoped to the host activity rather than this fragment, so it is shared with the activity and
     * lets the fragment show the bottom navigation.
     */
    private val activityViewModel by activityViewModels<ItemViewModel>()

    /**
     * Set in onAttach, and every StringResourceAccessor lookup below depends on it, so those
     * lookups must not run before attach.
     */
    private lateinit var mContext: Context

    /**
     * Only assigned when showBiometricTogglePopUp runs, which is why onStop checks isInitialized
     * before dismissing it.
     */
    private lateinit var biometricNotificationDialog: AlertDialog

    val binding get() = _binding

    /**
     * Holds the quick balance help dialog so onStop can close it; it stays null until that dialog
     * has been shown once.
     */
    private var quickBalanceDialog: AppAlertDialog? = null

    /**
     * Ends the session in the view model and then restarts the main activity; the logout button
     * also calls viewModel.logOutUser after this returns.
     */
    fun logout() {
        viewModel.logOutSession()
        showLoginView()
    }

    /**
     * Resolves the NavController from the binding root, so the view must be attached to a
     * navigation host when this is called.
     */
    fun navigateTo(action: NavDirections) {
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(action)
    }

    /**
     * Maps a card type name from the view model to a drawable. Some names share art: TaxAct and
     * ServeFreeReload use the same image, as do Esquire and ServeDirectDeposit. An unmatched name
     * leaves the current image unchanged.
     */
    private fun setCardArt(cardType: String) {
        when (cardType) {
            "TaxAct" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_freeloads)
            }
            "ServePayGo" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_paygo)
            }
            "ServeFreeReload" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_freeloads)
            }
            "ServeCashBack" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_cashback)
            }
            "DollarGeneralNoMonthlyFee" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_spendwell_no_fees)
            }
            "DollarGeneralCashback" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_spendwell_cashback)
            }
            "Target" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_redcard)
            }
            "Esquire" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_direct_deposit)
            }
            "ServeDirectDeposit" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_direct_deposit)
            }
            "AtlanticAviation" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_atl_aviation)
            }
            "DDA" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_bb_dda)
            }
            "GPR" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_bb_gpr)
            }
            "Scarlet" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_scarlet)
            }
            "JacksonHewitt" -> {
                binding.profileHeader.profileCardImageView.setImageResource(R.drawable.ic_card_serve_jackson_hewitt)
            }
        }
    }

    /**
     * Chooses the support number by brand and, for two brands, by card network, then writes it to
     * the support section. The brand is the fixed literal lowercased to "spendwell", so only that
     * branch runs here. The network only matters in the bluebird and serve branches, where an
     * exact "visa" match picks the first number and any other value picks the second.
     */
    fun setContactUsPhoneNumber(user: User) {
        // Brand of this build
        val brand = "Spendwell".lowercase(Locale.getDefault())
        // Lowercased so "VISA" and "Visa" both match the "visa" comparisons below.
        val network = user.cardNetwork.lowercase(Locale.getDefault())
        var contactUsNumber = ""

        when (brand) {
            "target" -> {
                contactUsNumber = StringResourceAccessor(R.string.redcard_contact_us_phone_number).get(mContext)
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }

            "spendwell" -> {
                contactUsNumber = StringResourceAccessor(R.string.spendwell_contact_us_phone_number).get(mContext)
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }
            "scarlet" -> {
                contactUsNumber = StringResourceAccessor(R.string.scarlet_contact_us_phone_number).get(mContext)
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }
            "bluebird" -> {
                contactUsNumber = if (network.equals("visa")) {
                    StringResourceAccessor(R.string.bluebird_visa_contact_us_phone_number).get(mContext)
                } else {
                    StringResourceAccessor(R.string.bluebird_amex_contact_us_phone_number).get(mContext)
                }
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }
            "serve" -> {
                contactUsNumber = if (network.equals("visa")) {
                    StringResourceAccessor(R.string.serve_paygo_contact_us_phone_number).get(mContext)
                } else {
                    StringResourceAccessor(R.string.serve_amex_contact_us_phone_number).get(mContext)
                }
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }
            else -> {
                contactUsNumber = StringResourceAccessor(R.string.redcard_contact_us_phone_number).get(mContext)
                binding.profileSupport.supportPhoneNumber.text = contactUsNumber
            }
        }
    }

    /**
     * Chooses the FAQ URL with the same fixed brand switch as the support number, so only the
     * spendwell link is returned. Unmatched brands fall back to the reloadable card link.
     */
    private fun setFAQLinks(): String {
        var links = ""

        when ("Spendwell".lowercase(Locale.getDefault())) {
            "spendwell" -> {
                links = StringResourceAccessor(R.string.spendwell_faqs_link).get(mContext)
            }
            "scarlet" -> {
                links = StringResourceAccessor(R.string.scarlet_faqs_link).get(mContext)
            }
            "bluebird" -> {
                links = StringResourceAccessor(R.string.bluebird_faqs_link).get(mContext)
            }
            "serve" -> {
                links = StringResourceAccessor(R.string.serve_faqs_link).get(mContext)
            }
            else -> {
                links = StringResourceAccessor(R.string.red_card_reloadable_faqs_link).get(mContext)
            }
        }

        return links
    }

    /**
     * Stores the new biometric setting in the view model before showing the confirmation dialog
     * that matches it: the "off" layout for false and the "on" layout for true. Each call replaces
     * biometricNotificationDialog, so onStop can only dismiss the most recent one.
     */
    fun showBiometricTogglePopUp(toggleValue: Boolean) {
        viewModel.updateBiometricToggle(toggleValue)

        if (!toggleValue) {
            val mDialogView =
                LayoutInflater.from(context)
                    .inflate(R.layout.biometrics_auth_toggle_off_view, null)
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
            // show() both builds and displays the dialog, and the returned instance is kept so the
            // button below and onStop can dismiss it.
            biometricNotificationDialog = mBuilder.show()

            mDialogView.findViewById<Button>(R.id.fingerprint_auth_notification_off_logo_button).setOnClickListener {
                biometricNotificationDialog.dismiss()
            }
        } else {
            val mDialogView =
                LayoutInflater.from(context)
                    .inflate(R.layout.biometrics_auth_toggle_on_view, null)
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
            biometricNotificationDialog = mBuilder.show()

            mDialogView.findViewById<Button>(R.id.fingerprint_auth_notification_on_logo_button).setOnClickListener {
                biometricNotificationDialog.dismiss()
            }
        }
    }

    /**
     * Navigates to the shared error screen and passes it the error type it should render.
     */
    private fun showErrorView(errorType: ERROR_TYPE) {
        val action =
            ProfileFragmentDirections.actionProfileFragmentToErrorFragment(
                errorType
            )
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(action)
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity, because activity is then
     * null.
     */
    private fun showLoginView() {
        activity?.restartMainActivity()
    }

    /**
     * Registers every observer against viewLifecycleOwner, so they stop when the view is destroyed
     * and are re-registered on each new view. It also sets the two support click listeners, which
     * read the views at click time.
     */
    fun observeViewModel() {
        // Handles only the true case; the loading layouts are hidden again by the profileUser
        // observer once a user arrives.
        viewModel.showProgress.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                binding.profileHeaderLoadingLayout.visibility = View.VISIBLE
                binding.profileContactInformationLoadingLayout.visibility = View.VISIBLE
                binding.profileSettingsLoadingLayout.visibility = View.VISIBLE
                binding.profileScrollView.visibility = View.GONE
            }
        }

        viewModel.showProgressSpinner.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingSpinnerProfile.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }

        // Shows the generic error snackbar only when the value is true; false is ignored.
        viewModel.showError.observe(viewLifecycleOwner) { showError ->
            if (showError)
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    context?.getString(R.string.awkward_error_message)!!
                )
        }

        // Any status report turns the quick balance switch off. It then shows the report's first
        // message, or the generic error text when there are no messages.
        viewModel.showStatus.observe(viewLifecycleOwner) { report ->
            val response: Report = report as Report

            // Setting isChecked here does not enroll or remove anything, because the switch
            // listener only acts when the switch is pressed.
            binding.profileSettings.quickBalanceToggleSwitch.isChecked = false

            SnackbarUtil.showSnackbar(
                activity, binding.root,
                response.messages?.firstOrNull()?.message ?: getString(R.string.awkward_error_message),
                getString(R.string.general_api_request_error_title)
            )
        }

        // Runs on each new user value. It swaps the loading layouts for the scroll view, fills
        // every section and reattaches all click listeners, so every handler captures the latest
        // profileUser.
        viewModel.profileUser.observe(viewLifecycleOwner) { user ->
            val profileUser: User = user
            // Despite the name this holds the formatted phone number; formatNumber returns null
            // when it cannot format the input, which leaves the phone section blank.
            val cardNumber = PhoneNumberUtils.formatNumber(
                profileUser.phoneNumber,
                Locale.getDefault().country
            )

            binding.apply {
                profileHeaderLoadingLayout.visibility = View.GONE
                profileContactInformationLoadingLayout.visibility = View.GONE
                profileSettingsLoadingLayout.visibility = View.GONE
                profileScrollView.visibility = View.VISIBLE

                profileHeader.apply {
                    profileNameTextView.text = StringResourceAccessor(
                        R.string.account_name_suffix,
                        profileUser.firstName
                    )
                        .get(mContext)
                    accountNumber.text = profileUser.accountNumber
                    routingNumber.text = profileUser.routingNumber

                    val hasMembershipNumber = profileUser.membershipNumber.isNotEmpty()
                    // The membership row stays hidden unless the user has a non-empty membership
                    // number.
                    if (hasMembershipNumber) {
                        requireView().findViewById<LinearLayout>(R.id.wag_membership_number_layout)
                            .visibility = View.VISIBLE

                        membershipNumber.text = profileUser.membershipNumber
                    }

                    // Family accounts hide the account number, the routing number and the divider
                    // between them.
                    if (profileUser.familyAccount) {
                        accountNumberLayout.visibility = View.GONE
                        routingNumberLayout.visibility = View.GONE
                        divider2.visibility = View.GONE
                    }

                    username.text = profileUser.username
                }

                profileContactInformation.apply {
                    emailSection.apply {
                        sectionTitle.text =
                            StringResourceAccessor(R.string.emails_title).get(mContext)
                        sectionContent.text = profileUser.email
                        sectionTitle.text =
                            StringResourceAccessor(R.string.emails_title).get(mContext)
                    }

                    addressSection.apply {
                        sectionTitle.text =
                            StringResourceAccessor(R.string.address_title).get(mContext)
                        sectionContent.text = profileUser.address.toString()
                    }

                    phoneNumberSection.apply {
                        sectionTitle.text =
                            StringResourceAccessor(R.string.phone_number_title).get(mContext)
                        sectionContent.text = cardNumber
                    }
                }

                profileSettings.apply {
                    settingsChangePasswordSection.settingsSectionTitle.text =
                        StringResourceAccessor(R.string.change_password_title).get(mContext)
                    settingsChangePinSection.settingsSectionTitle.text =
                        StringResourceAccessor(R.string.change_atm_pin_title).get(mContext)
                    settingsNotificationSettingsSection.settingsSectionTitle.text =
                        StringResourceAccessor(R.string.notification_settings_title).get(mContext)
                    // Set before the change listener is attached below, so restoring the stored
                    // value does not open the biometric dialog.
                    biometricToggleSwitch.isChecked = viewModel.getBiometricToggle()

                    privacySettingsContainer.apply {
                        visibility = if (viewModel.showPrivacySettingsSection()) View.VISIBLE
                        else View.GONE
                    }

                    settingsPrivacySettingsSection.settingsSectionTitle.text =
                        StringResourceAccessor(R.string.privacy_settings).get(mContext)
                }

                binding.profileSettings.biometricToggleSwitch.setOnCheckedChangeListener { _, isChecked ->
                    showBiometricTogglePopUp(isChecked)
                }

                // A stored non-empty token means the user is already enrolled, so the switch
                // starts checked.
                val hasQuickBalanceToken = viewModel.fetchQuickBalanceToken().isNotEmpty()
                if (hasQuickBalanceToken) {
                    binding.profileSettings.quickBalanceToggleSwitch.isChecked = true
                }

                binding.profileSettings.quickBalanceToggleSwitch.apply {
                    // The isPressed check limits this to user taps. Programmatic changes, such as
                    // the reset in the status observer, are ignored. A tap with no token starts
                    // enrollment, and a tap with a token removes it and sends an engagement event.
                    setOnCheckedChangeListener { b, _ ->
                        if (b.isPressed) {
                            val isTokenEmpty =
                                viewModel.fetchQuickBalanceToken().isEmpty()
                            if (isTokenEmpty) {
                                viewModel.enrollQuickBalance(requireContext())
                            } else {
                                viewModel.removeQuickBalanceToken()

                                // Casts the host to MainActivity, so this screen assumes it is
                                // hosted by that activity.
                                with(activity) {
                                    (this as MainActivity).engageApptentive("quick_balance_disabled_viewed")
                                }
                            }
                        }
                    }
                }

                logoutButton.setOnClickListener {
                    logout()
                    viewModel.logOutUser()
                }

                profileContactInformation.apply {
                    emailSection.profileInfoSection.setOnClickListener {
                        val emailDirections =
                            ProfileFragmentDirections.actionProfileFragmentToManageEmailsFragment()
                        navigateTo(emailDirections)
                    }

                    addressSection.profileInfoSection.setOnClickListener {
                        val mailingDirections =
                            ProfileFragmentDirections.actionProfileFragmentToProfileAddressFragment()
                        navigateTo(mailingDirections)
                    }

                    phoneNumberSection.profileInfoSection.setOnClickListener {
                        // Starts a phone change with the current number as both the new and the
                        // old value and no verification code. The type is "mobile" only when
                        // isMobile is exactly true; false or null gives "other".
                        val request = ResetPhoneRequest(
                            verificationCode = null,
                            phone = profileUser.phoneNumber,
                            oldPhone = profileUser.phoneNumber,
                            phoneType = if (profileUser.isMobile == true) "mobile" else "other",
                            isOptedIn = profileUser.isOptedIn,
                            isPhoneVerified = profileUser.isPhoneVerified
                        )
                        // Records the edit-phone screen event before navigating there.
                        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_EDIT_PHONE_NUMBER)
                        val phoneDirections =
                            ProfileFragmentDirections.actionProfileFragmentToPhoneNumberFragment(
                                request
                            )
                        navigateTo(phoneDirections)
                    }
                }

                profileSettings.apply {
                    settingsChangePasswordSection.settingsSection.setOnClickListener {
                        val changePasswordDirections =
                            ProfileFragmentDirections.actionProfileFragmentToChangePasswordFragment()
                        navigateTo(changePasswordDirections)
                    }

                    settingsChangePinSection.settingsSection.setOnClickListener {
                        val resetAtmPinDirections =
                            ProfileFragmentDirections.actionProfileFragmentToResetAtmPinFragment()
                        navigateTo(resetAtmPinDirections)
                    }

                    settingsNotificationSettingsSection.settingsSection.setOnClickListener {
                        val notificationSettingsDirections =
                            ProfileFragmentDirections.actionProfileFragmentToNotificationSettingsFragment()
                        navigateTo(notificationSettingsDirections)
                    }

                    settingsPrivacySettingsSection.settingsSection.setOnClickListener {
                        val directions =
                            ProfileFragmentDirections.actionProfileFragmentToPrivacySettingsFragment()
                        navigateTo(directions)
                    }
                }

                // Called last, after the sections are bound, so the support number shown reflects
                // this user's card network.
                setContactUsPhoneNumber(profileUser)
            }
        }

        // The view model provides the card type name, and setCardArt turns it into a drawable.
        viewModel.profileImage.observe(viewLifecycleOwner) { profileImageName ->
            setCardArt(cardType = profileImageName)
        }

        // Any emission counts as a finished enrollment: an engagement event is sent, then the help
        // dialog opens.
        viewModel.showQuickBalanceHelpDialog.observe(viewLifecycleOwner) {
            with(activity) {
                (this as MainActivity).engageApptentive("quick_balance_enrolled")
            }
            showQuickBalanceHelpDialog(requireContext())
        }

        // Dials whatever number is currently displayed. For a text of "555 0100" the URI is
        // "tel:555 0100". ACTION_DIAL only opens the dialer and does not place the call.
        binding.profileSupport.supportPhoneNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(
                StringBuilder().run {
                    append("tel:")
                    append(binding.profileSupport.supportPhoneNumber.text)
                    toString()
                }
            )

            // A device with no app for the intent raises ActivityNotFoundException, which is
            // caught and shown as a no-app dialog instead of crashing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Helper.showNoAppFoundDialog(requireContext())
                e.printStackTrace()
            }
        }

        // Opens the brand's FAQ URL in whatever app handles ACTION_VIEW, with the same no-app
        // fallback as the dial action.
        binding.profileSupport.supportFaqsTitle.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(setFAQLinks())
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Helper.showNoAppFoundDialog(requireContext())
                e.printStackTrace()
            }
        }

        viewModel.showErrorView.observe(viewLifecycleOwner) { errorType ->
            showErrorView(errorType)
        }
    }

    /**
     * Observers are registered here, after onCreateView, so viewLifecycleOwner exists. A user
     * already loaded by getUser is delivered as the current value when observation starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sends the profile-viewed engagement event once per activity creation callback.
        AppTentiveUtil.engageApptentive(requireContext(), "profile_viewed")

        observeViewModel()
    }

    /**
     * Keeps the attached context for string lookups made later from observers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends the profile screen event each time the view is created.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE)

        _binding = ProfileFragmentBinding.inflate(inflater, container, false)

        // Uses the fragment as owner, so the view model survives configuration changes with the
        // fragment and is not shared with other screens. getUser starts the load immediately.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.getUser()

        // Gives the layout's data binding expressions the view lifecycle and the view model, then
        // applies them at once so the first frame reflects them.
        _binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
        }

        activityViewModel.showBottomNavigation()
        return binding.root
    }

    /**
     * Closes any open biometric or quick balance dialog when the screen stops, so neither stays on
     * screen after the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()

        if (::biometricNotificationDialog.isInitialized) {
            biometricNotificationDialog.dismiss()
        }

        // Null until the help dialog has been created once, and dismissed only while it is
        // actually showing.
        if (quickBalanceDialog != null) {
            if (quickBalanceDialog!!.isShowing) {
                quickBalanceDialog!!.dismiss()
            }
        }
    }

    /**
     * Builds a cancelable info dialog with an icon, title, plain description and a single button
     * that dismisses it. It is stored in quickBalanceDialog before being shown so onStop can close
     * it.
     */
    fun showQuickBalanceHelpDialog(context: Context) {
        quickBalanceDialog = AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.ic_qb_icon_login)!!)
            .setTitle(context.getString(R.string.enroll_quick_balance_title))
            .setMessage(SpannableString(context.getString(R.string.enroll_quick_balance_description)))
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(
                context.getString(R.string.general_info_dialog_primary_button_text),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )
            .create()

        quickBalanceDialog!!.show()
    }

    /**
     * The binding is not cleared here; the next onCreateView replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
