/*
 * Shows the card activation success screen and sends both its button and the system back press to
 * the dashboard through popBackInStack. Back does not return to the activation form.
 */
package com.solbetor.platform.ui.activatecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.solbetor.platform.databinding.ActivateCardSuccessFragmentBinding

class ActivateCardSuccessFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivateCardSuccessFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivateCardSuccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.activateCardBackSuccessButton.setOnClickListener {
            popBackInStack()
        }

        // Bound to viewLifecycleOwner so the callback is removed with the view; created enabled,
        // so it replaces the default back behaviour while this screen is shown.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    popBackInStack()
                }
            })
    }

    /**
     * Despite the name, this navigates with the dashboard action instead of popping the back
     * stack.
     */
    fun popBackInStack() {
        findNavController().navigate(ActivateCardSuccessFragmentDirections
            .actionActivateCardSuccessFragmentToDashboardFragment())
    }
}
