/*
 * Inflates interstitial_social_card under a NestedScrollView root. inflate requires five text
 * views in the order invite, online, play, subtitle, title, and throws naming the first one
 * missing. The resulting binding exposes only the title, as card. getRoot and NoConnectionError()
 * return the same scroll view.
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

public final class ServerError implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the social_card_title view, which is the last of the five checked in inflate.
   */
  @NonNull
  public final NetflixTextView card;

  private ServerError(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.card = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final NestedScrollView NoConnectionError() {
    return rootView;
  }

  @NonNull
  public static ServerError inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.interstitial_social_card, parent, false);
    // i tracks the ID being checked. For example, if social_card_play is missing, i equals
    // R.id.social_card_play at the break, and the message names it even when subtitle and title
    // are also missing, because the checks stop at the first failure.
    int i = R.id.social_card_invite;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      // Invite, online, play and subtitle are looked up only to require their presence; removing
      // any of them from the layout makes inflate throw, although no field refers to them.
      NetflixTextView socialCardInvite = ViewBindings.findChildViewById(rootView, i);
      if (socialCardInvite == null) {
        break missingId;
      }
      i = R.id.social_card_online;
      NetflixTextView socialCardOnline = ViewBindings.findChildViewById(rootView, i);
      if (socialCardOnline == null) {
        break missingId;
      }
      i = R.id.social_card_play;
      NetflixTextView socialCardPlay = ViewBindings.findChildViewById(rootView, i);
      if (socialCardPlay == null) {
        break missingId;
      }
      i = R.id.social_card_subtitle;
      NetflixTextView socialCardSubtitle = ViewBindings.findChildViewById(rootView, i);
      if (socialCardSubtitle == null) {
        break missingId;
      }
      i = R.id.social_card_title;
      NetflixTextView title = ViewBindings.findChildViewById(rootView, i);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root element of interstitial_social_card to be a NestedScrollView.
      return new ServerError((NestedScrollView) rootView, title);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
