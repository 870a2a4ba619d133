/*
 * Inflates the SDK error screen and gives typed access to its title, its message and two action
 * buttons. inflate checks five children in order, starting with the center guideline, and throws a
 * NullPointerException naming the first absent id. getRoot returns the root as a ConstraintLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class SdkErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final NetflixTextButton primaryActionButton;

  @NonNull
  public final NetflixTextButton secondaryActionButton;

  @NonNull
  public final TextView titleTextView;

  private SdkErrorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageTextView, @NonNull NetflixTextButton primaryActionButton,
      @NonNull NetflixTextButton secondaryActionButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent; parent, when present, only contributes layout parameters, so the
    // caller places getRoot() into its own container.
    View rootView = inflater.inflate(R.layout.sdk_error_fragment, parent, false);
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      // The guideline must exist, because its absence breaks out like any other, yet the binding
      // has no field for it and drops it after this check.
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      NetflixTextButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the field declaration order rather than lookup order, and centerGuideline
      // is left out because no field holds it.
      return new SdkErrorFragmentBinding((ConstraintLayout) rootView, messageTextView,
          primaryActionButton, secondaryActionButton, titleTextView);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, such as one
    // ending in id/titleTextView, and itself throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
