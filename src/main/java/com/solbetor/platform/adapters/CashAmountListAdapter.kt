/*
 * Adapter for a list of whole-dollar cash amounts that highlights one selected row and reports
 * each tap to the caller with the amount, its position and the tapped view. The selection is held
 * in selectedPosition: a tap sets it and resetValueDrawable clears it. A row's background is
 * chosen only when the row is bound, so the highlight follows selectedPosition as rows are
 * rebound.
 */
package com.solbetor.platform.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.platform.R

class CashAmountListAdapter(
    var cashRetailerList : List<Int>,
    private val listener: (Int, Int, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * -1 means nothing is selected, because no row position can equal it.
     */
    var selectedPosition: Int = -1

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return cashRetailerList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (selectedPosition == position){
            holder.itemView.findViewById<TextView>(R.id.cash_amount_text_view).setBackgroundResource(R.drawable.cash_amount_selected)
        } else {
            holder.itemView.findViewById<TextView>(R.id.cash_amount_text_view).setBackgroundResource(R.drawable.cash_amount_color)
        }

        val cashAmount = cashRetailerList[position]

        // Amounts are shown without decimals, so 20 becomes $20.
        holder.itemView.findViewById<TextView>(R.id.cash_amount_text_view).text =
            "$" + cashAmount.toString()

        holder.itemView.setOnClickListener{
            // Uses the position captured at bind time. The selection is stored before the listener
            // runs, so the callback already sees the new value.
            selectedPosition = position
            listener(cashAmount, position, it)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_cash_amount,
                parent,
                false
            )
        )
    }

    fun resetValueDrawable() {
        selectedPosition = -1
    }
}
