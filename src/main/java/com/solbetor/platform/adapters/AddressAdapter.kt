/*
 * Dropdown adapter for address search results that always adds one trailing "address not found"
 * row after the addresses. The item behind that row is the user's typed text. updateData replaces
 * both the list and the text and refreshes the views. The filter returns the current list
 * unchanged, so the rows shown depend only on what the caller passes to updateData.
 */
package com.solbetor.platform.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.solbetor.platform.R
import com.solbetor.platform.databinding.ItemAddressNotFoundBinding
import com.solbetor.platform.databinding.ItemSearchAddressBinding
import com.solbetor.platform.models.User

class AddressAdapter(
    private val context: Context,
    private var addressList: List<User.Address>,
    private var userInput: String = ""
) : BaseAdapter(), Filterable {
    /**
     * One more than the list size, for the trailing row, so an empty list still gives a count of
     * 1.
     */
    override fun getCount(): Int {
        return addressList.size + 1
    }

    override fun getItem(position: Int): Any {
        // Positions past the list map to userInput: with 2 addresses, position 2 returns the typed
        // string rather than an Address.
        return if (position < addressList.size) addressList[position] else userInput
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Ignores the constraint and reports the whole list, with a count that includes the
             * trailing row to match getCount.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                filterResults.values = addressList
                filterResults.count = addressList.size + 1
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            }
        }
    }

    @SuppressLint("SetTextI18n", "ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Address rows show the Address's toString(). The last position always uses the not-found
        // layout with a string resource, not userInput.
        if (position < addressList.size) {
            val itemSearchAddressBinding =
                ItemSearchAddressBinding.inflate(LayoutInflater.from(context))
            itemSearchAddressBinding.titleTextView.text = addressList[position].toString()
            itemSearchAddressBinding.listDivider.visibility = View.VISIBLE
            return itemSearchAddressBinding.root
        } else {
            val itemAddressNotFoundBinding =
                ItemAddressNotFoundBinding.inflate(LayoutInflater.from(context))
            itemAddressNotFoundBinding.titleTextView.text =
                context.getString(R.string.address_not_found_text)
            return itemAddressNotFoundBinding.root
        }
    }

    /**
     * Both values are assigned before notifying, so the next layout pass sees the new list and
     * text together in getView and getItem.
     */
    fun updateData(addressList: List<User.Address>, userInput: String) {
        this.userInput = userInput
        this.addressList = addressList
        notifyDataSetChanged()
    }

}
