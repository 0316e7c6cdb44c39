/*
 * Shows a send-money contact picker with three sections (recent contacts, all people and device
 * phone contacts), each rebuilt by a view-model LiveData observer that clears its container and
 * inflates one row per contact. onCreateView inflates the binding and gets the view model;
 * onActivityCreated checks READ_CONTACTS, asks the view model for each list, registers the
 * observers and then requests the account. Tapping a saved contact opens the amount screen only
 * once the account has loaded; before that, the contact is parked and the account observer resumes
 * the navigation. Search input is debounced by a one-second Timer whose task hops to the UI
 * thread, queries the view model and switches the keyboard action between search and done
 * depending on whether the text is a valid email.
 */
package com.solbetor.platform.ui.money.moneyout.contacts

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.NavDirections
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator

import com.solbetor.platform.R
import com.solbetor.platform.databinding.SendMoneyListContactFragmentBinding
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.money.moneyin.contacts.ContactType
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.isValidEmail
import com.solbetor.platform.util.keyboard.KeyboardUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SendMoneyListContactsFragment : Hilt_SendMoneyListContactsFragment() {
    /**
     * Assigned in onCreateView, so onActivityCreated and every observer and listener rely on
     * onCreateView having run first.
     */
    private lateinit var sendMoneyListContactsViewModel: SendMoneyListContactsViewModel
    private val activityViewModel: ItemViewModel by activityViewModels()
    /**
     * Set only when READ_CONTACTS is already granted at start or granted later in
     * onRequestPermissionsResult; the phone-contacts observer draws rows only while this is true.
     */
    private var isContactPermissionGranted = false
    private lateinit var _binding: SendMoneyListContactFragmentBinding
    private val binding: SendMoneyListContactFragmentBinding
        get() = _binding
    /**
     * True while a contact tap is waiting for the account to load; the account observer reads it
     * to finish that tap.
     */
    private var isFromShowAddMoney = false
    /**
     * Holds the contact from a tap made before the account loaded; written together with
     * isFromShowAddMoney = true, so the observer reads it only after it is set.
     */
    private lateinit var contact: Contact
    /**
     * Filled by the account observer; popBack and showAddMoney check isInitialized before reading
     * it.
     */
    private lateinit var account: Account
    /**
     * Each of these three flags is set on its section's first emission; showNoContacts does
     * nothing until all three are true.
     */
    private var isRecentContactLoaded = false
    private var isAllContactLoaded = false
    private var isPhoneContactLoaded = false
    /**
     * Replaced on every text change because a cancelled Timer cannot schedule new tasks.
     */
    var timer = Timer()
    /**
     * Debounce delay for search, in milliseconds.
     */
    val DELAY:Long = 1000

    /**
     * Registers the list observers against viewLifecycleOwner, so they stop with the view;
     * LiveData hands each observer its latest value, so data already requested in
     * onActivityCreated is still drawn.
     */
    private fun observerViewModel() {
        with(sendMoneyListContactsViewModel) {
            account.observe(viewLifecycleOwner, {
                // Qualified with the fragment because inside with() the bare name account is the
                // view model's LiveData.
                this@SendMoneyListContactsFragment.account = it
                // Finishes a tap made before the account was available, using the contact parked
                // by showAddMoney.
                if (isFromShowAddMoney) {
                    showAddMoney(contact)
                }
            })
            this.recentContactsLiveData.observe(viewLifecycleOwner) { list ->
                isRecentContactLoaded = true
                // Clearing first keeps repeated emissions from stacking duplicate rows.
                requireView().findViewById<LinearLayout>(R.id.recent_contacts_recycler_view)
                    .removeAllViews()
                // An empty list hides both the header and its container, which showNoContacts
                // later reads through the header's visibility.
                requireView().findViewById<TextView>(R.id.recent_contacts_header).visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.recent_contacts_recycler_view).visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                if (list.isNotEmpty()) {
                    list.forEach {
                        // The parent is passed only for layout params; attachToRoot is false and
                        // the row is added to the section container below.
                        val contactView = LayoutInflater.from(context).inflate(R.layout.contact_item, requireView().findViewById<LinearLayout>(R.id.parent), false)
                        val contactName = contactView.findViewById<TextView>(R.id.contactNameTextView)
                        contactName.text = it.name
                        // The listener's own parameter is named _, so it here is still the list's
                        // contact, not the clicked view.
                        contactView.setOnClickListener {_->
                            showAddMoney(it)
                        }
                        contactView.findViewById<ImageButton>(R.id.optionsButton).setOnClickListener {_->
                            editContact(it)
                        }
                        requireView().findViewById<LinearLayout>(R.id.recent_contacts_recycler_view).addView(contactView)
                    }
                }
                // Called after every section update; it only acts once all three sections have
                // reported.
                showNoContacts()
            }

            this.showAllPeopleContacts.observe(viewLifecycleOwner) { list ->
                isAllContactLoaded = true
                requireView().findViewById<LinearLayout>(R.id.all_people_recycler_view).removeAllViews()
                // The header text is reset from the string resource on each emission; it becomes
                // null if the fragment has no context at that moment.
                requireView().findViewById<TextView>(R.id.all_people_header).text = context?.let {
                    StringResourceAccessor(R.string.all_people).get(it)
                }
                requireView().findViewById<TextView>(R.id.all_people_header).visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.all_people_recycler_view).visibility =
                    if (list.isNotEmpty()) View.VISIBLE else View.GONE

                if (list.isNotEmpty()) {
                    list.forEach {
                        val contactView = LayoutInflater.from(context).inflate(
                            R.layout.contact_item,
                            requireView().findViewById<LinearLayout>(R.id.parent), false
                        )
                        contactView.findViewById<TextView>(R.id.contactNameTextView).text = it.name
                        contactView.setOnClickListener {_->
                            showAddMoney(it)
                        }
                        contactView.findViewById<ImageButton>(R.id.optionsButton).setOnClickListener {_->
                            editContact(it)
                        }
                        requireView().findViewById<LinearLayout>(R.id.all_people_recycler_view)
                            .addView(contactView)
                    }
                }
                showNoContacts()
            }

            // Rows are always cleared, but header and container visibility and new rows are set
            // only when permission is granted; without it the section keeps whatever visibility
            // the layout gave it.
            this.phoneContactsLiveData.observe(viewLifecycleOwner) { list ->
                isPhoneContactLoaded = true
                requireView().findViewById<LinearLayout>(R.id.phone_contacts_recycler_view)
                    .removeAllViews()
                if (isContactPermissionGranted) {
                    requireView().findViewById<TextView>(R.id.contacts_header).visibility =
                        if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    requireView().findViewById<LinearLayout>(R.id.phone_contacts_recycler_view).visibility =
                        if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    if (list.isNotEmpty()) {
                        list.forEach {
                            val contactView = LayoutInflater.from(context).inflate(
                                R.layout.contact_item,
                                requireView().findViewById<LinearLayout>(R.id.parent), false
                            )
                            contactView.findViewById<TextView>(R.id.contactNameTextView).text =
                                it.name
                            // Phone contacts are not saved contacts yet, so there is no edit menu,
                            // and a tap opens the add-contact screen with PHONE_CONTACT instead of
                            // the amount screen.
                            contactView.findViewById<ImageButton>(R.id.optionsButton).visibility = View.GONE
                            contactView.setOnClickListener {_->
                                addContact(it,ContactType.PHONE_CONTACT)
                            }
                            requireView().findViewById<LinearLayout>(R.id.phone_contacts_recycler_view)
                                .addView(contactView)
                        }
                    }
                }
                showNoContacts()
            }
        }

        //Back arrow
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview)
            .setOnClickListener {
               // See popBack for how the destination is chosen from the back stack.
               popBack()
            }

        //Set Action Bar Title
        binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
            context?.let {
                StringResourceAccessor(com.solbetor.platform.R.string.send_to_text).get(
                    it
                )
            }

        // Only the icon is set here; its click listener, which opens add contact with no
        // arguments, is attached at the end of this method.
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_add_icon) }
        )

        //Search Bar
        requireView().findViewById<EditText>(R.id.searchBarContacts).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE){
                // The Done action sends to the typed text as an email address, filling both id and
                // email from it; the debounce task switches the keyboard to Done only when the
                // text is a valid email.
                val contact = Contact()
                contact.id = v.text.toString()
                contact.email = v.text.toString()
                contact.contactMethod = ContactMethod.EMAIL
                showAddMoney(contact)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.searchBarContacts.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // count is the number of characters just inserted, so a pure deletion returns early
            // here; afterTextChanged still cancels the pending search timer.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(count == 0) {
                    return
                }
                // A new insertion stops the pending search; purge drops the cancelled task.
                // afterTextChanged for the same edit then installs a fresh Timer.
                timer.cancel()
                timer.purge()
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit restarts the countdown: typing a then b within a second cancels the
                // first task, so only one search for ab runs one second after the last keystroke.
                timer.cancel()
                timer = Timer()
                timer.schedule(object  : TimerTask() {
                    override fun run() {
                        // TimerTask runs on a background thread, so UI and view-model work is
                        // posted to the main thread; if the fragment has no activity, nothing
                        // runs.
                        activity?.runOnUiThread {
                        // Guards against the task firing after onDestroyView, when requireView
                        // would throw.
                        if (view == null) return@runOnUiThread
                        // An empty field resets results through onSearchQueryEmpty instead of
                        // searching for an empty string.
                        if(binding.searchBarContacts.text.isEmpty()){
                            sendMoneyListContactsViewModel.onSearchQueryEmpty()
                        }else{
                            sendMoneyListContactsViewModel.getSearchedContacts(s.toString())
                        }
                        val searchBarView = requireView().findViewById<EditText>(R.id.searchBarContacts)
                        // The IME option changes only when it differs from the wanted one, so
                        // repeated ticks with the same kind of text do not reapply it.
                        if(!searchBarView.text.toString().isValidEmail() && searchBarView.imeOptions != EditorInfo.IME_ACTION_SEARCH){
                            KeyboardUtil.changeImeOption(requireActivity(),requireContext(),searchBarView,EditorInfo.IME_ACTION_SEARCH)
                        }else if(searchBarView.text.toString().isValidEmail() && searchBarView.imeOptions != EditorInfo.IME_ACTION_DONE){
                            KeyboardUtil.changeImeOption(requireActivity(),requireContext(),searchBarView,EditorInfo.IME_ACTION_DONE)
                        }
                        }
                    }
                }, DELAY)
            }
        })

        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener {
            val action =
                SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToSendMoneyAddContactFragment()
            findNavController(binding.root).navigate(action)
        }
    }

    /**
     * Back goes by the previous destination's class name. From the web view it navigates to it
     * with GOTO_ACCOUNT and the account (or just pops while the account has not loaded), from
     * account details it just pops, and otherwise it goes to money out.
     */
    private fun popBack() {
        // Holds the direction to navigate to at the end; branches that pop the back stack leave it
        // null.
        var com: NavDirections? = null
        findNavController(binding.root).previousBackStackEntry?.destination.run {
            if (this != null && (this as FragmentNavigator.Destination).className.contains("WebViewFragment")) {
                // The web-view direction needs the account, so without it the screen simply pops
                // back.
                if (!this@SendMoneyListContactsFragment::account.isInitialized) {
                    findNavController(binding.root).popBackStack()
                } else com =
                    SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToWebViewFragment(
                        WebViewEventType.GOTO_ACCOUNT,
                        account
                    )
            } else if (this != null && (this as FragmentNavigator.Destination).className.contains("AccountsDetailFragment")) {
                findNavController(binding.root).popBackStack()
            } else {
                // Also taken when there is no previous back-stack entry at all.
                com =
                    SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToMoneyOutFragment()
            }
        }
        com?.let { findNavController(binding.root).navigate(it) }
    }

    /**
     * Opens the amount screen for the contact, passing the previous destination's class name as
     * the origin; without the account it parks the contact and requests it.
     */
    fun showAddMoney(contact:Contact){
        if(::account.isInitialized) {
            isFromShowAddMoney = false
            var fromFragment: String
            findNavController(binding.root).previousBackStackEntry?.destination.run {
                // Becomes an empty string when there is no previous entry.
                fromFragment =
                    if (this != null) (this as FragmentNavigator.Destination).className else ""
            }
            val action =
                SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToAddAmountFragment(
                    contact,
                    account,
                    fromFragment
                )
            findNavController(binding.root).navigate(action)
        }else{
            isFromShowAddMoney = true
            this.contact = contact
            // The account observer calls back into this method, which then takes the first branch;
            // a second tap before it loads replaces the parked contact.
            sendMoneyListContactsViewModel.getAccount()
        }
    }

    fun editContact(contact: Contact){
        val action = SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToSendMoneyEditContactFragment(contact)
        findNavController(binding.root).navigate(action)
    }

    fun addContact(contact: Contact,contactType: ContactType){
        val action = SendMoneyListContactsFragmentDirections.actionSendMoneyListContactsFragmentToSendMoneyAddContactFragment(contact,contactType)
        findNavController(binding.root).navigate(action)
    }

    /**
     * Shows the empty message only when no section header is visible, for example recent empty and
     * all people with two entries leaves the all-people header visible, so the message stays
     * hidden.
     */
    fun showNoContacts(){
        if(isPhoneContactLoaded && isAllContactLoaded && isRecentContactLoaded) {
            requireView().findViewById<TextView>(R.id.noContactTextView).visibility =
                if (requireView().findViewById<TextView>(R.id.recent_contacts_header).isVisible ||
                    requireView().findViewById<TextView>(R.id.all_people_header).isVisible ||
                    requireView().findViewById<TextView>(R.id.contacts_header).isVisible
                ) View.GONE else View.VISIBLE
        }
    }

    /**
     * Order matters: the permission flag is set before local contacts load, the other lists are
     * requested, then observers are registered and the account is fetched.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val permissionState = context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.READ_CONTACTS
            )
        }
        if (PackageManager.PERMISSION_GRANTED == permissionState) {
            isContactPermissionGranted = true
            if(getContext() != null) {
                sendMoneyListContactsViewModel.getLocalContacts(requireContext())
            }
        } else {
            if (activity != null) {
                // Request code 111 must match the check in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 111)
            }
        }
        sendMoneyListContactsViewModel.getRecentContacts()
        // An empty query asks for the full all-people list.
        sendMoneyListContactsViewModel.getAllPeopleContacts("")
        observerViewModel()
        // Fetching the account up front lets most contact taps navigate straight away.
        sendMoneyListContactsViewModel.getAccount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sends the screen-view analytics event each time the view is created.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.SEND_MONEY_TO_CONTACT_LIST)

        this._binding = SendMoneyListContactFragmentBinding.inflate(inflater, container, false)
        val sendMoneyListContactsViewModelProvider =
            ViewModelProvider(this).get(SendMoneyListContactsViewModel::class.java)
        sendMoneyListContactsViewModel = sendMoneyListContactsViewModelProvider
        // Hides the shared bottom navigation while this screen is shown.
        activityViewModel.hideBottomNavigation()
        with(binding) {
            // Lets data-binding expressions in the layout observe LiveData with the view's
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
            viewModel = sendMoneyListContactsViewModel
            executePendingBindings()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending search from firing after the view is gone; the task's null-view check
        // covers one already queued.
        timer.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first permission and result are checked, which matches the single-permission
        // request made in onActivityCreated.
        if (requestCode == 111 && permissions.isNotEmpty() && permissions[0] == Manifest.permission.READ_CONTACTS &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Set before loading so the phone-contacts observer draws the rows when they arrive.
            isContactPermissionGranted = true
            if(getContext() != null) {
                sendMoneyListContactsViewModel.getLocalContacts(requireContext())
            }
        }
    }
}
