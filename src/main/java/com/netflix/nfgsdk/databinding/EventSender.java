/*
 * Binds the profile_view layout: an avatar with a pin-lock image, a profile name, a handle text
 * with its icon, and a LinearLayout for the handle. inflate always inflates with no parent, and
 * the static NetworkError(View) does the binding. NetworkError looks up six ids in a fixed order
 * and stops at the first one absent with a NullPointerException naming it. When all are found, it
 * casts the root to ConstraintLayout and returns a binding. Every looked-up child is required and
 * is kept as a field, so none of the fields can be null after a successful bind.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class EventSender implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixImageView avatar;

  @NonNull
  public final NetflixImageView avatarPinLock;

  @NonNull
  public final NetflixImageView iconHandle;

  @NonNull
  public final NetflixTextView profileHandle;

  @NonNull
  public final LinearLayout profileHandleContainer;

  @NonNull
  public final NetflixTextView profileName;

  private EventSender(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixImageView avatarPinLock, @NonNull NetflixImageView iconHandle,
      @NonNull NetflixTextView profileHandle, @NonNull LinearLayout profileHandleContainer,
      @NonNull NetflixTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarPinLock = avatarPinLock;
    this.iconHandle = iconHandle;
    this.profileHandle = profileHandle;
    this.profileHandleContainer = profileHandleContainer;
    this.profileName = profileName;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    // Same object as getRoot, typed as ConstraintLayout for callers that need layout-specific
    // methods.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSender inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root's XML layout_* attributes are not turned into
    // LayoutParams. The view is also not attached anywhere, so the caller must add getRoot to a
    // container.
    return NetworkError(inflater.inflate(R.layout.profile_view, null, false));
  }

  /**
   * Works on any view already inflated from profile_view. The root must be a ConstraintLayout, or
   * the final cast throws.
   */
  @NonNull
  public static EventSender NetworkError(@NonNull View rootView) {
    // Leaves the block at the first missing required view.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are missing.
      id = R.id.avatar;
      NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_pin_lock;
      NetflixImageView avatarPinLock = ViewBindings.findChildViewById(rootView, id);
      if (avatarPinLock == null) {
        break missingId;
      }

      id = R.id.icon_handle;
      NetflixImageView iconHandle = ViewBindings.findChildViewById(rootView, id);
      if (iconHandle == null) {
        break missingId;
      }

      id = R.id.profile_handle;
      NetflixTextView profileHandle = ViewBindings.findChildViewById(rootView, id);
      if (profileHandle == null) {
        break missingId;
      }

      id = R.id.profile_handle_container;
      LinearLayout profileHandleContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHandleContainer == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new EventSender((ConstraintLayout) rootView, avatar, avatarPinLock, iconHandle,
          profileHandle, profileHandleContainer, profileName);
    }
    // Example: if avatar is found but avatar_pin_lock is not, id is R.id.avatar_pin_lock here and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
