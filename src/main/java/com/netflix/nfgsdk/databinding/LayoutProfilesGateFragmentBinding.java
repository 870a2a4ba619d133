/*
 * Binds the profiles gate layout, a NestedScrollView with a ConstraintLayout and a Flow helper
 * among its descendants. inflate creates the view tree unattached and passes the root to bind.
 * bind requires constraintLayoutRoot, profilesFlow and textView2, in that order, and throws a
 * NullPointerException naming the first absent id. Only the first two are exposed as fields;
 * textView2 is checked but not kept.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LayoutProfilesGateFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  /**
   * Flow is a ConstraintLayout helper that positions the views whose ids it references.
   */
  @NonNull
  public final Flow profilesFlow;

  private LayoutProfilesGateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutRoot, @NonNull Flow profilesFlow) {
    this.rootView = rootView;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.profilesFlow = profilesFlow;
  }

  @NonNull
  public final NestedScrollView getRootView() {
    // Same object as getRoot, typed as NestedScrollView.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilesGateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must attach
    // getRoot.
    View root = inflater.inflate(R.layout.profiles_gate_layout, parent, false);
    return bind(root);
  }

  @NonNull
  public static LayoutProfilesGateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view.
    int id;
    missingId: {
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRoot == null) {
        break missingId;
      }

      id = R.id.profilesFlow;
      Flow profilesFlow = ViewBindings.findChildViewById(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      // Must exist for the bind to succeed, even though the binding keeps no field for it.
      id = R.id.textView2;
      NetflixTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new LayoutProfilesGateFragmentBinding((NestedScrollView) rootView, constraintLayoutRoot,
          profilesFlow);
    }
    // If constraintLayoutRoot and profilesFlow are found but textView2 is not, id is
    // R.id.textView2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
