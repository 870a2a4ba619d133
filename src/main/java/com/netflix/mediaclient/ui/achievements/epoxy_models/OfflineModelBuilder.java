/*
 * Epoxy builder for the offline card. It has no content attributes, only an id and listeners for
 * bind, unbind and visibility changes.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface OfflineModelBuilder {
  OfflineModelBuilder onBind(OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onUnbind(OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  OfflineModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener);

  /**
   * The key Epoxy uses to tell models apart when it compares lists.
   */
  OfflineModelBuilder id(CharSequence key);
}
