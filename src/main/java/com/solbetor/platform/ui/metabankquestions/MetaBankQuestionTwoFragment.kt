/*
 * Shows a single dropdown question, fills it from this screen's view model, and submits the chosen
 * answer together with the occupation code that arrived as a navigation argument.
 * onActivityCreated creates and binds the view model, wires the submit button, attaches observers
 * and only then requests the options. When the options arrive, setupSpinner builds the list with a
 * blank first entry and tracks the current choice in mAmount and amountCode. The button posts both
 * codes, and a showDashboard signal from the view model moves to the dashboard and raises the
 * activity-wide bottom navigation event.
 */
package com.solbetor.platform.ui.metabankquestions

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.solbetor.platform.R
import com.solbetor.platform.databinding.MetaBankQuestionTwoFragmentBinding
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.ui.viewmodel.ItemViewModel
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.widgets.SpinnerWidget

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MetaBankQuestionTwoFragment : Hilt_MetaBankQuestionTwoFragment() {
    
    private lateinit var _binding: MetaBankQuestionTwoFragmentBinding
    private val binding get() = _binding
    
    private lateinit var viewModel: MetaBankQuestionTwoViewModel
    private val activityViewModel: ItemViewModel by activityViewModels()
    private val args by navArgs<MetaBankQuestionTwoFragmentArgs>()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs on every view creation, so coming back to this screen from the back stack
        // sends the screen event again.
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.METABANK_QUESTION_TWO)
        _binding = MetaBankQuestionTwoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    private fun observerViewModel() {
        viewModel.apply {
            // Null emissions are ignored; each non-null list rebuilds the adapter and replaces the
            // selection listener.
            metaBankQuestionTwo.observe(viewLifecycleOwner, Observer {
                if(it != null) {
                    setupSpinner(it)
                }
            })
            // The emitted value is never inspected, so every emission navigates.
            showDashboard.observe(viewLifecycleOwner, Observer {
                this@MetaBankQuestionTwoFragment.showDashboard()
            })
        }
    }
    
    /**
     * Holds the label of the current choice; getDropDownView compares rows against it to pick the
     * highlight colour, and the empty start value matches the blank placeholder row.
     */
    private var mAmount = ""
    private lateinit var mAmountList : List<String>
    /**
     * Only the selection listener assigns this, so that listener must have fired before the submit
     * button reads the value.
     */
    private lateinit var amountCode: String
    
    private fun setupSpinner(listOfAmounts: List<Options>) {
        val list = mutableListOf<String>()
        // The blank placeholder at index 0 shifts every option by one, so spinner position n maps
        // to listOfAmounts[n-1]. For example, three options give four entries, and position 2 maps
        // to listOfAmounts[1].
        list.add("")
        for (options in listOfAmounts) {
            list.add(options.label)
        }
        requireView().findViewById<SpinnerWidget>(R.id.spinner_amount_widget).data = list
        // This list backs both the adapter and the listener's label lookup, so both see the same
        // indexes.
        mAmountList = requireActivity().findViewById<SpinnerWidget>(R.id.spinner_amount_widget).data
        val adapter =
            object : ArrayAdapter<String?>(requireContext(), R.layout.spinner_item, mAmountList) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    var mView = convertView
                    if (mView == null) {
                        mView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.item_dropdown, parent, false)
                    }
                    // The cast requires the root of item_dropdown to be a TextView.
                    val textView = mView as TextView
                    textView.text = getItem(position)
                    textView.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (mAmount == getItem(position)) R.color.bg_gray else R.color.transparent
                        )
                    )
                    val lp = textView.layoutParams
                    // A height of 1 keeps the placeholder row in the dropdown but makes it
                    // practically impossible to tap, while it can still be the spinner's current
                    // position.
                    lp.height = if (position == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
                    textView.layoutParams = lp
                    return textView
                }
            }
        
        adapter.setDropDownViewResource(R.layout.item_dropdown)
        binding.spinnerAmountWidget.findViewById<Spinner>(R.id.spinner).adapter = adapter
        
        requireView().findViewById<SpinnerWidget>(R.id.spinner_amount_widget).data = list
        
        requireView().findViewById<SpinnerWidget>(R.id.spinner_amount_widget)
            .findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                mAmount = mAmountList[position]
                // Position 0 is the placeholder: it clears the code, disables the button and
                // centres the label vertically. Any real option sets its value as the code,
                // enables the button and moves the label to the top.
                if (position > 0) {
                    amountCode = listOfAmounts[position-1].value
                    binding.gotoDashboardButton.isEnabled = true
                    val widgetTextView = requireView().findViewById<SpinnerWidget>(R.id.spinner_amount_widget)
                        .findViewById<TextView>(R.id.textView)
                    widgetTextView.gravity = Gravity.TOP
                } else {
                    binding.gotoDashboardButton.isEnabled = false
                    amountCode = ""
                    val widgetTextView = requireView().findViewById<SpinnerWidget>(R.id.spinner_amount_widget)
                        .findViewById<TextView>(R.id.textView)
                    widgetTextView.gravity = Gravity.CENTER_VERTICAL
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }
    }
    
    private fun showDashboard() {
        val action = MetaBankQuestionTwoFragmentDirections.actionMetaBankQuestionTwoFragmentToDashboardFragment()
        val navController = Navigation.findNavController(binding.root)
        navController.navigate(action)
        // The event is raised after navigate, so the activity reacts once the dashboard is the
        // destination.
        activityViewModel.bottomNavigationViewEvent.call()
    }
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes this view model to the fragment, unlike
        // activityViewModel, which is shared with the activity.
        viewModel = ViewModelProvider(this).get(MetaBankQuestionTwoViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
            gotoDashboardButton.setOnClickListener {
                // amountCode is read at click time, so the code sent is the one for the latest
                // selection.
                viewModel.postMetaQuestions(args.occupationCode, amountCode)
            }
        }
        observerViewModel()
        viewModel.getMetaBankQuestionTwo()
    }
    
    companion object {
        /**
         * This creates the fragment without arguments, but args and the submit button need an
         * occupationCode argument.
         */
        fun newInstance() = MetaBankQuestionTwoFragment()
    }
    
}
