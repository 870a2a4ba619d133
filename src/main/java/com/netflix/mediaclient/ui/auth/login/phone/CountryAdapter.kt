/*
 * A RecyclerView adapter that lists country phone codes, one per row. The list is re-sorted
 * whenever it is set, and the adapter is notified only through swapData. Each row shows the
 * country's name and code through a string resource, and entries flagged as the current location
 * get a label and a highlighted background. Tapping a row passes that entry's phoneCode to the
 * listener, if one was given.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.`Request$ResourceLocationType`

class CountryAdapter(
    private val listener: CountrySelectorTakeoverDialogFragment.OnCountrySelectedListener?,
    listData: List<PhoneCodeListWrapper>?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    // make sure the data is sorted correctly
    private var items: List<PhoneCodeListWrapper>? = sortData(listData)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: `Request$ResourceLocationType` = `Request$ResourceLocationType`.bind(itemView)
        val textView: TextView = binding.text
        val currentLocationLabel: TextView = binding.currentLocationLabel
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * The item comes from onBindViewHolder, so its phoneCode was non-null when the row was bound.
     */
    private fun onItemClicked(item: PhoneCodeListWrapper, view: View) {
        listener?.onCountrySelected(item.phoneCode)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wrapper = items?.get(position)
        val code = wrapper?.phoneCode

        // Rows with no wrapper or no phone code are not bound.
        if (wrapper == null || code == null) return

        val name = code.name
        val phoneCode = code.code

        holder.textView.text = holder.itemView.context?.getString(R.string.country_name_and_phone_code, name, phoneCode)
        holder.itemView.setOnClickListener { onItemClicked(item = wrapper, view = it) }

        // Both branches set the label and the background because holders are recycled. Otherwise a
        // row reused from a current-location entry would keep its highlight.
        if (wrapper.currentLocation) {
            holder.currentLocationLabel.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(R.drawable.selected_country_background)
        } else {
            holder.currentLocationLabel.visibility = View.GONE
            holder.itemView.background = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_selector_takeover, parent, false)
        return ViewHolder(itemView)
    }

    fun sortData(list: List<PhoneCodeListWrapper>?): List<PhoneCodeListWrapper>? {
        // False sorts before true, so entries with currentLocation set come first, and then
        // entries are ordered by name, with a null name first. For example, [DE, US current, FR]
        // becomes [US, DE, FR]. sortedWith returns a new list and leaves the input unchanged.
        return list?.sortedWith(compareBy<PhoneCodeListWrapper>({ !it.currentLocation },
            { it.phoneCode?.name }))
    }

    fun swapData(newData: List<PhoneCodeListWrapper>?) {
        items = sortData(newData)
        // The whole list is refreshed, because the new data may differ at any position.
        notifyDataSetChanged()
    }

}
