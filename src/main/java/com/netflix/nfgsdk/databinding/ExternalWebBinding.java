/*
 * Inflates the external_web layout without a parent and holds typed references to its web view,
 * view flipper and toolbar under a LinearLayout root. The static NoConnectionError(LayoutInflater)
 * is the only way to build an instance. It looks up each required child by ID in a fixed order,
 * then either constructs the binding or throws naming the first missing ID. getRoot and the
 * instance NoConnectionError() return the same root object.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView AuthFailureError;

  @NonNull
  public final SafeViewFlipper NetworkError;

  @NonNull
  public final Toolbar NoConnectionError;

  /**
   * Private, so instances come only from the static factory, which has already checked every
   * argument for null.
   */
  private ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull WebView externalWebView,
      @NonNull SafeViewFlipper flipper, @NonNull Toolbar webToolbar) {
    this.rootView = rootView;
    this.AuthFailureError = externalWebView;
    this.NetworkError = flipper;
    this.NoConnectionError = webToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final LinearLayout NoConnectionError() {
    return rootView;
  }

  @NonNull
  public static ExternalWebBinding NoConnectionError(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflater returns the layout's own root
    // unattached, so the caller must add getRoot() to a view hierarchy itself.
    View rootView = inflater.inflate(R.layout.external_web, null, false);
    // i holds the ID currently being looked up, so after a break it names the view that was
    // missing. For example, if the flipper is absent, i is R.id.flipper when the block is left and
    // the message reports that resource's name.
    int i = R.id.centered_logo;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      // The logo must exist for the binding to succeed, even though no field keeps a reference to
      // it.
      ImageView centeredLogo = ViewBindings.findChildViewById(rootView, i);
      if (centeredLogo == null) {
        break missingId;
      }
      i = R.id.externalWebView;
      WebView externalWebView = ViewBindings.findChildViewById(rootView, i);
      if (externalWebView == null) {
        break missingId;
      }
      i = R.id.flipper;
      SafeViewFlipper flipper = ViewBindings.findChildViewById(rootView, i);
      if (flipper == null) {
        break missingId;
      }
      i = R.id.web_toolbar;
      Toolbar webToolbar = ViewBindings.findChildViewById(rootView, i);
      if (webToolbar == null) {
        break missingId;
      }

      // The cast requires the root element of external_web to be a LinearLayout; any other root
      // type throws a ClassCastException here.
      return new ExternalWebBinding((LinearLayout) rootView, externalWebView, flipper, webToolbar);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
