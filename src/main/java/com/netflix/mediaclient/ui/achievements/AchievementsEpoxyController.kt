/*
 * Turns an AchievementsState into Epoxy card models. The achievements are split into runs of
 * consecutive items that share a status class, and these runs form the unlocked and locked
 * sublists. Every run after the first is preceded by a spacer. Each build first maps every index
 * to the first index of its run, then uses that map to total each sublist's pixel width, which it
 * exposes through sublistTypeWidthMap. Each card then gets hidden-aware text, a status line, a
 * background and fallback icon chosen by status, its position in its sublist, and an optional
 * highlight. In the offline state the controller can add a banner and dims every card.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.achievements.uiInfra.api.models.Achievement
import com.netflix.games.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistWidthProvider
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.offlineModel
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.a.NoConnectionError
import com.netflix.mediaclient.util.l10n.JSONException
import com.netflix.nfgsdk.R

/**
 * The build and diff handlers are both the main-thread handler when Build.FINGERPRINT equals
 * robolectric. Otherwise they are Epoxy's async background handler, so in that case buildModels
 * runs off the main thread.
 */
class AchievementsEpoxyController(private val context: Context,
                                  private val recentAchievementIds: Set<String>? = null,
                                  private val showOfflineIfNeeded: Boolean = false) :
    TypedEpoxyController<AchievementsState>(
        if (TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        } else {
            EpoxyAsyncUtil.getAsyncBackgroundHandler()
        }, if (TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        } else {
            EpoxyAsyncUtil.getAsyncBackgroundHandler()
        }
    ), SublistWidthProvider {

    private val assets = Assets(context)
    private val locale = JSONException.ParseError(context)
    // Medium-length dates in the device's default time zone, used for unlock dates in the status
    // text.
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
        timeZone = TimeZone.getDefault()
    }

    override fun buildModels(data: AchievementsState) {
        // The banner needs both the constructor flag and the offline state, and the cards are
        // still built after it.
        if (showOfflineIfNeeded && data.offline) {
            offlineModel {
                id("achievement-card-offline")
            }
        }
        val sublistFirstItemIndexMap = buildSublistFirstItemIndexMap(data.achievements)
        // This map is reassigned on every build, so width consumers always see the sublists of the
        // latest data.
        sublistTypeWidthMap = buildSublistTotalWidthMap(
            data.achievements,
            sublistFirstItemIndexMap,
            assets.widthPerCard
        )
        val allAchievementsUpToTheLastOfRecentOnes =
            getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)
        data.achievements.forEachIndexed { i, achievement ->
            // If this is the first item in sublist add a spacer marker
            sublistFirstItemIndexMap[i]?.let {
                // it == i marks the first card of a run. Index 0 is skipped so the list never
                // begins with a spacer.
                if (it == i && i > 0) {
                    SpacerModel_()
                        .id("achievement-card-${achievement.ParseError()}-first-item-spacer")
                        .width(context.resources
                            .getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                        .addTo(this)
                }
            }

            // A hidden achievement shows generic title and description strings instead of its own.
            val (title, desc) = if (achievement.isHidden()) {
                context.getString(R.string.achievement_hidden_title)
            } else {
                achievement.AuthFailureError()
            } to if (achievement.isHidden()) {
                context.getString(R.string.achievement_hidden_desc)
            } else {
                achievement.NoConnectionError()
            }

            // The status is a pair of the date string and a full localized sentence built from it.
            // An unlocked card whose ParseError() is null gets null. A locked visible card uses
            // the locked string for both parts, and a hidden card gets null.
            val statusText = if (achievement.JSONException() is AchievementStatus.AuthFailureError) {
                (achievement.JSONException() as AchievementStatus.AuthFailureError).ParseError()
                    ?.let { unlockTime ->
                        dateFormat.format(unlockTime)
                    }?.let { dateString ->
                        dateString to NoConnectionError.AuthFailureError.NetworkError(
                            R.string.achievement_card_status_unlocked,
                            context,
                            "date" to dateString
                        )
                    }
            } else if (!achievement.isHidden()) {
                context.getString(R.string.achievement_card_status_locked).let { it to it }
            } else {
                null
            }
            // A card is highlighted if its id lies at or before the last recently earned
            // achievement in list order.
            val isHighlighted =
                allAchievementsUpToTheLastOfRecentOnes.contains(achievement.ParseError())

            val background = if (achievement.JSONException() is AchievementStatus.AuthFailureError) {
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.achievement_card_unlocked_background
                )
            } else {
                AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
            }

            // The when covers both status kinds, so every card gets a fallback icon.
            val fallbackImage = when (val status = achievement.JSONException()) {
                is AchievementStatus.ParseError -> {
                    if (status.ParseError()) {
                        assets.lockedHiddenIcon
                    } else {
                        assets.lockedIconFallback
                    }
                }
                is AchievementStatus.AuthFailureError -> assets.unlockedIconFallback
            }

            AchievementCardModel_()
                .id("achievement-card-${achievement.ParseError()}")
                .fallbackImage(fallbackImage)
                .achievementImageUrl(if (achievement.isHidden()) null else achievement.NetworkError())
                .title(title)
                .description(desc)
                .statusText(statusText)
                .background(background)
                .highlight(isHighlighted)
                .sublistType(getSublistType(achievement.JSONException()))
                .posInSublist(i - sublistFirstItemIndexMap.getOrDefault(i, 0))
                .opacity(if (data.offline) assets.offlineOpacity else 1f)
                .addTo(this)
        }
    }

    // This is null until the first build and is replaced on each later one.
    override var sublistTypeWidthMap: Map<SublistType, Int>? = null

    companion object {
        /** Unlocked cards form the unlocked sublist, all others the locked one. */
        internal fun getSublistType(status: AchievementStatus): SublistType =
            if (status is AchievementStatus.AuthFailureError) SublistType.UNLOCKED else SublistType.LOCKED

        /**
         * Gives each index the index where its run of equal status classes begins. Statuses
         * [unlocked, unlocked, locked, locked, locked] give {0:0, 1:0, 2:2, 3:2, 4:2}. Status
         * classes are compared, not values, and an empty list gives an empty map.
         */
        internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>):
                Map<Int, Int> {
            var firstItemIndexInSublist = 0
            var lastStatus: AchievementStatus? = null
            return achievements.mapIndexed { i, achievement ->
                val previousStatus = lastStatus
                val newSublist =
                    previousStatus == null || achievement.JSONException()::class.java != previousStatus::class.java
                if (newSublist) {
                    firstItemIndexInSublist = i
                }
                lastStatus = achievement.JSONException()
                i to firstItemIndexInSublist
            }.toMap()
        }

        /**
         * Walks from the end, so the first index seen in each run is that run's last card, and i -
         * index + 1 is the run length. With the example statuses and widthPerCard 100 this gives
         * LOCKED=300 and UNLOCKED=200. When two runs share a type, the earlier run is written last
         * and its width is kept.
         */
        internal fun buildSublistTotalWidthMap(
            achievements: List<Achievement>,
            indexToFirstItemInSublist: Map<Int, Int>,
            widthPerCard: Int) =
            mutableMapOf<SublistType, Int>().apply {
                var lastValue: Int? = null
                for (i in achievements.size - 1 downTo 0) {
                    val index = indexToFirstItemInSublist[i]
                    if (index != null) {
                        if (lastValue == null || lastValue != index) {
                            lastValue = index
                            val count = i - index + 1
                            val width = count * widthPerCard
                            put(getSublistType(achievements[i].JSONException()), width)
                        }
                    }
                }
            }

        /**
         * Returns every id from the start of the list through the last achievement whose id is in
         * the recent set. For list [a, b, c, d] and recent {b}, it walks d, c, b, a and returns
         * {b, a}. A null set, or one with no matching id, gives an empty set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
            recentAchievementIds: Set<String>? = null,
            achievements: List<Achievement>
        ): Set<String> {
            return if (recentAchievementIds != null) {
                val allAchievementsUpToTheLastOfRecentOnes = mutableSetOf<String>()
                var recentAchievementsFound = false
                for (achievement in achievements.reversed()) {
                    if (recentAchievementsFound) {
                        allAchievementsUpToTheLastOfRecentOnes.add(
                            achievement.ParseError()
                        )
                    } else {
                        if (recentAchievementIds.contains(achievement.ParseError())) {
                            recentAchievementsFound = true
                            allAchievementsUpToTheLastOfRecentOnes.add(
                                achievement.ParseError()
                            )
                        }
                    }
                }
                allAchievementsUpToTheLastOfRecentOnes
            } else {
                setOf()
            }
        }
    }

    private class Assets(val context: Context) {
        /**
         * One card's horizontal footprint is its fixed width plus a margin on each side, so the
         * sublist widths are multiples of it.
         */
        val widthPerCard = (
                context.resources
                    .getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                        context.resources
                            .getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
                )

        /**
         * The integer resource is read into a TypedValue and its data is taken as a float.
         */
        val offlineOpacity = TypedValue().also {
            context.resources
                .getValue(R.integer.achievement_card_offline_opacity, it, true)
        }.float

        val unlockedIconFallback =
            ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)

        val lockedIconFallback = ContextCompat.getDrawable(context,
            R.drawable.ic_trophy_locked)

        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }
}

// A locked achievement flagged as hidden keeps its details concealed
private fun Achievement.isHidden(): Boolean {
    val status = JSONException()
    // An unlocked status never counts as hidden, whatever its flag.
    return status is AchievementStatus.ParseError && status.ParseError()
}
