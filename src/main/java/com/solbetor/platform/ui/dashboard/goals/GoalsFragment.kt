/*
 * Fills the dashboard's goals section by inflating one row per goal into a LinearLayout, and
 * toggles the add button and the empty-state views from GoalsViewModel LiveData. onCreateView
 * inflates the binding and creates the view model scoped to this fragment. onActivityCreated then
 * wires the add button to the parent DashboardFragment and registers observers, and both steps
 * rely on binding and goalsViewModel already being set. Each goals list emission clears the old
 * rows before adding new ones, and tapping a row navigates to the web view for that goal.
 */
package com.solbetor.platform.ui.dashboard.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.solbetor.platform.R
import com.solbetor.platform.databinding.GoalsFragmentBinding
import com.solbetor.platform.models.WebViewEventType
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.ui.dashboard.DashboardFragment
import com.solbetor.platform.ui.dashboard.DashboardFragmentDirections
import com.solbetor.platform.util.extension.toCurrencyString
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GoalsFragment : Hilt_GoalsFragment() {
    private var _binding: GoalsFragmentBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because the backing field is
     * null outside that window.
     */
    private val binding: GoalsFragmentBinding get() = _binding!!


    companion object {
        fun newInstance() = GoalsFragment()
    }

    private fun observerViewModel() {
        goalsViewModel.showAddGoalButton.observe(viewLifecycleOwner, Observer {
            // True hides the button at the goal limit; false shows it again.
            binding.addGoalsButton.visibility = if (it) View.GONE else View.VISIBLE
        })

        // Only false is acted on, so the empty-state views are hidden here and a later true leaves
        // them as they are.
        goalsViewModel.showNoGoals.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.noGoalsImage.visibility = View.GONE
                binding.noGoalsText.visibility = View.GONE
                binding.goalsDivider.visibility = View.GONE
            }
        })

        /**
           inflates the dashboard recycler view with goal information
         */
        goalsViewModel.goalsListLiveData.observe(viewLifecycleOwner, Observer { response ->
            clearGoals()

            // A null list is treated as empty, which leaves the container cleared.
            for(goal in response.orEmpty()){
                val inflater : LayoutInflater = LayoutInflater.from(this@GoalsFragment.context)
                val view : View = inflater.inflate(R.layout.item_dashboard_goals, null)
                val currentBalance = view.findViewById<TextView>(R.id.current_balance_view)
                val goalAmount = view.findViewById<TextView>(R.id.goal_amount_view)
                val name = view.findViewById<TextView>(R.id.goal_name)

                // For example, if availableBalance is null and balance is 50, the row shows
                // balance formatted as currency; if availableBalance is set, it is shown instead.
                currentBalance.text = goal.availableBalance?.toCurrencyString() ?: goal.balance.toCurrencyString()
                // A null goal amount leaves the text null, so the view shows nothing.
                goalAmount.text = goal.goal?.toCurrencyString()
                name.text = goal.name

                requireView().findViewById<LinearLayout>(R.id.goals_recycler_view).addView(view)
                view.setOnClickListener{
                    showGoalView(goal)
                }
            }
        })
    }

    fun showGoalView(goal : Account){
        // The tapped Account and the GOTO_GOAL event type are passed to the web view destination
        // as navigation arguments.
        val action = DashboardFragmentDirections.actionDashboardFragmentToWebViewFragment(WebViewEventType.GOTO_GOAL, goal)
        Navigation.findNavController(binding.root).navigate(action)
    }

    fun clearGoals(){
        // Removal only runs when there are rows, so an empty container is left untouched.
        if(requireView().findViewById<LinearLayout>(R.id.goals_recycler_view).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.goals_recycler_view).removeAllViews()
        }
    }

    /**
     * Assigned in onCreateView, before observerViewModel reads it in onActivityCreated.
     */
    lateinit var goalsViewModel: GoalsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.addGoalsButton.setOnClickListener {
            (parentFragment as DashboardFragment).showAddGoalsWebView()
        }
        observerViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GoalsFragmentBinding.inflate(inflater, container, false)
        // Scoped to this fragment rather than to the parent or activity, so the instance is not
        // shared with DashboardFragment.
        goalsViewModel = ViewModelProvider(this).get(GoalsViewModel::class.java)
        // Binding expressions follow the view lifecycle rather than the fragment's own.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = goalsViewModel
        // Flushes the bindings right away, so the view model's current values are applied before
        // the root view is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
