/*
 * Wraps an already inflated device info view, rooted at a ConstraintLayout, in a holder of three
 * typed text views. bind looks each child up in a fixed order (deviceEsn, gameAppVersion, then
 * ngpUserVer) and stops at the first one that is absent, turning the id it was seeking into a
 * resource name for the NullPointerException message. Nothing is inflated here, so the caller must
 * pass a view whose tree contains these ids.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class DeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetflixTextView esnText;

  @NonNull
  public final NetflixTextView gameAppVersionText;

  @NonNull
  public final NetflixTextView ngpUserVer;

  /**
   * Parameter names follow the layout ids while the fields use other names: deviceEsn is stored as
   * esnText and gameAppVersion as gameAppVersionText.
   */
  private DeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixTextView deviceEsn,
      @NonNull NetflixTextView gameAppVersion, @NonNull NetflixTextView ngpUserVer) {
    this.rootView = rootView;
    this.esnText = deviceEsn;
    this.gameAppVersionText = gameAppVersion;
    this.ngpUserVer = ngpUserVer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.deviceEsn;
      NetflixTextView deviceEsn = ViewBindings.findChildViewById(rootView, id);
      if (deviceEsn == null) {
        break missingId;
      }

      id = R.id.gameAppVersion;
      NetflixTextView gameAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameAppVersion == null) {
        break missingId;
      }

      id = R.id.ngpUserVer;
      NetflixTextView ngpUserVer = ViewBindings.findChildViewById(rootView, id);
      if (ngpUserVer == null) {
        break missingId;
      }

      return new DeviceInfoBinding((ConstraintLayout) rootView, deviceEsn, gameAppVersion,
          ngpUserVer);
    }
    // id still holds the last id tried, so if gameAppVersion is absent but deviceEsn was found,
    // the message names R.id.gameAppVersion and not the earlier, successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
