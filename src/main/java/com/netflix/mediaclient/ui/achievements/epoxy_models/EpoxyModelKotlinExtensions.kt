/*
 * Lets an Epoxy controller add an offline card through a builder lambda.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.offlineModel(modelInitializer: OfflineModelBuilder.() -> Unit) {
    add(OfflineModel_().apply { modelInitializer() })
}
