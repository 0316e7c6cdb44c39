/*
 * Shows one occupation question: the view model loads the options, and the fragment fills a
 * spinner with a blank placeholder followed by each option's label. The next button is enabled
 * only after a real option is picked. That choice's value is kept in occupationCode and passed as
 * a navigation argument to question two. Setup runs in this order: onCreateView inflates the
 * binding, then onActivityCreated creates the view model, binds it, wires the button, starts
 * observing and finally requests the data. Pressing back logs the user out and restarts the main
 * activity instead of popping the back stack.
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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.MetabankQuestionOneFragmentBinding
import com.solbetor.platform.models.network.response.Options
import com.solbetor.platform.util.AdobeEventUtil
import com.solbetor.platform.util.extension.restartMainActivity
import com.solbetor.platform.widgets.SpinnerWidget
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AdobeEventConstants

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MetaBankQuestionOneFragment : Hilt_MetaBankQuestionOneFragment() {

    companion object {
        fun newInstance(): MetaBankQuestionOneFragment = MetaBankQuestionOneFragment()
    }

    private lateinit var viewModel: MetaBankQuestionOneViewModel
    private lateinit var mOccupationList: List<String>
    private var mOccupation = ""
    private lateinit var occupationCode: String
    private lateinit var _binding: MetabankQuestionOneFragmentBinding

    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdobeEventUtil.sendScreenEvent(AdobeEventConstants.ScreenName.METABANK_QUESTION_ONE)
        activity?.apply {
            // The callback is registered with this fragment as lifecycle owner and starts enabled,
            // so it replaces the default back behaviour while the fragment is active.
            onBackPressedDispatcher.addCallback(this@MetaBankQuestionOneFragment, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackToLogin()
                }
            })
        }
    }

    /**
     * Logout runs through the view model before the activity restart, which sends the user back to
     * the login flow.
     */
    private fun goBackToLogin() {
        viewModel.logOutUser()
        activity?.let { it.restartMainActivity() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so it is shared with nothing outside it.
        this.viewModel = ViewModelProvider(this).get(MetaBankQuestionOneViewModel::class.java)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            executePendingBindings()
        }
        // onItemSelected enables the button and assigns occupationCode only when a non-placeholder
        // option is chosen.
        binding.nextButton.setOnClickListener {
            showMetaQuestionTwo()
        }
        // The observer is attached before the fetch so that the loaded options reach setupSpinner.
        observerViewModel()
        viewModel.getMetaBankQuestionOne()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MetabankQuestionOneFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observerViewModel() {
        viewModel.metaBankQuestionOne.observe(viewLifecycleOwner, {
            it?.let {
                setupSpinner(it)
            }

        })
    }

    /**
     * Spinner positions are shifted by one because of the placeholder. For example, options [A, B]
     * give the list ["", A, B], and picking position 2 maps to listOfOccupations[1].
     */
    private fun setupSpinner(listOfOccupations: List<Options>) {
        val mOccupationsList = mutableListOf<String>()
        // Blank first entry serves as the unselected placeholder
        mOccupationsList.add("")
        for (occupation in listOfOccupations) {
            mOccupationsList.add(occupation.label)
        }
        requireView().findViewById<SpinnerWidget>(R.id.spinner_occupation_widget)
                .apply {
                    data = mOccupationsList

                    // onItemSelected indexes this list by spinner position to find the selected
                    // label.
                    mOccupationList = requireActivity()
                            .findViewById<SpinnerWidget>(R.id.spinner_occupation_widget).data

                    val adapter = object : ArrayAdapter<String>(
                        requireContext(),
                        R.layout.spinner_item,
                        mOccupationList
                    ) {
                        override fun getDropDownView(
                            position: Int,
                            convertView: View?,
                            parent: ViewGroup
                        ): View {
                            // A recycled row is reused when one is given. Otherwise item_dropdown
                            // is inflated, and its root is cast to TextView below.
                            val view = convertView
                                ?: LayoutInflater.from(requireContext())
                                    .inflate(R.layout.item_dropdown, parent, false)
                            val tv = view as TextView
                            tv.text = getItem(position)

                            // The row whose label equals the current selection gets a gray
                            // background and every other row is transparent. Duplicate labels
                            // would both be highlighted.
                            var color = R.color.transparent
                            if (mOccupation == getItem(position))
                                color = R.color.bg_gray
                            tv.setBackgroundColor(
                                ContextCompat.getColor(requireContext(), color)
                            )
                            val params = tv.layoutParams
                            // The placeholder row is collapsed to one pixel, so the blank entry is
                            // barely visible in the open dropdown.
                            params.height =
                                if (position == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
                            tv.layoutParams = params
                            return view
                        }
                    }
                    adapter
                            .setDropDownViewResource(R.layout.item_dropdown)
                    binding.spinnerOccupationWidget.findViewById<Spinner>(R.id.spinner)
                            .adapter = adapter
                }



        requireView().findViewById<SpinnerWidget>(R.id.spinner_occupation_widget).data = mOccupationsList

        requireView().findViewById<SpinnerWidget>(R.id.spinner_occupation_widget)
                .findViewById<Spinner>(R.id.spinner).onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // The label is stored for the dropdown highlight check in getDropDownView.
                mOccupation = mOccupationList[position]

                // A position above zero is a real option. Subtracting one undoes the placeholder
                // offset to get its value.
                if (position > 0) {
                    occupationCode = listOfOccupations!![position - 1].value!!
                    binding.nextButton.isEnabled = true
                    requireView().findViewById<SpinnerWidget>(R.id.spinner_occupation_widget)
                            .findViewById<TextView>(R.id.textView).gravity = Gravity.TOP
                } else {
                    binding.nextButton.isEnabled = false
                    occupationCode = ""
                    requireView().findViewById<SpinnerWidget>(R.id.spinner_occupation_widget)
                            .findViewById<TextView>(R.id.textView).gravity =
                            Gravity.CENTER_VERTICAL
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
    }

    private fun showMetaQuestionTwo() {
        // The selected occupationCode is carried to question two as a navigation argument.
        val action = MetaBankQuestionOneFragmentDirections.actionMetaBankQuestionOneFragmentToMetaBankQuestionTwoFragment(occupationCode)
        Navigation.findNavController(binding.root).navigate(action)
    }
}
