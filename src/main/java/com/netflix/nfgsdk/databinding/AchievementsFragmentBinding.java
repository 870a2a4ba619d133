/*
 * Binds the achievements screen layout, whose root must be a NestedScrollView, to typed fields.
 * inflate builds the layout without attaching it and hands the root to bind. bind looks up ids in
 * a fixed order. achievement_count, achievement_count_trophy, back_button, body and centered_logo
 * are required, and the first one absent ends the bind with a NullPointerException. The three
 * recycler views, both list titles, offline_group and sublist_titles_container are optional, so
 * callers must null-check those fields before use.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @Nullable
  public final EpoxyRecyclerView allAchievementsRecyclerView;

  @NonNull
  public final NetflixImageView backButton;

  /**
   * Built by NetworkError.ParseError from the view with id list_title_locked, or null when that
   * view is absent. listTitleUnlocked is filled the same way.
   */
  @Nullable
  public final NetworkError listTitleLocked;

  @Nullable
  public final NetworkError listTitleUnlocked;

  @Nullable
  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  @Nullable
  public final LinearLayout offlineGroup;

  @Nullable
  public final FrameLayout sublistTitlesContainer;

  @Nullable
  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  private AchievementsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView achievementCount,
      @Nullable EpoxyRecyclerView allAchievementsRecyclerView,
      @NonNull NetflixImageView backButton, @Nullable NetworkError listTitleLocked,
      @Nullable NetworkError listTitleUnlocked,
      @Nullable EpoxyRecyclerView lockedAchievementsRecyclerView,
      @Nullable LinearLayout offlineGroup, @Nullable FrameLayout sublistTitlesContainer,
      @Nullable EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  @NonNull
  public final NestedScrollView getRootView() {
    // Same object as getRoot, but typed as NestedScrollView so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters for the root. The caller
    // must add getRoot to a container itself.
    View root = inflater.inflate(R.layout.achievements_fragment, parent, false);
    return bind(root);
  }

  @NonNull
  public static AchievementsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; optional views may stay null.
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      // Required only as a check: its absence fails the bind, but the binding keeps no field for
      // it.
      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = ViewBindings.findChildViewById(rootView, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // There is no null check here, so an absent recycler view is stored as null and the lookups
      // continue.
      id = R.id.all_achievements_recycler_view;
      EpoxyRecyclerView allAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.back_button;
      NetflixImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // body and centered_logo, like the trophy, must exist for the bind to succeed, yet neither
      // is stored.
      id = R.id.body;
      NetflixTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.centered_logo;
      NetflixImageView centeredLogo = ViewBindings.findChildViewById(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The raw view is converted only when present. A missing title therefore leaves the field
      // null instead of failing the bind.
      id = R.id.list_title_locked;
      View listTitleLocked = ViewBindings.findChildViewById(rootView, id);
      NetworkError binding_listTitleLocked;
      if (listTitleLocked != null) {
        binding_listTitleLocked = NetworkError.ParseError(listTitleLocked);
      } else {
        binding_listTitleLocked = null;
      }

      id = R.id.list_title_unlocked;
      View listTitleUnlocked = ViewBindings.findChildViewById(rootView, id);
      NetworkError binding_listTitleUnlocked;
      if (listTitleUnlocked != null) {
        binding_listTitleUnlocked = NetworkError.ParseError(listTitleUnlocked);
      } else {
        binding_listTitleUnlocked = null;
      }

      id = R.id.locked_achievements_recycler_view;
      EpoxyRecyclerView lockedAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.offline_group;
      LinearLayout offlineGroup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sublist_titles_container;
      FrameLayout sublistTitlesContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.unlocked_achievements_recycler_view;
      EpoxyRecyclerView unlockedAchievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);

      // The cast throws ClassCastException if the root passed to bind is not a NestedScrollView.
      return new AchievementsFragmentBinding((NestedScrollView) rootView, achievementCount,
          allAchievementsRecyclerView, backButton, binding_listTitleLocked,
          binding_listTitleUnlocked, lockedAchievementsRecyclerView, offlineGroup,
          sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // Only required ids can reach this point. For example, if back_button is absent, id is
    // R.id.back_button and the message names it. Optional ids never trigger it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
