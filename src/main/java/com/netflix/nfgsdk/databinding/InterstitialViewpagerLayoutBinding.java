/*
 * Inflates the interstitial pager layout and exposes its pager, tab strip and navigation buttons
 * as typed fields. inflate builds the view tree without attaching it, then resolves six required
 * children in a fixed order (back, close, done, pager, tab layout, next). The first absent child
 * ends the search and raises a NullPointerException naming that id. The root must be a CardView,
 * and getRoot returns it with that narrower type.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NetflixTextButton backButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final NetflixTextButton doneButton;

  @NonNull
  public final ViewPager2 interstitialPager;

  @NonNull
  public final TabLayout interstitialTabLayout;

  @NonNull
  public final NetflixTextButton nextButton;

  private InterstitialViewpagerLayoutBinding(@NonNull CardView rootView,
      @NonNull NetflixTextButton backButton, @NonNull ImageButton closeButton,
      @NonNull NetflixTextButton doneButton, @NonNull ViewPager2 interstitialPager,
      @NonNull TabLayout interstitialTabLayout, @NonNull NetflixTextButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.nextButton = nextButton;
  }

  /**
   * Narrowing the return type from View to CardView is a covariant override the ViewBinding
   * contract allows, so callers get the card without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout parameters for the root, and the caller
    // must add getRoot() to a container itself; when parent is null, no layout parameters are
    // generated for the root from it.
    View rootView = inflater.inflate(R.layout.interstitial_viewpager_layout, parent, false);
    // A missing required child view breaks out with its id.
    int id;
    // Each step reassigns id before its lookup, so on break the variable holds exactly the id that
    // was not found; for example, with the tab layout absent, id equals
    // R.id.interstitial_tab_layout and the message names that resource.
    missingId: {
      id = R.id.back_button;
      NetflixTextButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = ViewBindings.findChildViewById(rootView, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      NetflixTextButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // A layout whose root is not a CardView passes every child check and then fails here with
      // ClassCastException instead of the missing-id error.
      return new InterstitialViewpagerLayoutBinding((CardView) rootView, backButton, closeButton,
          doneButton, interstitialPager, interstitialTabLayout, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
