/*
 * Epoxy builder for an achievement card model. Each setter takes one attribute and returns the
 * builder so calls chain, and the listener setters attach callbacks on bind, unbind and visibility
 * changes.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;

import kotlin.Pair;

/**
 * Marks the builder as a DSL scope, so inside a builder lambda Kotlin will not silently call
 * members of an outer builder.
 */
@EpoxyBuildScope
public interface AchievementCardModelBuilder {
  AchievementCardModelBuilder achievementImageUrl(String achievementImageUrl);

  AchievementCardModelBuilder title(String title);

  AchievementCardModelBuilder description(String description);

  /**
   * Two strings shown together as the card's status.
   */
  AchievementCardModelBuilder statusText(Pair<String, String> statusText);

  AchievementCardModelBuilder background(Drawable background);

  /**
   * The sublist the card belongs to, which SublistTitlesController uses for the titles.
   */
  AchievementCardModelBuilder sublistType(SublistTitlesController.SublistType sublistType);

  AchievementCardModelBuilder opacity(float opacity);

  AchievementCardModelBuilder highlight(boolean highlight);

  /**
   * Position of the card within its sublist.
   */
  AchievementCardModelBuilder posInSublist(int posInSublist);

  /**
   * Drawable to show when the achievement image cannot be loaded.
   */
  AchievementCardModelBuilder fallbackImage(Drawable fallbackImage);

  AchievementCardModelBuilder onBind(
      OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onUnbind(
      OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);

  AchievementCardModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener);
}
