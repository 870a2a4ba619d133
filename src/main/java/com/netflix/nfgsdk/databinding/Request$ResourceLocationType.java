/*
 * Binds an already inflated view whose root is a LinearLayout holding a current-location label and
 * a text view. bind(View) inflates nothing. It searches the given view's children for both IDs in
 * order, then returns the binding or throws with the name of the first missing ID.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.nfgsdk.R;

public final class Request$ResourceLocationType implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentLocationLabel;

  @NonNull
  public final TextView text;

  private Request$ResourceLocationType(@NonNull LinearLayout rootView,
      @NonNull TextView currentLocationLabel, @NonNull TextView text) {
    this.rootView = rootView;
    this.currentLocationLabel = currentLocationLabel;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The binding shares the caller's view instead of creating one; rootView must be the
   * LinearLayout root, as the final cast requires.
   */
  @NonNull
  public static Request$ResourceLocationType bind(@NonNull View rootView) {
    // i tracks the ID being searched; if text is missing but currentLocationLabel is present, i
    // equals R.id.text at the break, and the message names it.
    int i = R.id.currentLocationLabel;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      TextView currentLocationLabel = ViewBindings.findChildViewById(rootView, i);
      if (currentLocationLabel == null) {
        break missingId;
      }
      i = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, i);
      if (text == null) {
        break missingId;
      }

      return new Request$ResourceLocationType((LinearLayout) rootView, currentLocationLabel, text);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
