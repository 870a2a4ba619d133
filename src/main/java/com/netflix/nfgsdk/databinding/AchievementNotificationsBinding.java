/*
 * Binds the views of an achievement notification layout that is inflated straight into a
 * caller-supplied parent. inflate adds the layout's children to that parent and then passes the
 * parent to bind. bind checks that body, title and trophy_icon exist, in that order, before
 * wrapping the first two; the trophy icon is checked but not kept.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementNotificationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView body;

  @NonNull
  public final NetflixTextView title;

  private AchievementNotificationsBinding(@NonNull View rootView, @NonNull NetflixTextView body,
      @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // When the binding came from inflate, this is the parent that was passed in, not a view
    // created for this binding.
    return rootView;
  }

  @NonNull
  public static AchievementNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is merged into the parent, so the parent becomes the root.
    inflater.inflate(R.layout.achievement_notifications, parent);
    // The parent is bound as the root, so bind searches the parent's whole subtree for the ids,
    // including any views it already held.
    return bind(parent);
  }

  @NonNull
  public static AchievementNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view.
    int id;
    missingId: {
      id = R.id.body;
      NetflixTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      NetflixTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trophy_icon;
      NetflixImageView trophyIcon = ViewBindings.findChildViewById(rootView, id);
      if (trophyIcon == null) {
        break missingId;
      }

      return new AchievementNotificationsBinding(rootView, body, title);
    }
    // id still holds the value set just before the failed lookup. For example, if body exists but
    // title does not, id is R.id.title and the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
