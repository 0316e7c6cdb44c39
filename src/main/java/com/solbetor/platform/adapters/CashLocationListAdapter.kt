/*
 * Binds each section of a cash-locations response to a row showing its title, a store logo picked
 * by exact title match and a divider, and opens a help dialog when the row's link icon is tapped.
 * The dialog builder uses the context captured when rows are created, so a dialog can only be
 * shown after at least one row exists. The last dialog shown is kept so the fragment can close it
 * through the dismiss callback.
 */
package com.solbetor.platform.adapters

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.AddCashLocations
import com.solbetor.platform.models.network.response.Section
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsFragment
import com.solbetor.platform.util.extension.openBrowserWithUrl

import kotlinx.android.synthetic.main.item_fund_location.view.*

class CashLocationListAdapter(var cashLocations: AddCashLocations) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    AddCashLocationsFragment.DialogCommunicator {

    // Holds the most recent help dialog; showHelpDialog overwrites it on each call, so dismiss()
    // only closes the latest one.
    var dialog: Dialog? = null
    // Set from the parent in onCreateViewHolder; reading it before any row has been created
    // throws, because it is lateinit.
    lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * One row per section; an empty section list shows no rows.
         */
        return cashLocations.sections.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cashLocation = cashLocations.sections[position]
        val cashLocationVew = holder.itemView
        cashLocationVew.fund_location_title_text_view.text = cashLocation.title
        // The listener captures this row's section, so the dialog opened later links to that
        // section's url.
        cashLocationVew.fund_location_external_link_image_view.setOnClickListener {
            showHelpDialog(cashLocation)
        }
        cashLocationVew.fund_location_logo_image_view.setImageResource(getStoreIcon(cashLocation.title))
        // The last row has no divider below it
        val divider = cashLocationVew.findViewById<View>(R.id.divider)
        divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fund_location, parent, false)
        return ViewHolder(itemView)
    }

    // Matches the title exactly and case-sensitively; any other title, including one with
    // different spacing or case, falls back to the same icon as the first case.
    private fun getStoreIcon(title: String): Int {
        return when (title) {
            "Speedway" -> R.drawable.ic_store_locator_speedway
            "Walmart" -> R.drawable.ic_store_locator_walmart
            "Walgreens" -> R.drawable.ic_store_locator_walgreens
            "Duane Reade" -> R.drawable.ic_store_locator_duanereade
            "CVS Pharmacy" -> R.drawable.ic_store_locator_cvs
            "7 Eleven" -> R.drawable.ic_store_locator_seven_eleven
            "Dollar General" -> R.drawable.ic_store_locator_dollargeneral
            "Family Dollar" -> R.drawable.ic_store_locator_familydollar
            else -> R.drawable.ic_store_locator_speedway
        }
    }

    // Builds a speed-bump alert whose primary button closes it and opens the section's url in the
    // browser, whose secondary button only closes it, and which is cancelable.
    private fun showHelpDialog(section: Section) {
        val builder = AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context, R.drawable.ic_speedbump_alert)!!)
            .setTitle(context.getString(R.string.cash_speedbump_dialog_header))
            .setMessage(
                SpannableString(
                    HtmlCompat.fromHtml(
                        context.getString(R.string.add_cash_locations_speedbump_message_copy),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            )
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(context.getString(R.string.help_direct_deposit_dialog_primary_button_text),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    context.openBrowserWithUrl(section.url)
                })
            .setSecondaryButton(
                context.getString(R.string.add_cash_locations_back_button_title),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })

            .setTernaryText(context.getString(R.string.add_cash_locations_speedbump_information))
            .create()

        dialog = builder
        dialog?.show()
    }

    // Reached through DialogCommunicator; does nothing when no dialog has been shown yet.
    override fun dismiss() {
        dialog?.dismiss()
    }

}
