/*
 * RecyclerView adapter that lists the merchants in a Merchants object, showing each name with a
 * "Fee" label and the fee amount. It hides the divider under the last row and passes the tapped
 * merchant to the caller's listener. Every row uses one layout, and its views are looked up by id
 * on each bind.
 */
package com.solbetor.platform.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.platform.R
import com.solbetor.platform.models.BarcodeRetailer
import com.solbetor.platform.models.network.Merchants

/**
 * A public var: assigning a new Merchants does not refresh rows on its own, so the adapter must
 * also be notified.
 */
class AddCashWithBarcodeListAdapter(
    var cashRetailerList : Merchants,
    private val listener: (BarcodeRetailer) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return cashRetailerList.merchantList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val barcodeRetailer = cashRetailerList.merchantList[position]

        holder.itemView.findViewById<TextView>(R.id.preview_title_text_view).text =
            barcodeRetailer.merchantName
        holder.itemView.findViewById<TextView>(R.id.preview_description_text_view).text =
            "Fee"
        // The fee gets a dollar sign and two decimals, so a feeAmount of 3.5 shows as $3.50;
        // String.format uses the default locale, so the decimal separator can vary.
        holder.itemView.findViewById<TextView>(R.id.retailer_fee_text_view).text =
            "$" + String.format("%.2f", barcodeRetailer.feeAmount)
        holder.itemView.findViewById<TextView>(R.id.retailer_fee_text_view).visibility =
            View.VISIBLE

        // Recycled views keep old visibility, so both branches set the divider. With 3 items only
        // position 2 hides it.
        if (position == itemCount-1){
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }

        // The lambda captures this bind's merchant, so a rebound view reports its new merchant.
        holder.itemView.setOnClickListener{
            listener(barcodeRetailer)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_description_preview,
                parent,
                false
            )
        )
    }
}
