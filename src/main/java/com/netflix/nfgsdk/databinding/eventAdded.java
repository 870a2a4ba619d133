/*
 * Inflates the country flag picker layout directly into a supplied parent and exposes its flag
 * image. Because the inflated views are added to parent, the lookup searches parent, and getRoot
 * returns parent itself. For that reason parent is required, unlike in the holders that inflate
 * detached.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.nfgsdk.R;

public final class eventAdded implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixImageView flagImage;

  private eventAdded(@NonNull View rootView,
      @NonNull NetflixImageView flagImage) {
    this.rootView = rootView;
    this.flagImage = flagImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static eventAdded inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is merged into the parent, which then serves as the root.
    inflater.inflate(R.layout.widget_country_flag_picker, parent);
    int id;
    missingId: {
      id = R.id.flagImage;
      // The search runs under parent, the only handle on the inflated views, because inflate's
      // return value is not kept.
      NetflixImageView flagImage = ViewBindings.findChildViewById(parent, id);
      if (flagImage == null) {
        break missingId;
      }

      // parent becomes the root, so the binding's root is the caller's own container rather than a
      // view this method created.
      return new eventAdded(parent, flagImage);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
