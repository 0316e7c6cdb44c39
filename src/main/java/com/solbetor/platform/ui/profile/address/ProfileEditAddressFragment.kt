/*
 * Shows a zip code field and lets the user continue to the change-address screen once at least
 * five characters are typed, passing the typed text and the incoming handleBack value. The
 * lifecycle callbacks split the setup. onCreate sends the screen event and installs a back
 * handler. onCreateView inflates the binding and attaches the view model. onActivityCreated wires
 * the text watcher, the Next button and the toolbar back icon. Both the toolbar icon and system
 * back pop the navigation back stack.
 */
package com.solbetor.platform.ui.profile.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ProfileEditAddressFragmentBinding
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ProfileEditAddressFragment : Hilt_ProfileEditAddressFragment() {

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val activityViewModel: ItemViewModel by activityViewModels()
    private val args: ProfileEditAddressFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ProfileEditAddressFragmentBinding
    private val binding get() = _binding

    private lateinit var viewModel: ProfileEditAddressViewModel

    /**
     * Reads the inner TextInputEditText inside the zip code field's layout and forwards its
     * current text, together with args.handleBack unchanged, to the change-address destination.
     */
    private fun navigateToChangeAddress() {
        Navigation.findNavController(binding.root).navigate(
            ProfileEditAddressFragmentDirections
                .actionProfileEditAddressFragmentToProfileChangeAddressFragment(
                    binding.editAddressZipCodeText
                        .findViewById<TextInputEditText>(R.id.text_input_edit_text).text.toString(), args.handleBack
                )
        )
    }

    /**
     * Makes the action bar's left item pop the back stack, the same way the system back button
     * does here.
     */
    private fun observeViewModel() {
        val backIcon: ImageView =
            binding.profileEditAddressActionBar.findViewById(R.id.serve_left_bar_action_item)
        backIcon.setOnClickListener {
            popBack()
        }
    }

    private fun popBack() {
        Navigation.findNavController(binding.root).popBackStack()
    }

    /**
     * Runs after onCreateView, so the binding is already set. ViewModelProvider(this) returns the
     * instance already stored in this fragment's ViewModelStore.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ProfileEditAddressViewModel::class.java)

        binding.editAddressZipCodeText.findViewById<TextInputEditText>(R.id.text_input_edit_text).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) =
                    Unit

                override fun onTextChanged(
                    zip: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The button is enabled at five or more characters, so "1234" leaves it
                    // disabled while "12345" or "12345-6789" enable it. It is updated only when
                    // the text changes.
                    binding.editAddressNextButton.isEnabled = zip.toString().length >= 5
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })

        binding.editAddressNextButton.setOnClickListener {
            navigateToChangeAddress()
        }
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.PROFILE_ADDRESS_EDIT)

        // Enabled from the start and bound to this fragment's lifecycle, so while the fragment is
        // started it replaces the default back behaviour with popBack.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBack()
                }

            }
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        _binding =
            ProfileEditAddressFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ProfileEditAddressViewModel::class.java)
        // Uses the view lifecycle so that observable data in the layout stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Applies pending binding expressions immediately, so the first frame already shows view
        // model values.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
