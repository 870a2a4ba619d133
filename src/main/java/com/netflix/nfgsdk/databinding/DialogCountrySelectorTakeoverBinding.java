/*
 * Binds the country selector takeover dialog layout: a ConstraintLayout root holding a
 * RecyclerView and a Toolbar. The static NetworkError(inflater, parent) inflates the layout
 * unattached and passes the root to bind. bind fails with a NullPointerException naming the first
 * absent view. On success, the fields JSONException and NetworkError expose the recycler view and
 * the toolbar.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the RecyclerView found under R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView JSONException;

  /**
   * Holds the Toolbar found under R.id.toolbar.
   */
  @NonNull
  public final Toolbar NetworkError;

  private DialogCountrySelectorTakeoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.JSONException = recyclerView;
    this.NetworkError = toolbar;
  }

  @NonNull
  public final ConstraintLayout AuthFailureError() {
    // Returns the same root as getRoot, typed as ConstraintLayout.
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectorTakeoverBinding NetworkError(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is not attached to parent, so the caller places getRoot itself.
    View root = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectorTakeoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view.
    int id;
    missingId: {
      // recyclerView is checked before toolbar, so when both are absent the error names
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new DialogCountrySelectorTakeoverBinding((ConstraintLayout) rootView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
