/*
 * Shows a full-screen dialog listing countries with their phone codes, filtered by a search field
 * in the toolbar, and passes the tapped country to an activity-scoped SdkAuthViewModel.
 * onCreateView gets the view model and observes its countries data. On each emission it rebuilds
 * phoneCodeList, flags the entry matching the currentLocationId argument and installs a fresh
 * CountryAdapter, then calls fetchLoginConfig. The search listener filters phoneCodeList by name
 * prefix and swaps the adapter's data. Create it through newInstance so the style and argument are
 * set before it is shown.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.ParseError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.DialogCountrySelectorTakeoverBinding

class CountrySelectorTakeoverDialogFragment : AppCompatDialogFragment() {

    /**
     * Assigned in onCreateView and handed to each CountryAdapter; a selection goes to the view
     * model and the dialog closes.
     */
    private var countrySelectedListener: OnCountrySelectedListener? = null
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance; it
     * stays null when no activity is attached, and then nothing is observed.
     */
    private var authViewModel: SdkAuthViewModel? = null
    private var countryAdapter : CountryAdapter? = null
    /**
     * Unfiltered source for the search filter, cleared and refilled on every countries emission.
     */
    private val phoneCodeList: MutableList<PhoneCodeListWrapper> = mutableListOf()

    interface OnCountrySelectedListener {
        fun onCountrySelected(phoneCode: PhoneCode)
    }

    /**
     * Returning true tells SearchView the close was handled, so it skips its default clearing and
     * iconifying.
     */
    private fun collapseActionView(item: MenuItem?): Boolean {
        item?.collapseActionView()
        return true
    }

    private fun onNavigationClick(context: CountrySelectorTakeoverDialogFragment, view: View) {
        context.dismiss()
    }

    fun initToolBar(binding : DialogCountrySelectorTakeoverBinding) {
        val toolbar: Toolbar = binding.NetworkError
        toolbar.setNavigationOnClickListener { view: View ->
            onNavigationClick(
                this,
                view
            )
        }
        toolbar.inflateMenu(R.menu.toolbar_search_menu)
        val searchItem = toolbar.menu?.findItem(R.id.search)
        val sv: SearchView? = searchItem?.actionView as SearchView?
        sv?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Prefix match ignoring case: typing "ca" keeps "Canada" but not "Africa"; a null
                // or empty query restores the whole list.
                if (!TextUtils.isEmpty(newText)){
                    val result = mutableListOf<PhoneCodeListWrapper>()
                    phoneCodeList.forEach {
                        val name = it.phoneCode.name
                        if(name.startsWith(newText as String,true)){
                            result.add(it)
                        }
                    }
                    countryAdapter?.swapData(result)
                }else{
                    countryAdapter?.swapData(phoneCodeList)
                }

                // False leaves SearchView free to run its default behaviour for text changes.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
        sv?.queryHint = getString(R.string.search)
        // Expands the field at once and requests focus, so the user can type without tapping the
        // search icon.
        sv?.isIconified = false
        sv?.requestFocusFromTouch()
        sv?.setOnCloseListener { collapseActionView(searchItem) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogCountrySelectorTakeoverBinding.NetworkError(inflater,container)
        val recyclerView = binding.JSONException
        recyclerView.setHasFixedSize(true)
        // Null when newInstance got no id; then no entry is flagged as current.
        val currentLocationCountryId = arguments?.getString(ARG_CURRENT_LOCATION_ID)
        countrySelectedListener = object : OnCountrySelectedListener {
            override fun onCountrySelected(phoneCode: PhoneCode) {
                Log.NetworkError(TAG, "onCountrySelected: $phoneCode")
                authViewModel?.handleCountryCodeSelected(phoneCode)
                dismiss()
            }
        }

        activity?.let { activity ->
            authViewModel = ViewModelProvider(
                activity,
                SdkAuthViewModelFactory()
            ).get(SdkAuthViewModel::class.java)
        }

        // Uses the fragment as lifecycle owner, so updates stop once it is destroyed.
        authViewModel?.countries?.observe(this) { data ->
            phoneCodeList.clear()
            data.map { it ->
                ParseError.JSONException(
                    it.AuthFailureError(),
                    it.NetworkError(),
                    it.JSONException()?.NoConnectionError()
                ) { code, phone_code, display_name ->
                    phoneCodeList.add(
                        PhoneCodeListWrapper(
                            PhoneCode(code, phone_code, display_name),
                            it.AuthFailureError().equals(currentLocationCountryId, true)
                        )
                    )
                }
            }
            // The list only appears after the first emission, since the adapter is attached only
            // here.
            countryAdapter = CountryAdapter(countrySelectedListener, phoneCodeList)
            recyclerView.adapter = countryAdapter
        }
        // Called after the observer is registered, so the observer is already in place when the
        // view model delivers data.
        authViewModel?.fetchLoginConfig()

        initToolBar(binding)
        return binding.AuthFailureError()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it can be stretched here to fill the screen in both
        // directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val TAG = "CountrySelectorTakeoverDialogFragment"

        const val ARG_CURRENT_LOCATION_ID = "currentLocationId"
        /**
         * Creates a new instance of [CountrySelectorTakeoverDialogFragment].
         *
         * @param currentLocationCountryId The country ID of the current user location.
         *
         */
        @JvmStatic
        fun newInstance(
            currentLocationCountryId: String? = null
        ): CountrySelectorTakeoverDialogFragment {
            val dialogFragment = CountrySelectorTakeoverDialogFragment()
            // The style has to be set before the dialog is created so that it takes effect.
            dialogFragment.setStyle(
                DialogFragment.STYLE_NO_FRAME,
                R.style.Theme_Dialog
            )
            val bundle = Bundle()
            // A null id is stored as null and read back as null.
            bundle.putString(ARG_CURRENT_LOCATION_ID, currentLocationCountryId)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
