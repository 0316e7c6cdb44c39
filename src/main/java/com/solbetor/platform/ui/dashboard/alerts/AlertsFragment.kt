/*
 * Shows a dashboard card that pages through a list of alerts one at a time, with back and next
 * chevrons, a main action button and a remind-me-later button. onCreateView inflates the binding
 * and gets a fragment-scoped AlertsViewModel. onActivityCreated then resets the paging state,
 * wires every button to onClick and subscribes to four LiveData streams. The list observer and
 * both chevron branches of onClick render alertList[currIndex] in the same way, and the
 * isNextAlreadyEnabled and isBackAlreadyEnabled flags keep the chevron tints in step. A successful
 * dismissal moves to a neighbouring alert by clicking a chevron in code, then removes the
 * dismissed entry from the local list, and main actions and errors are handed to the parent, which
 * must be a DashboardFragment.
 */
package com.solbetor.platform.ui.dashboard.alerts

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solbetor.platform.R
import com.solbetor.platform.databinding.AlertsFragmentBinding
import com.solbetor.platform.models.ERROR_TYPE
import com.solbetor.platform.models.network.response.Alert
import com.solbetor.platform.remote.Report
import com.solbetor.platform.ui.dashboard.DashboardFragment
import com.solbetor.platform.util.CommonUtil
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.util.extension.openBrowserWithUrl
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_AlertsFragment as the base class. The fragment is also the single click
 * listener for its four buttons, and onClick tells them apart by view id.
 */
@AndroidEntryPoint(Fragment::class)
class AlertsFragment : Hilt_AlertsFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AlertsFragmentBinding
    private val binding get() = _binding

    /**
     * Assigned in onCreateView from ViewModelProvider(this), so it is scoped to this fragment, not
     * the activity.
     */
    lateinit var viewModelAlerts: AlertsViewModel

    /**
     * Index in alertList of the alert on screen. It is reset to 0 in onActivityCreated and changed
     * only by the chevron branches of onClick and by the dismiss observer.
     */
    private var currIndex = 0
    /**
     * Cached alertList.size used for the chevron bounds checks. It is refreshed at the end of the
     * list observer and after each dismissal.
     */
    private var listSize = 0
    /**
     * Record whether each chevron currently carries enableColor, so a branch re-tints only on a
     * change. Next starts enabled and back disabled, matching index 0. These flags track the tint
     * only; navigation is limited by the index checks in onClick.
     */
    private var isNextAlreadyEnabled = true
    private var isBackAlreadyEnabled = false
    /**
     * Resolved from color resources in onActivityCreated; both are 0 until then.
     */
    private var disableColor: Int = 0
    private var enableColor: Int = 0

    /**
     * Local copy of the alerts last delivered by the ViewModel. After a dismissal the entry is
     * removed from this copy directly.
     */
    private var alertList: List<Alert> = emptyList()

    /**
     * Tints both chevrons with disableColor and leaves the enabled flags unchanged. With one alert
     * at index 0, both bounds checks in onClick fail anyway (0 - 1 < 0 and 0 + 1 is not < 1), so
     * paging cannot move.
     */
    private fun disableRighArraowForSingleAlertItem() {
        val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
        DrawableCompat.setTint(imageView.drawable, disableColor)
        val imageNextView = requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
        DrawableCompat.setTint(imageNextView.drawable, disableColor)
    }

    /**
     * Observes with viewLifecycleOwner, so the observers stop when the view is destroyed. It is
     * called once from onActivityCreated, after the click listeners are wired.
     */
    private fun observerViewModel() {
        viewModelAlerts.alertListLiveData.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(obj: Any?) {
                // The stream is observed as Any?, so the value is cast here. A null or empty list
                // hides the whole card.
                val list = obj as List<Alert>?

                if (list.isNullOrEmpty()) {
                    Log.e("empty", "Empty")
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE

                    // With one alert neither chevron can move, so both are greyed before
                    // rendering.
                    if (list.size == 1) {
                        disableRighArraowForSingleAlertItem()
                    }

                    alertList = list
                    // Renders the alert at currIndex. On first delivery this is 0; a later
                    // delivery keeps the current position.
                    val currAlert = alertList[currIndex]
                    // An empty or null action text hides the main button. Otherwise the text is
                    // fetched again for the button label.
                    val value = viewModelAlerts.getActionText(requireContext(), currAlert.type)

                    if (value.isNullOrEmpty()) {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.GONE
                    } else {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.VISIBLE
                        val mainBtnViewText =
                            requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnViewText.text = viewModelAlerts.getActionText(requireContext(), currAlert.type)
                    }

                    val titleTextView = requireView().findViewById<TextView>(R.id.alerts_title_text_view)
                    titleTextView.text = viewModelAlerts.getTitle(requireContext(), currAlert.type)

                    // The description is parsed as legacy-mode HTML, and LinkMovementMethod makes
                    // links in it tappable. The same steps are repeated in both chevron branches
                    // of onClick.
                    val descriptionSpanned: Spanned
                    var description: String =
                        viewModelAlerts.getDescription(requireContext(), currAlert.type).toString()

                    descriptionSpanned = HtmlCompat.fromHtml(
                        description,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )

                    val spannedText = requireView().findViewById<TextView>(R.id.alerts_description_text_view)
                    spannedText.text = descriptionSpanned

                    val descriptionTextView = requireView().findViewById<TextView>(R.id.alerts_description_text_view)
                    descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                    val description_text =
                        requireView().findViewById<TextView>(R.id.alerts_description_text_view)
                    CommonUtil.stripUnderlines(description_text)

                    // TAX_CENTER rebuilds the description with its own clickable span, so it must
                    // run after the generic text is set above. The tax disclaimer is shown only
                    // for this type.
                    if (currAlert.type == Alert.Type.TAX_CENTER) {
                        setTaxCenterLink()
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.GONE
                    }

                    val remindBtnView = requireView().findViewById<Button>(R.id.alerts_remind_me_later_button)
                    // Only isDismissable == true shows remind-me-later; any other value hides it.
                    remindBtnView.visibility = when (currAlert.isDismissable) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    // listSize is set last, so the bounds used by onClick reflect the new list
                    // only after rendering is done.
                    listSize = alertList.size
                }
            }
        })

        // Runs after the ViewModel reports a successful dismissal. It first moves to a neighbour
        // with performClick on a chevron, which goes through onClick using the old listSize. Only
        // then is the dismissed entry removed from alertList.
        viewModelAlerts.dismissSuccessful.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any> {
            override fun onChanged(obj: Any?) {
                // Captured before navigation changes currIndex, so the filter below still targets
                // the alert that was dismissed.
                var indexToBeDeleted = currIndex

                when {
                    // only has 1 alert item
                    listSize == 1 -> {
                        // With a single alert there is no neighbour, so the card is hidden. The
                        // filter below still runs and leaves the list empty.
                        binding.root.visibility = View.GONE
                    }

                    // Middle case, e.g. 3 alerts at index 1: clicking next shows alert 2 and sets
                    // currIndex 2, and the decrement returns it to 1. After the filter, the old
                    // alert 2 sits at index 1, so screen and index agree. Last case, e.g. index 2
                    // of 3: back shows alert 1 at index 1, which removing index 2 leaves
                    // unchanged.
                    listSize > 1 -> {

                        // if on last item we have to go back
                        if (currIndex == listSize - 1) {
                            val navigateToPreviousBtn =
                                requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
                            navigateToPreviousBtn.performClick()
                        } else {
                            val navigateToNextBtn = requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
                            navigateToNextBtn.performClick()

                            // onClick moved currIndex past the dismissed slot. Stepping back one
                            // makes it point at the same alert once the list shrinks by one.
                            currIndex--
                        }
                    }
                }

                // update the list data (alert List)
                alertList = alertList.filter { it != alertList[indexToBeDeleted] }
                // The filter on the line above compares by equality, so every element equal to the
                // dismissed alert is dropped; listSize then follows the new size.
                listSize = alertList.size

                // Re-tints after the shrink: landing on the new last index greys next, and landing
                // on 0 greys back. Continuing the middle example, 2 alerts at index 1 greys next.
                if (listSize > 1 && currIndex == listSize - 1) {
                    val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
                    DrawableCompat.setTint(imageView.drawable, disableColor)
                    isNextAlreadyEnabled = false
                }
                if (listSize > 1 && currIndex == 0) {
                    val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
                    DrawableCompat.setTint(imageView.drawable, disableColor)
                    isBackAlreadyEnabled = false
                }

                // Going from two alerts to one greys both chevrons.
                if (listSize == 1) {
                    disableRighArraowForSingleAlertItem()
                }

            }
        })

        // A report whose first message fails isAlphanumeric hides the card and shows that message.
        // Any other value, including null or a report with no messages, shows the success snackbar
        // built from string resources.
        viewModelAlerts.showStatus.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Report?> {
            override fun onChanged(obj: Report?) {
                if (obj != null && !obj.messages.isNullOrEmpty() && !(obj.messages[0]).message.isAlphanumeric()) {
                    binding.root.visibility = View.GONE
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        (obj.messages[0]).message
                    )
                    return
                }
                SnackbarUtil.showSnackbar(
                    activity,
                    binding.root,
                    StringResourceAccessor(R.string.verify_email_resend_text_successful).get(
                        requireContext()
                    ),
                    StringResourceAccessor(R.string.toast_success_save_changes_title).get(
                        requireContext()
                    ),
                    true
                )
            }
        })

        // The value is cast to ERROR_TYPE and passed to the parent's showError. The cast to
        // DashboardFragment throws if the parent is any other fragment.
        viewModelAlerts.showError.observe(viewLifecycleOwner, object : androidx.lifecycle.Observer<Any> {
            override fun onChanged(obj: Any?) {
                val errorType = (obj as ERROR_TYPE)
                (parentFragment as DashboardFragment).showError(errorType)
            }
        })
    }

    /**
     * Makes the tax center link text in the description tappable and bolds a fixed word. The
     * result replaces the text the caller just set on the description view.
     */
    private fun setTaxCenterLink() {
        try {
            val spannedText = requireView().findViewById<TextView>(R.id.alerts_description_text_view)
            // text.toString() yields plain text, so spans from the earlier HTML parse are not
            // carried into the new SpannableString; only the spans set below remain.
            val spanned = HtmlCompat.fromHtml(
                spannedText.text.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            val string = SpannableString(spanned)
            // Searches for the link text resource without regard to case. The span always covers
            // 10 characters from the match, whatever the resource length; a match at 40 spans 40
            // to 50. A miss returns -1, setSpan then throws, and the catch leaves the earlier text
            // in place.
            val prefixTextIndex = string.indexOf(context?.getString(R.string.tax_center_link_text)!!, ignoreCase = true)
            val suffixTextIndex = prefixTextIndex + 10

            // A tap opens the URL from getTaxCenterLink in a browser, but only while the fragment
            // has an activity.
            string.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (activity != null) {
                        activity!!.openBrowserWithUrl(
                            viewModelAlerts.getTaxCenterLink(context!!)
                        )
                    }
                }
            }, prefixTextIndex, suffixTextIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The match here is case-sensitive, and the bold span covers the 9 characters of that
            // word.
            if (string.contains("spendwell")) {
                val boldStartIndex = string.indexOf("spendwell")
                val boldEndIndex = boldStartIndex + 9

                string.setSpan(
                    StyleSpan(Typeface.BOLD), boldStartIndex, boldEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // A transparent highlight keeps a tapped span from showing a coloured background.
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            requireView().findViewById<TextView>(R.id.alerts_description_text_view).highlightColor = Color.TRANSPARENT
            requireView().findViewById<TextView>(R.id.alerts_description_text_view).setText(string)
            requireView().findViewById<TextView>(R.id.alerts_description_text_view).movementMethod =
                LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            // Any failure is reported to Crashlytics and printed, and the description keeps its
            // earlier text.
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Runs once the view exists, so the requireView() lookups succeed. It resets paging to index 0
     * with next enabled and back disabled, and registers this fragment as click listener for both
     * chevrons and both buttons. Observing starts only after that, so the first list delivery
     * renders into a wired view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        disableColor = requireContext().getColor(R.color.lightest_gray)
        enableColor = requireContext().getColor(R.color.textSecondary)
        currIndex = 0
        isNextAlreadyEnabled = true
        isBackAlreadyEnabled = false
        val navigateToPreviousBtn =
            requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
        navigateToPreviousBtn.setOnClickListener(this)
        val navigateToNextBtn = requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
        navigateToNextBtn.setOnClickListener(this)
        val mainCtaBtn = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
        mainCtaBtn.setOnClickListener(this)
        val remindLaterBtn = requireView().findViewById<Button>(R.id.alerts_remind_me_later_button)
        remindLaterBtn.setOnClickListener(this)

        observerViewModel()
    }

    /**
     * Dispatches by view id. The chevron branches are also reached through performClick from the
     * dismiss observer.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.alerts_chevron_back_image_view -> {
                // currIndex-1 >= 0
                if (currIndex - 1 >= 0) {
                    currIndex--
                    // get alert based on index
                    val alert = alertList[currIndex]
                    val value = viewModelAlerts.getActionText(requireContext(), alert.type)

                    if (value.isNullOrEmpty()) {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.GONE
                    } else {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.VISIBLE
                        val mainBtnViewText =
                            requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnViewText.text = viewModelAlerts.getActionText(requireContext(), alert.type)
                    }

                    val titleTextView = requireView().findViewById<TextView>(R.id.alerts_title_text_view)
                    titleTextView.text = viewModelAlerts.getTitle(requireContext(), alert.type)
                    val descriptionTextView = requireView().findViewById<TextView>(R.id.alerts_description_text_view)
                    descriptionTextView.text = HtmlCompat.fromHtml(
                        viewModelAlerts.getDescription(requireContext(), alert.type).toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                    CommonUtil.stripUnderlines(descriptionTextView)

                    if (alert.type == Alert.Type.TAX_CENTER) {
                        setTaxCenterLink()
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.GONE
                    }

                    val remindBtnView = requireView().findViewById<Button>(R.id.alerts_remind_me_later_button)
                    remindBtnView.visibility = when (alert.isDismissable) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    // Reaching 0 greys back, and reaching 1 can only come from index 2, so back is
                    // kept enabled. Moving back always leaves a next alert, so next is re-enabled
                    // if grey. Example with 3 alerts at index 2: back moves to 1, tints back
                    // enabled and re-enables next.
                    if (currIndex == 0) {
                        val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
                        DrawableCompat.setTint(imageView.drawable, disableColor)
                        isBackAlreadyEnabled = false
                    } else if (currIndex == 1) {
                        isBackAlreadyEnabled = true
                        val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
                        DrawableCompat.setTint(imageView.drawable, enableColor)
                    }

                    if (!isNextAlreadyEnabled) {
                        val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
                        DrawableCompat.setTint(imageView.drawable, enableColor)
                        isNextAlreadyEnabled = true
                    }
                }
            }

            // Moves one alert forward only while currIndex + 1 < listSize, so at the last index
            // nothing happens.
            R.id.alerts_chevron_next_image_view -> {
                // currIndex + 1 < listSize
                if (currIndex + 1 < listSize) {
                    //  go to next list item
                    currIndex++
                    val alert = alertList[currIndex]

                    val value = viewModelAlerts.getActionText(requireContext(), alert.type)

                    if (value.isNullOrEmpty()) {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.GONE
                    } else {
                        val mainBtnView = requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnView.visibility = View.VISIBLE
                        val mainBtnViewText =
                            requireView().findViewById<Button>(R.id.alerts_main_cta_button)
                        mainBtnViewText.text = viewModelAlerts.getActionText(requireContext(), alert.type)
                    }

                    val titleTextView = requireView().findViewById<TextView>(R.id.alerts_title_text_view)
                    titleTextView.text = viewModelAlerts.getTitle(requireContext(), alert.type)
                    val descriptionTextView = requireView().findViewById<TextView>(R.id.alerts_description_text_view)
                    descriptionTextView.text = HtmlCompat.fromHtml(
                        viewModelAlerts.getDescription(requireContext(), alert.type).toString(),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
                    CommonUtil.stripUnderlines(descriptionTextView)

                    if (alert.type == Alert.Type.TAX_CENTER) {
                        setTaxCenterLink()
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.alert_tax_disclaimer).visibility = View.GONE
                    }

                    val remindBtnView = requireView().findViewById<Button>(R.id.alerts_remind_me_later_button)
                    remindBtnView.visibility = when (alert.isDismissable) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

                    // Reaching the last index greys next; reaching the second-to-last keeps next
                    // enabled. Back is enabled if it was grey. Example with 3 alerts from 0: next
                    // goes to 1, which is listSize - 2, and back turns enabled; next again goes to
                    // 2 and greys next.
                    if (currIndex == listSize - 1) {
                        val imageView =
                            requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
                        DrawableCompat.setTint(imageView.drawable, disableColor)
                        isNextAlreadyEnabled = false
                    } else if (currIndex == listSize - 2) {
                        isNextAlreadyEnabled = true
                        val imageView =
                            requireView().findViewById<ImageView>(R.id.alerts_chevron_next_image_view)
                        DrawableCompat.setTint(imageView.drawable, enableColor)
                    }

                    if (!isBackAlreadyEnabled) {
                        val imageView = requireView().findViewById<ImageView>(R.id.alerts_chevron_back_image_view)
                        DrawableCompat.setTint(imageView.drawable, enableColor)
                        isBackAlreadyEnabled = true
                    }
                }
            }

            // Routes the main button by the shown alert's type. Most types open a screen through
            // the parent DashboardFragment, VERIFY_EMAIL asks the ViewModel to resend the profile
            // email, and any other type does nothing.
            R.id.alerts_main_cta_button -> {
                when (alertList[currIndex].type) {
                    Alert.Type.CARD_TRACKING,
                    Alert.Type.ACTIVATE_REPLACEMENT_CARD -> {
                        (parentFragment as DashboardFragment).navigateToActivateCardView()
                    }

                    // The TAX_CENTER button opens the direct deposit web view; the tax center URL
                    // is reached through the description's link instead.
                    Alert.Type.TAX_CENTER -> {
                        (parentFragment as DashboardFragment).showDirectDepositWebView()
                    }

                    Alert.Type.FAMILY_ACCOUNTS -> {
                        (parentFragment as DashboardFragment).showAddSubAccountWebView()
                    }

                    Alert.Type.CREATE_GOAL -> {
                        (parentFragment as DashboardFragment).showAddGoalsWebView()
                    }

                    Alert.Type.VERIFY_PHONE_NUMBER -> {
                        (parentFragment as DashboardFragment).navigateToVerifyPhoneNumber()
                    }

                    Alert.Type.VERIFY_EMAIL -> {
                        viewModelAlerts.resendProfileEmail()
                    }

                    Alert.Type.VIRTUAL_CARD -> {
                        (parentFragment as DashboardFragment).showVirtualCardView()
                    }

                    Alert.Type.ODP_ENROLL -> {
                        (parentFragment as DashboardFragment).showODPErollView()
                    }

                    else -> {
                    }
                }
            }

            // Asks the ViewModel to dismiss the shown alert by id. alertList changes only in the
            // dismissSuccessful observer, not here.
            R.id.alerts_remind_me_later_button -> {
                viewModelAlerts.dismissAlert(alertList[currIndex].id)
            }
        }
    }

    /**
     * Inflates the data-binding layout without attaching it, gets the fragment-scoped ViewModel
     * and hands it to the layout as viewmodel. executePendingBindings applies those bindings at
     * once, so the root is bound before it is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlertsFragmentBinding.inflate(inflater, container, false)
        viewModelAlerts = ViewModelProvider(this).get(AlertsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModelAlerts
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
