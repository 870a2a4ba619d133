/*
 * Builds a binding for the interstitial_handle_card layout under a NestedScrollView root. inflate
 * checks that the title and avatar children exist and wraps the avatar's subtree in its own
 * EventSender binding. The resulting object exposes the title as card and the nested binding as
 * content. getRoot and NoConnectionError() both return the scroll view.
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

public final class JSONException implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView card;

  @NonNull
  public final EventSender content;

  private JSONException(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView title, @NonNull EventSender profileAvatar) {
    this.rootView = rootView;
    this.card = title;
    this.content = profileAvatar;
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
  public static JSONException inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and may be null; the caller
    // attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.interstitial_handle_card, parent, false);
    // The subtitle is optional and is not required to be present.
    ViewBindings.findChildViewById(rootView, R.id.handle_card_subtitle);
    // i tracks the ID being checked so that the failure path below can report it; if
    // profile_avatar is missing, i equals R.id.profile_avatar at the break.
    int i = R.id.handle_card_title;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      NetflixTextView title = ViewBindings.findChildViewById(rootView, i);
      if (title == null) {
        break missingId;
      }
      i = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(rootView, i);
      if (profileAvatar == null) {
        break missingId;
      }
      // profile_avatar is an included layout, so its children are reached through an EventSender
      // binding rather than a plain View. The wrap runs only after the null check, so EventSender
      // always receives a non-null view.
      EventSender binding_profileAvatar = EventSender.NetworkError(profileAvatar);

      return new JSONException((NestedScrollView) rootView, title,
          binding_profileAvatar);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
