package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.nfgsdk.R

/**
 * The card that says the list may be out of date while there is no connection.
 */
abstract class OfflineModel : EpoxyModelWithHolder<OfflineModel.Holder>() {
    class Holder : KotlinEpoxyHolder()

    override fun getDefaultLayout(): Int = R.layout.achievement_card_offline
}
