/*
 * Inflates the interstitial leaderboard card and keeps only its title text view. inflate requires
 * the bronze, gold and silver example rows and then the title, in that order, and throws a
 * NullPointerException naming the first missing one. The root is returned as a NestedScrollView.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class valueOf implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the view found under R.id.leaderboard_card_title, passed in as leaderboardCardTitle.
   */
  @NonNull
  public final NetflixTextView card;

  private valueOf(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView leaderboardCardTitle) {
    this.rootView = rootView;
    this.card = leaderboardCardTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static valueOf inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated detached; parent only lends layout parameters when non-null, and the caller
    // attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.interstitial_leaderboard_card, parent, false);
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      // The three example rows are presence checks only: none is stored, but each one's absence
      // makes inflate throw.
      id = R.id.example_leaderboard_bronze;
      NetflixTextView exampleLeaderboardBronze = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardBronze == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_gold;
      NetflixTextView exampleLeaderboardGold = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardGold == null) {
        break missingId;
      }

      id = R.id.example_leaderboard_silver;
      NetflixTextView exampleLeaderboardSilver = ViewBindings.findChildViewById(rootView, id);
      if (exampleLeaderboardSilver == null) {
        break missingId;
      }

      // The subtitle is optional and not kept.
      ViewBindings.findChildViewById(rootView, R.id.leaderboard_card_subtitle);

      // The subtitle lookup never assigns id, so if the title is absent the message names
      // leaderboard_card_title rather than anything to do with the subtitle.
      id = R.id.leaderboard_card_title;
      NetflixTextView leaderboardCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCardTitle == null) {
        break missingId;
      }

      return new valueOf((NestedScrollView) rootView, leaderboardCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
