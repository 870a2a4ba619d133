/*
 * Wraps an already inflated achievement card, whose root must itself be a MaterialCardView, in a
 * holder of typed references. bind looks up the one required child text view and throws a
 * NullPointerException naming the missing id if it is absent; otherwise it returns a holder whose
 * getRoot gives back the root view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NetflixTextView achievementCount;

  @NonNull
  public final MaterialCardView achievementCountGroup;

  /**
   * The card argument is stored as achievementCountGroup; bind passes the root view itself here,
   * so that field and getRoot refer to the same object.
   */
  private AchievementCardBinding(@NonNull MaterialCardView rootView,
      @NonNull NetflixTextView achievementCount, @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountGroup = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementCardBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      // The cast runs only after the child lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-id message.
      MaterialCardView card = (MaterialCardView) rootView;

      return new AchievementCardBinding((MaterialCardView) rootView, achievementCount, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
