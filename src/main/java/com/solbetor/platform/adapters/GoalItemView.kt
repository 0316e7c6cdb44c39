/*
 * Wraps one inflated goal card in a frame layout, showing an account's name, goal amount and
 * balance.
 */
package com.solbetor.platform.adapters

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.Account
import com.solbetor.platform.util.extension.toCurrencyString

import kotlinx.android.synthetic.main.item_dashboard_goals.view.*

class GoalItemView @JvmOverloads constructor(
    context: Context?,
    goalsRecyclerView: LinearLayout,
    goalAccount: Account
) : FrameLayout(context) {

    init {
        // The list only supplies layout parameters; the card is added to this frame, not to the
        // list.
        val goalItemView = LayoutInflater.from(context)
            .inflate(R.layout.item_dashboard_goals, goalsRecyclerView, false)

        // Available balance is shown when present, otherwise the plain balance; a null goal leaves
        // the goal text empty.
        goalItemView.current_balance_view.text =
            goalAccount.availableBalance?.toCurrencyString() ?: goalAccount.balance.toCurrencyString()
        goalItemView.goal_amount_view.text = goalAccount.goal?.toCurrencyString()
        goalItemView.goal_name.text = goalAccount.name
        addView(goalItemView)
    }

}
