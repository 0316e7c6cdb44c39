/*
 * Shows shipping methods as rows, each with a description, a formatted price and a checkable
 * button, and keeps at most one row checked. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it and wires its button. The shared lastCheckedPosition field decides
 * which row is checked, and a click reports the chosen item to the listener before the checked row
 * moves.
 */
package com.solbetor.platform.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.platform.R
import com.solbetor.platform.remote.ShippingMethod
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.item_shipping_method.view.*

class ShippingMethodListAdapter(
    private val mList: List<ShippingMethod>,
    private val listener: (ShippingMethod) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // -1 matches no position, so no row is checked until the first click.
    private var lastCheckedPosition = -1

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        holder.itemView.feeTxt.text = item.description
        val price = item.price
        // The pattern always keeps two decimals, so a price of 1234.5 shows as 1,234.50.
        val decimal = DecimalFormat("#,###,##0.00").format(price)
        holder.itemView.feeAmountTxt.text = "$".plus(decimal)


        // Set on every bind because recycled views keep the checked state of the row they showed
        // before.
        holder.itemView.feeButton.isChecked = position == lastCheckedPosition

        holder.itemView.feeButton.setOnClickListener {
            listener(item)
            val preChecked = lastCheckedPosition
            // Read at click time rather than taken from position, since the row may have moved
            // after it was bound.
            lastCheckedPosition = holder.adapterPosition
            // Both the old and the new row are redrawn so that the old one unchecks.
            notifyItemChanged(preChecked)
            notifyItemChanged(lastCheckedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_shipping_method,
            parent,
            false)

        return ViewHolder(view)

    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

}
