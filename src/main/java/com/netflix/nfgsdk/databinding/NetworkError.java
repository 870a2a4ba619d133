/*
 * Wraps a view that is itself a NetflixTextView, so the root and the single ParseError field refer
 * to the same object. The static ParseError(View) is the only factory; it inflates nothing and
 * does no child lookup.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

public final class NetworkError implements ViewBinding {
  @NonNull
  private final NetflixTextView rootView;

  @NonNull
  public final NetflixTextView ParseError;

  private NetworkError(@NonNull NetflixTextView rootView,
      @NonNull NetflixTextView textView) {
    this.rootView = rootView;
    this.ParseError = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkError ParseError(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the parameter name, instead of failing
    // later at the cast or in the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the given view is not a NetflixTextView.
    NetflixTextView textView = (NetflixTextView) rootView;

    return new NetworkError((NetflixTextView) rootView, textView);
  }
}
