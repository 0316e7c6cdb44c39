/*
 * Builds the screen for picking whom to request money from, filling three stacked lists (recent
 * contacts, all people and device phone contacts) from view-model streams. Each list observer
 * clears its LinearLayout and inflates one contact_item row per entry, and showNoContacts checks
 * the three section headers once all three lists have reported. Tapping a row goes to the request
 * screen only after the account has loaded; otherwise the contact is held, the account is fetched,
 * and the account observer finishes the navigation. The search bar waits 1000 ms after typing
 * before it searches, and switches its keyboard action to Done when the text is a valid email. The
 * call order matters: onCreateView creates the binding and view model, then onActivityCreated asks
 * for the account type, wires the observers and asks for the account.
 */
package com.solbetor.platform.ui.money.moneyin.contacts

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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.solbetor.platform.R
import com.solbetor.platform.databinding.RequestMoneyListContactFragmentBinding
import com.solbetor.platform.models.Contact
import com.solbetor.platform.models.ContactMethod
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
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
class RequestMoneyListContactsFragment : Hilt_RequestMoneyListContactsFragment() {
    /**
     * Contact picked before the account was loaded; it is only read when isFromShowRequestMoney is
     * true, and showRequestMoney sets both together.
     */
    private lateinit var contact: Contact
    private var isFromShowRequestMoney: Boolean = false
    private val activityViewModel: ItemViewModel by activityViewModels()

    /**
     * Reading binding before onCreateView has assigned _binding throws
     * UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    internal val binding get() = _binding
    private lateinit var _binding: RequestMoneyListContactFragmentBinding
    internal lateinit var viewModel: RequestMoneyListContactsViewModel

    /**
     * Each of these three flags is set on the first emission of its list and never cleared, so
     * showNoContacts stays silent until every list has reported at least once.
     */
    private var isPhoneContactLoaded = false
    private var isAllContactLoaded = false
    private var isRecentContactLoaded = false
    private var isFamilyAccount = false
    private var isContactPermissionGranted = false
    /**
     * Filled by the account observer; showRequestMoney and popBack test ::account.isInitialized
     * instead of reading it blindly.
     */
    internal lateinit var account: Account

    /**
     * Opens the add-contact screen with the given contact and its type; phone contacts use this
     * because they are not yet saved entries.
     */
    internal fun addContact(contact: Contact, contactType: ContactType) {
        val action = RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToRequestMoneyAddContactFragment(contact, contactType)
        Navigation.findNavController(binding.root).navigate(action)
    }

    internal fun editContact(contact: Contact) {
        val action = RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToRequestMoneyEditContactFragment(contact)
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * Replaced on every afterTextChanged, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    var timer: Timer = Timer()
    val DELAY: Long = 1000

    private fun observerViewModel() {
        // If a tap arrived before the account loaded, the account is now initialized, so
        // showRequestMoney navigates and clears the pending flag.
        viewModel.account.observe(viewLifecycleOwner) { account ->
            this.account = account
            if (isFromShowRequestMoney) {
                showRequestMoney(contact)
            }
        }
        viewModel.isFamilyAccount.observe(viewLifecycleOwner) { isFamilyAccount ->
            this.isFamilyAccount = isFamilyAccount
            // All-people contacts load with an empty query for every account type; recent and
            // phone contacts load only for non-family accounts.
            viewModel.getAllPeopleContacts("")
            if (!isFamilyAccount) {
                viewModel.getRecentContacts()
                val permissionStatus: Int? =
                    context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) }
                // A null status, which happens when there is no context, also fails this check, so
                // the permission request path is taken.
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    activity?.let {
                        // The request code 1111 must match the one checked in
                        // onRequestPermissionsResult, where phone contacts load if the user grants
                        // access.
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            1111
                        )
                    }
                } else {
                    isContactPermissionGranted = true
                    context?.let {
                        viewModel.getLocalContacts(requireContext())

                    }
                }
            }
            // Family accounts lose the phone-contacts container, the recent header and the
            // add-contact action in the bar.
            if (isFamilyAccount) {
                binding.contactsContainer.visibility = View.GONE
                binding.requestMoneyRecentContactsHeader.visibility = View.GONE
            }
            binding.appBarContainer.visibility = if (isFamilyAccount) View.GONE else View.VISIBLE
            binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).visibility = if (isFamilyAccount) View.GONE else View.VISIBLE
        }
        viewModel.recentContactsLiveData.observe(viewLifecycleOwner) { contactListMoneyIn ->
            isRecentContactLoaded = true
            val linearLayout: LinearLayout = requireView().findViewById(R.id.request_money_recent_contacts_recycler_view)
            // Clearing first means a repeated emission replaces the rows instead of appending
            // duplicates.
            linearLayout.removeAllViews()
            val txtView: TextView = requireView().findViewById(R.id.request_money_recent_contacts_header)
            // Header visibility is also the signal showNoContacts reads to decide whether this
            // section has content.
            txtView.visibility = if (contactListMoneyIn.isNotEmpty()) View.VISIBLE else View.GONE
            val recyclerView: LinearLayout = requireView().findViewById(R.id.request_money_recent_contacts_recycler_view)
            recyclerView.visibility = if (contactListMoneyIn.isNotEmpty()) View.VISIBLE else View.GONE
            if (contactListMoneyIn.isNotEmpty()) {
                for (contactMoneyIn in contactListMoneyIn) {
                    // The parent is passed so the row gets its layout params, but attachToRoot is
                    // false; the row is attached later with addView.
                    val contactItemView = LayoutInflater.from(context)
                        .inflate(R.layout.contact_item, requireView().findViewById(R.id.parent), false)
                    val contactNameTextView: TextView =
                        contactItemView.findViewById(R.id.contactNameTextView)
                    contactNameTextView.text = contactMoneyIn.name
                    // Tapping the row starts a request to that contact, while its options button
                    // opens the edit screen.
                    contactItemView.setOnClickListener {
                        showRequestMoney(contactMoneyIn)
                    }
                    contactItemView.findViewById<ImageButton>(R.id.optionsButton)
                        .setOnClickListener {
                            editContact(contactMoneyIn)
                        }

                    val linearLayout =
                        requireView().findViewById<LinearLayout>(R.id.request_money_recent_contacts_recycler_view)
                    linearLayout.addView(contactItemView)
                }
            }
            showNoContacts()
        }

        viewModel.showAllPeopleContacts.observe(viewLifecycleOwner) { allPeopleContactList ->
            isAllContactLoaded = true
            val linearLayout: LinearLayout =
                requireView().findViewById(R.id.all_people_recycler_view)
            linearLayout.removeAllViews()
            val allPeopleHeader: TextView = requireView().findViewById(R.id.all_people_header)
            allPeopleHeader.text = context?.let { StringResourceAccessor(R.string.all_people).get(it) }
            allPeopleHeader.visibility =
                if (allPeopleContactList.isNotEmpty()) View.VISIBLE else View.GONE
            val contactsRecyclerView: LinearLayout =
                requireView().findViewById(R.id.all_people_recycler_view)
            contactsRecyclerView.visibility =
                if (allPeopleContactList.isNotEmpty()) View.VISIBLE else View.GONE
            if (allPeopleContactList.isNotEmpty()) {
                for (allPeopleContact in allPeopleContactList) {
                    val contactItemView = LayoutInflater.from(context)
                        .inflate(R.layout.contact_item, requireView().findViewById(R.id.parent), false)
                    contactItemView.findViewById<TextView>(R.id.contactNameTextView).text =
                        if (isFamilyAccount) allPeopleContact.email else allPeopleContact.name
                    contactItemView.setOnClickListener {
                        showRequestMoney(allPeopleContact)
                    }
                    contactItemView.findViewById<ImageButton>(R.id.optionsButton).visibility =
                        if (isFamilyAccount) View.GONE else View.VISIBLE
                    contactItemView.findViewById<ImageButton>(R.id.optionsButton)
                        .setOnClickListener {
                            editContact(allPeopleContact)
                        }

                    val linearLayout =
                        requireView().findViewById<LinearLayout>(R.id.all_people_recycler_view)
                    linearLayout.addView(contactItemView)
                }
            }

            showNoContacts()
        }

        viewModel.phoneContactsLiveData.observe(viewLifecycleOwner) { contactsLocal ->
            isPhoneContactLoaded = true

            val linearLayout: LinearLayout =
                requireView().findViewById(R.id.phone_contacts_recycler_view)
            linearLayout.removeAllViews()
            // Without permission the list is only cleared, and the header and list keep whatever
            // visibility they already had.
            if (isContactPermissionGranted) {
                val contactsHeader: TextView = requireView().findViewById(R.id.contacts_header)
                contactsHeader.visibility = if (contactsLocal.isNotEmpty()) View.VISIBLE else View.GONE
                val contactsRecyclerView: LinearLayout = requireView().findViewById(R.id.phone_contacts_recycler_view)
                contactsRecyclerView.visibility = if (contactsLocal.isNotEmpty()) View.VISIBLE else View.GONE

                if (contactsLocal.isNotEmpty()) {
                    for (contact in contactsLocal) {
                        val contactItemView = LayoutInflater.from(context)
                            .inflate(R.layout.contact_item, requireView().findViewById(R.id.parent), false)
                        val contactNameTextView: TextView =
                            contactItemView.findViewById(R.id.contactNameTextView)
                        contactNameTextView.text = contact.name
                        contactItemView.findViewById<ImageButton>(R.id.optionsButton).visibility = View.GONE
                        contactItemView.setOnClickListener {
                        // Unlike the other lists, tapping a phone contact opens the add-contact
                        // screen rather than the request screen.
                        addContact(contact, ContactType.PHONE_CONTACT)
                        }
                        val linearLayout =
                            requireView().findViewById<LinearLayout>(R.id.phone_contacts_recycler_view)
                        linearLayout.addView(contactItemView)
                    }
                }
            }
            showNoContacts()
        }

        // The bar's left button shares popBack with the system back callback, so both behave the
        // same.
        binding.actionBar.findViewById<Button>(R.id.serve_left_bar_action_item_textview).setOnClickListener{
            popBack()
        }
        binding.actionBar.findViewById<TextView>(R.id.serve_action_bar_title_text_view).text =
            context?.let { StringResourceAccessor(R.string.request_from_text).get(it) }

        val searchBar: EditText = requireView().findViewById(R.id.searchBarContacts)
        // Pressing Done treats the typed text as an email and builds a contact whose id and email
        // are both that text; returning false leaves the action unconsumed, so default IME
        // handling still runs.
        searchBar.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val email = v.text.toString()
                val contactMoneyIN = Contact()
                contactMoneyIN.id = email
                contactMoneyIN.email = email
                contactMoneyIN.contactMethod = ContactMethod.EMAIL
                showRequestMoney(contactMoneyIN)
            }
            false
        }

        binding.searchBarContacts.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only edits that insert characters cancel the pending search here. A pure
                // deletion (count 0) has its earlier task cancelled in `afterTextChanged`.
                if (count == 0) return
                timer.cancel()
                timer.purge()
            }

            override fun afterTextChanged(text: Editable?) {
                timer.cancel()
                timer = Timer()
                // Debounce: the search and IME update run `DELAY` (1000 ms) after the edit, handed
                // from the timer's thread to the main thread. For example, typing "ab" quickly
                // cancels the task for "a" and searches only "ab".
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        activity?.runOnUiThread {
                        // The task can reach the main thread after the view is gone, and
                        // requireView would then throw, so it exits early.
                        if (view == null) return@runOnUiThread
                        val searchText = binding.searchBarContacts.text
                        // An empty box resets the results; otherwise the search uses the live
                        // Editable passed in, which holds the current text.
                        if (searchText.isEmpty()) {
                            viewModel.onSearchQueryEmpty()
                        } else {
                            viewModel.getSearchedContacts(text.toString())
                        }

                        val email =
                            requireView().findViewById<EditText>(R.id.searchBarContacts).text.toString()
                        // The imeOptions checks stop the same action being applied again. Text
                        // that becomes a valid email switches the key to Done, which triggers the
                        // email request above, and text that stops being valid switches it back to
                        // Search.
                        if (email.isValidEmail() && requireView().findViewById<EditText>(R.id.searchBarContacts).imeOptions != EditorInfo.IME_ACTION_DONE) {
                            KeyboardUtil.changeImeOption(
                                requireActivity(),
                                requireContext(),
                                requireView().findViewById(R.id.searchBarContacts),
                                EditorInfo.IME_ACTION_DONE
                            )
                        } else if (!email.isValidEmail() && requireView().findViewById<EditText>(R.id.searchBarContacts).imeOptions != EditorInfo.IME_ACTION_SEARCH) {
                            KeyboardUtil.changeImeOption(
                                requireActivity(),
                                requireContext(),
                                requireView().findViewById(R.id.searchBarContacts),
                                EditorInfo.IME_ACTION_SEARCH
                            )
                        }
                        }
                    }
                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // Opens the add-contact screen with the action's default arguments, so no contact is
        // prefilled.
        binding.actionBar.findViewById<ImageView>(R.id.serve_right_bar_action_item).setOnClickListener {
            val action = RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToRequestMoneyAddContactFragment()
            Navigation.findNavController(binding.root).navigate(action)
        }
    }

    /**
     * Back handling depends on the previous screen. From the web view, it navigates back into it
     * with the account, or simply pops if the account has not loaded yet. From anywhere other
     * than the web view and account details, including when there is no
     * previous entry, it goes to the money-in screen. From account details, it simply pops.
     */
    private fun popBack() {
        val navController = Navigation.findNavController(binding.root)
        val navBackStackEntry = navController.previousBackStackEntry
        val destination = navBackStackEntry?.destination
        // Which case runs depends only on the previous destination's class name. For example,
        // coming from a WebViewFragment before the account has loaded fails the first branch, and
        // the second branch is skipped because moveToWebView is true.
        val moveToWebView = (destination as FragmentNavigator.Destination?)?.className?.contains("WebViewFragment") ?:  false
        val location = when {
            moveToWebView && ::account.isInitialized -> {
                RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToWebViewFragment(WebViewEventType.GOTO_ACCOUNT, account)
            }

            (!moveToWebView && (destination as FragmentNavigator.Destination?)?.className?.contains("AccountsDetailFragment") != true) -> {
                RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToMoneyInFragment()
            }

            else -> {
                Navigation.findNavController(binding.root).popBackStack()
                null
            }
         }

        // A null location means the else branch already popped the stack, so there is nothing more
        // to navigate to.
        if (location != null) {
            Navigation.findNavController(binding.root).navigate(location)
        }
    }

    internal fun showNoContacts() {
        // The empty message shows only when none of the three headers is visible. For example,
        // empty recent and all-people lists plus two phone contacts leave the contacts header
        // visible, so the message stays hidden.
        if (isPhoneContactLoaded && isAllContactLoaded && isRecentContactLoaded) {
            requireView().findViewById<TextView>(R.id.noContactTextView).visibility =
                if (requireView().findViewById<TextView>(R.id.request_money_recent_contacts_header).visibility == View.VISIBLE
                    || requireView().findViewById<TextView>(R.id.all_people_header).visibility == View.VISIBLE
                    || requireView().findViewById<TextView>(R.id.contacts_header).visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
    }

    internal fun showRequestMoney(contactToSend: Contact) {
        if (::account.isInitialized) {
            isFromShowRequestMoney = false
            val navController = Navigation.findNavController(binding.root)
            val navBackStackEntry = navController.previousBackStackEntry
            val destination = navBackStackEntry?.destination
            // The previous screen's class name is passed along so the request screen knows its
            // origin; it is an empty string when there is no previous entry.
            val destinationClassName = if (navBackStackEntry != null && destination != null) {
                (destination as FragmentNavigator.Destination).className
            } else {
                ""
            }
            val action = RequestMoneyListContactsFragmentDirections.actionRequestMoneyListContactsFragmentToRequestMoneyFragment(contactToSend, account, destinationClassName)
            Navigation.findNavController(binding.root).navigate(action)
        } else {
            // Deferred path: the contact is kept and the account fetch is started, and the account
            // observer calls back into this method once the account arrives.
            isFromShowRequestMoney = true
            contact = contactToSend
            viewModel.getAccount()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The account-type result drives which contact lists load, and observers are attached
        // before getAccount so an account emission reaches the pending-contact check.
        viewModel.getAccountType()

        observerViewModel()

        viewModel.getAccount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and created enabled, so system back
        // always goes through popBack while the fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.REQUEST_MONEY_FROM_CONTACT_LIST)
        _binding = RequestMoneyListContactFragmentBinding.inflate(inflater,container, false)
        // This view model is scoped to the fragment, while activityViewModel is shared with the
        // activity and used here only to hide the bottom navigation.
        viewModel = ViewModelProvider(this)[RequestMoneyListContactsViewModel::class.java]
        activityViewModel.hideBottomNavigation()
        // Using viewLifecycleOwner lets data-binding observers stop when the view is destroyed,
        // even though the fragment may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops any search still waiting to run after the view is gone;
        // afterTextChanged creates a fresh timer if a new view is built.
        timer.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1111) {
            // An empty result array comes from a cancelled request; both that case and a denial
            // leave the phone-contacts list unloaded.
            if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isContactPermissionGranted = true
                context?.let {
                    viewModel.getLocalContacts(requireContext())
                }
            }
        }
    }
}
