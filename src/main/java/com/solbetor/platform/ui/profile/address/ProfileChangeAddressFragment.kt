/*
 * Lets the user edit a postal address, with fields filled either by typing or from a separate
 * search screen whose result arrives as a JSON string through a navigation result. Text watchers
 * on three fields and the state spinner's listener rerun validateAndReturnAddress on every change
 * and post whether it produced an address to the view model's enableSaveButton. Save hands the
 * validated address to the view model, and its showStatus then shows an error snackbar or shows
 * success and navigates away. mState holds the spinner's chosen state and is shared by validation
 * and the dropdown's row highlighting. mStateList must be loaded in onActivityCreated before the
 * search result or spinner callbacks index into it.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ProfileChangeAddressFragmentBinding
import com.solbetor.platform.models.User
import com.solbetor.platform.ui.MainActivity
import com.solbetor.platform.util.SnackbarUtil
import com.solbetor.platform.util.StringResourceAccessor
import com.solbetor.platform.util.extension.getNavigationResult
import com.solbetor.platform.util.extension.isAlphanumeric
import com.solbetor.platform.widgets.ServeEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ProfileChangeAddressFragment : Hilt_ProfileChangeAddressFragment() {

    /**
     * Navigation arguments: handleBack picks the screen reached after a successful save, and
     * zipCode is forwarded to the search screen.
     */
    private val args: ProfileChangeAddressFragmentArgs by navArgs()

    private lateinit var binding: ProfileChangeAddressFragmentBinding
    private lateinit var viewModel: ProfileChangeAddressViewModel

    /**
     * Stays empty until the spinner reports a selection, and validation rejects an empty state.
     */
    private var mState: String = ""
    /**
     * Spinner positions index straight into this list, so mStateList[position] gives the chosen
     * state's text.
     */
    private lateinit var mStateList: List<String>

    /**
     * Reads the text of the TextInputEditText nested inside a ServeEditText, which is where all
     * the form fields keep their input.
     */
    private val ServeEditText.typedText: String
        get() = this.findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString()

    private fun navigateToProfile() {
        // A handleBack of 2 leads to the create-sub-account screen; any other value, for example 0
        // or 1, leads to the profile screen.
        val action = when(args.handleBack){
            2 -> ProfileChangeAddressFragmentDirections
                .actionProfileChangeAddressFragmentToCreateSubAccountFragment()
            else -> ProfileChangeAddressFragmentDirections
                .actionProfileChangeAddressFragmentToProfileFragment()
        }
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToSearchAddress() {
        val action = ProfileChangeAddressFragmentDirections
            .actionProfileChangeAddressFragmentToSearchAddressFragment(args.zipCode)
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun observeViewModel() {

        // Listen for Search Address Fragment result
        getNavigationResult()?.observe(
            viewLifecycleOwner,
            {
                // showView is set before the empty check, so even an empty or null result makes
                // the view visible again.
                viewModel.showView.postValue(true)

                // A null or empty result leaves every field as it was.
                if (it.isNullOrEmpty()) return@observe

                val address = Gson().fromJson(it, User.Address::class.java)
                // Once an address has been picked, the first line becomes editable, so the click
                // handler in onActivityCreated stops opening the search screen.
                binding.editAddressEditText.isEditable = true
                binding.editAddressEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(address.addressLine1)
                binding.editAddress2EditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(address.addressLine2)
                binding.editAddressZipCodeText.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(address.zipCode)
                binding.editAddressCityText.findViewById<TextInputEditText>(R.id.text_input_edit_text).setText(address.city)
                // Selects the entry whose text equals address.state; the spinner's selection
                // listener is what updates mState.
                binding.spinnerStateWidget.findViewById<Spinner>(R.id.spinner).setSelection(mStateList.indexOf(address.state))
            }
        )

        viewModel.showStatus.observe(
            viewLifecycleOwner, {
                // A non-null status is handled as an error and null as success.
                if (it != null) {
                    if(!it.messages.isNullOrEmpty())
                    {
                        // Only the first message is considered, and it is shown only when
                        // isAlphanumeric returns false for it.
                        if(!it.messages[0].message.isAlphanumeric()) {
                            SnackbarUtil.showSnackbar(
                                activity,
                                binding.root,
                                it.messages[0].message,
                                requireContext().getString(R.string.general_api_request_error_title)
                            )
                        }
                    }
                } else {
                    (activity as MainActivity).engageApptentive("address_updated")
                    // On success, the success snackbar is shown with the extra true flag and the
                    // screen then leaves through navigateToProfile.
                    SnackbarUtil.showSnackbar(
                        activity,
                        binding.root,
                        StringResourceAccessor(R.string.address_toast_success_save_changes_description).get(
                            requireContext()
                        ),
                        StringResourceAccessor(R.string.toast_success_save_changes_title).get(requireContext()),
                        true
                    )
                    navigateToProfile()
                }
            }
        )
    }

    private fun popBack() {
        // Back navigation only pops the stack, unlike a successful save, which navigates to a
        // destination chosen by handleBack.
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Every keystroke in the given field revalidates the whole form, so the save button reflects
     * all fields, not just the one edited.
     */
    private fun textChangeListener(editText: ServeEditText) {
        editText.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.enableSaveButton.postValue(validateAndReturnAddress() != null)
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
    }

    /**
     * Returns null as soon as a required value fails: empty first line, empty city, a zip code not
     * exactly 5 characters (e.g. "1234" fails, "12345" passes), or no state; the second address
     * line may be empty.
     */
    private fun validateAndReturnAddress(): User.Address? {
        val address1 = binding.editAddressEditText.typedText
        val address2 = binding.editAddress2EditText.typedText
        val city = binding.editAddressCityText.typedText
        val state = mState
        val zipCode = binding.editAddressZipCodeText.typedText

        if (address1.isEmpty())
            return null

        if (city.isEmpty())
            return null

        if (zipCode.length != 5)
            return null

        if (state.isEmpty())
            return null

        return User.Address(
            addressLine1 = address1,
            addressLine2 = address2,
            city = city,
            state = state,
            zipCode = zipCode
        )
    }

    // Fragment Lifecycle Event Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is given the view lifecycle owner and view model so layout expressions can
        // observe its LiveData.
        binding = ProfileChangeAddressFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ProfileChangeAddressViewModel::class.java)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.executePendingBindings()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) returns the same fragment-scoped instance already obtained in
        // onCreateView.
        viewModel = ViewModelProvider(this).get(ProfileChangeAddressViewModel::class.java)

        binding.profileEditAddressActionBar.findViewById<ImageView>(R.id.serve_left_bar_action_item).setOnClickListener {
            popBack()
        }

        // While the first line is not editable, tapping it opens the search screen instead of
        // typing.
        binding.editAddressEditText.findViewById<TextInputEditText>(R.id.text_input_edit_text).setOnClickListener {
            if (!binding.editAddressEditText.isEditable) {
                navigateToSearchAddress()
            }
        }


        // Setup Arrays
        mStateList =
            requireActivity().resources.getStringArray(R.array.state_array).toList()

        // Create adapter
        val categoryAdapter =
            object : ArrayAdapter<String>(
                requireContext(),
                R.layout.spinner_item,
                mStateList
            ) {
                // Dropdown rows reuse convertView when given, highlight the row matching mState,
                // and set each row's height.
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val categoryView =
                        (convertView ?: LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_dropdown, parent, false)) as TextView
                    categoryView.text = getItem(position)
                    categoryView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mState == getItem(position)) R.color.backgroundSecondary else R.color.transparent
                        )
                    )

                    val param = categoryView.layoutParams
                    // The first entry is shrunk to 1 pixel high so it barely shows as a choice in
                    // the dropdown, while the other rows keep their normal height.
                    if (position == 0) {
                        param.height = 1
                    } else {
                        param.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    categoryView.layoutParams = param

                    return categoryView
                }
            }.also {
                it.setDropDownViewResource(R.layout.item_dropdown)
            }

        // Set adapter
        binding.spinnerStateWidget.findViewById<Spinner>(R.id.spinner).adapter = categoryAdapter

        // Set onItemSelectedListener
        binding.spinnerStateWidget.findViewById<Spinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Stores the chosen state and revalidates, so picking a state alone can turn the
                // save button on or off.
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Save the selected state
                    mState = mStateList[position]
                    viewModel.enableSaveButton.postValue(validateAndReturnAddress() != null)
                }

                // With nothing selected, mState keeps its previous value and the form is only
                // revalidated.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    viewModel.enableSaveButton.postValue(validateAndReturnAddress() != null)
                }
            }

        // The second address line gets no watcher, as validation never checks it.
        textChangeListener(binding.editAddressEditText)
        textChangeListener(binding.editAddressCityText)
        textChangeListener(binding.editAddressZipCodeText)

        // Save Changes Button Clicked
        binding.editAddressSaveChangesButton.setOnClickListener {
            // The !! expects validation to pass when the button is tapped; a null result would
            // throw here.
            viewModel.updateAddress(validateAndReturnAddress()!!)
        }
        // Observers are registered last, after mStateList and the spinner exist, because the
        // search result handler uses both.
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to the fragment's lifecycle, so it is removed when the fragment is
        // destroyed, and pressing back only pops the stack.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBack()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
