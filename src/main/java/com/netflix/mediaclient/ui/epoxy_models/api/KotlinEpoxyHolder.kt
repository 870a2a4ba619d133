package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A holder whose views are looked up on first use, once the item view is bound.
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}

/**
 * The view with [id] in the item view (anywhere below it when [recursive], else a direct child);
 * a missing view fails on first use.
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(id: Int, recursive: Boolean = false): ReadOnlyProperty<KotlinEpoxyHolder, V> =
    object : ReadOnlyProperty<KotlinEpoxyHolder, V> {
        private var view: V? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V =
            view ?: ((if (recursive) thisRef.itemView.findViewById<View>(id)
            else (thisRef.itemView as? ViewGroup)?.children?.firstOrNull { it.id == id }) as V?
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                .also { view = it }
    }
