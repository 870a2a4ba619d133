/*
 * Inflates games_menu_layout with no parent and binds its header text and profile icon. The root
 * ConstraintLayout serves both as the private root and as the public NetworkError field.
 * JSONException(LayoutInflater) looks up the two children in order and throws naming the first
 * missing ID. getRoot and AuthFailureError() return the same layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class NoConnectionError implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout NetworkError;

  @NonNull
  public final TextView NoConnectionError;

  @NonNull
  public final ImageView AuthFailureError;

  private NoConnectionError(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView messageHeader,
      @NonNull ImageView profileIconImageView) {
    this.rootView = rootView;
    this.NetworkError = rootLayout;
    this.NoConnectionError = messageHeader;
    this.AuthFailureError = profileIconImageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final ConstraintLayout AuthFailureError() {
    return rootView;
  }

  @NonNull
  public static NoConnectionError JSONException(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached, and the caller must add it to a hierarchy.
    View rootView = inflater.inflate(R.layout.games_menu_layout, null, false);
    // The cast runs before any child lookup, so a root of another type fails with a
    // ClassCastException before any missing-view message could be produced.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // i tracks the ID being checked; if profile_icon_image_view is absent, i equals
    // R.id.profile_icon_image_view at the break, and the message names it.
    int i = R.id.message_header;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      TextView messageHeader = ViewBindings.findChildViewById(rootView, i);
      if (messageHeader == null) {
        break missingId;
      }
      i = R.id.profile_icon_image_view;
      ImageView profileIconImageView = ViewBindings.findChildViewById(rootView, i);
      if (profileIconImageView == null) {
        break missingId;
      }

      return new NoConnectionError((ConstraintLayout) rootView, rootLayout, messageHeader,
          profileIconImageView);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
