/*
 * Positions a floating title for each achievement sublist over a RecyclerView whose adapter is an
 * EpoxyControllerAdapter. attach registers scroll, child attach/detach and model-build listeners.
 * Each model build recreates one TextView per entry of the width provider's map, and every scroll
 * or child change reruns updateTitles. updateTitles hides every title, then walks the visible
 * positions and moves a sublist's title to where that sublist starts. attach calls detach first,
 * so only one RecyclerView is tracked at a time.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.util.l10n.NetworkError
import com.netflix.nfgsdk.R

/**
 * Manages display of sublist title textviews at the top of each sublist.
 *
 * The titles live in a separate overlay container rather than in the recycler,
 * so the scroll position is tracked and their position is updated constantly.
 * Running title animations are cancelled before a new target position is set.
 */
class SublistTitlesController(
    private val container: ViewGroup,
    private val sublistWidthProvider: SublistWidthProvider,
) {

    enum class SublistType {
        UNLOCKED,
        LOCKED
    }

    private val context = container.context
    private var recyclerView: RecyclerView? = null
    private var adapter: EpoxyControllerAdapter? = null

    /**
     * Holds at most one title view per SublistType; it is filled only by rebuildTitles and emptied
     * by rebuildTitles and detach.
     */
    private val titleViews = mutableMapOf<SublistType, TextView>()

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateTitles()
        }
    }

    /**
     * Runs after each Epoxy model build, so the titles are recreated from the current width map;
     * the DiffResult is passed along but not read.
     */
    private val modelBuildListener = OnModelBuildFinishedListener {
        rebuildTitles(it)
    }

    /**
     * Cards entering or leaving the window change which positions are visible, so the titles are
     * recomputed without waiting for a scroll.
     */
    private val onChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                updateTitles()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                updateTitles()
            }
        }

    /**
     * A type missing from the map gets no title, and a null map leaves the container empty after a
     * rebuild.
     */
    interface SublistWidthProvider {

        // The width of each header
        var sublistTypeWidthMap: Map<SublistType, Int>?
    }

    /**
     * Discards every title and child view before inflating, so repeated builds never stack
     * duplicate titles.
     */
    private fun rebuildTitles(diffResult: DiffResult) {
        titleViews.clear()
        container.removeAllViews()
        sublistWidthProvider.sublistTypeWidthMap?.forEach { (key, width) ->
            // Inflate with the container as parent so the layout params come from it
            val view = LayoutInflater.from(container.context).inflate(
                R.layout.achievement_card_list_title,
                container,
                false
            ) as TextView

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT)

            titleViews[key] = view
            val (text, a11yDesc) = when (key) {
                SublistType.LOCKED -> context.getString(R.string.achievement_list_title_locked) to
                    context.getString(R.string.achievement_list_title_locked_a11y)
                SublistType.UNLOCKED -> context.getString(R.string.achievement_list_title_unlocked) to
                    context.getString(R.string.achievement_list_title_unlocked_a11y)
            }
            view.text = text
            view.contentDescription = a11yDesc
            view.width = width
        }
        updateTitles()
    }

    /**
     * Returns before touching any view when not attached. Otherwise every title is hidden first
     * and only titles positioned below become visible again, so a sublist with no visible card
     * shows no title.
     */
    private fun updateTitles() {
        val recyclerView = recyclerView ?: return
        val adapter = adapter ?: return

        // Hide all mappings by default
        titleViews.forEach { (_, view) -> view.visibility = View.INVISIBLE }

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Both are -1 when nothing is laid out, which makes the loop range empty and makes
        // updateTitleAt return at once.
        val firstItemPos = layoutManager.findFirstVisibleItemPosition()
        val lastItemPos = layoutManager.findLastVisibleItemPosition()

        // Check first item only for sublist position if it's visible
        updateTitleAt(adapter, firstItemPos, false)

        // From second to last, update always
        for (i in firstItemPos + 1..lastItemPos) {
            updateTitleAt(adapter, i, true)
        }
    }

    /**
     * With checkPosInSublist false, the card is positioned whatever its place in the sublist, so a
     * sublist scrolled partly off screen keeps its title. With true, only a card whose
     * posInSublist is 0 places its title.
     */
    private fun updateTitleAt(
        adapter: EpoxyControllerAdapter,
        itemPos: Int,
        checkPosInSublist: Boolean
    ) {
        if (itemPos == -1) {
            return
        }
        val item = adapter.getModelAtPosition(itemPos)
        // Any model that is not an AchievementCardModel_ is ignored.
        if (item is AchievementCardModel_) {
            if (item.posInSublist != 0 && checkPosInSublist) {
                return
            }
            positionTitle(adapter, item)
        }
    }

    private fun positionTitle(adapter: EpoxyControllerAdapter, model: AchievementCardModel_) {
        // A model without a bound view holder has no on-screen geometry, so nothing is placed for
        // it.
        val holder = adapter.boundViewHolders
            .getHolderForModel(model)?.holder as? AchievementCardModel.Holder
        if (holder != null) {
            val sublistType = model.sublistType ?: return
            val titleView = titleViews[sublistType] ?: return
            titleView.visibility = View.VISIBLE

            val posInSublist = model.posInSublist
            // The step between cards is this card's width plus its start and end margins, e.g. 200
            // + 8 + 8 = 216 px.
            val cardWidth = holder.itemView.width +
                ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                ((holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
            // Distance back to the sublist's first card; for example, posInSublist 3 gives 3 * 216
            // = 648 px.
            val sublistMargin = posInSublist * cardWidth

            // Offset the title back to the start of its sublist, mirrored for RTL layouts
            val isRtl: Boolean =
                TextUtils.getLayoutDirectionFromLocale(
                    NetworkError.AuthFailureError(context).resources.configuration.locales[0]
                ) == View.LAYOUT_DIRECTION_RTL
            // In LTR the title sits 648 px left of the card. In RTL, with a 200 px card and a 300
            // px title, the translation is 200 - 300 + 648 = 548. The title's right edge then
            // lands 648 px right of the card's right edge, where the first card ends.
            val translation = if (isRtl) {
                holder.itemView.width - titleView.width + sublistMargin
            } else {
                -sublistMargin
            }

            // x already includes the card's translationX, so the title follows the card at once.
            titleView.x = holder.itemView.x + translation

            // Force translation to follow child.
            // If the child has a translationX, cancel the running animation
            // and animate towards the child's left edge
            if (holder.itemView.translationX != 0f) {
                // While the card is translated, the title animates toward left, which excludes
                // translationX and so is the card's resting place. Cancelling first keeps
                // animations from stacking.
                titleView.animate().run {
                    cancel()
                    interpolator = AccelerateDecelerateInterpolator()
                    x((holder.itemView.left + translation).toFloat())
                }
            }
        }
    }

    /**
     * Throws IllegalStateException for any other adapter type; because detach has already run, the
     * controller is then left unattached.
     */
    fun attach(rv: RecyclerView) {
        detach()

        val adapter = rv.adapter as? EpoxyControllerAdapter
            ?: throw IllegalStateException(
                "This class only works with RecyclerView that has EpoxyControllerAdapter set " +
                    "as its adapter"
            )

        this.adapter = adapter

        rv.addOnScrollListener(onScrollListener)
        rv.addOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
        this.recyclerView = rv
        // Registered last; each later build recreates the titles through rebuildTitles.
        this.adapter?.addModelBuildListener(modelBuildListener)
    }

    /**
     * The titles are removed too, so after a reattach none show until the next model build. Each
     * let block skips a null reference, so calling this without a prior attach only empties the
     * container.
     */
    fun detach() {
        titleViews.clear()
        container.removeAllViews()
        recyclerView?.let {
            it.removeOnScrollListener(onScrollListener)
            it.removeOnChildAttachStateChangeListener(onChildAttachStateChangeListener)
            recyclerView = null
        }
        adapter?.let {
            it.removeModelBuildListener(modelBuildListener)
            adapter = null
        }
    }
}
