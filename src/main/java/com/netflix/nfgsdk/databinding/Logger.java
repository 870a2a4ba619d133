/*
 * Binds the recaptcha_disclaimer layout by inflating it directly into a caller-supplied parent,
 * then finding its info text and not-bot button inside that parent. Because the inflated views are
 * attached to the parent, the parent itself becomes the binding's root. No path inflates without a
 * parent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class Logger implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixTextView recaptchaInfo;

  @NonNull
  public final NetflixTextButton recaptchaNotbot;

  private Logger(@NonNull View rootView, @NonNull NetflixTextView info,
      @NonNull NetflixTextButton notBot) {
    this.rootView = rootView;
    this.recaptchaInfo = info;
    this.recaptchaNotbot = notBot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static Logger inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated content to parent, so the lookups below
    // search parent instead of a returned root; parent must therefore be non-null.
    inflater.inflate(R.layout.recaptcha_disclaimer, parent);

    int i = R.id.recaptcha_info;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      // i holds the ID being searched; if recaptcha_notbot is absent, i is R.id.recaptcha_notbot
      // when the block is left.
      NetflixTextView info = ViewBindings.findChildViewById(parent, i);
      if (info == null) {
        break missingId;
      }
      i = R.id.recaptcha_notbot;
      NetflixTextButton notBot = ViewBindings.findChildViewById(parent, i);
      if (notBot == null) {
        break missingId;
      }

      // parent is stored as the root, so getRoot() returns the caller's own container rather than
      // a view created here.
      return new Logger(parent, info, notBot);
    }
    // The missing ID is named using the parent's resources, because no separate root view exists
    // in this method.
    String resourceName = parent.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
