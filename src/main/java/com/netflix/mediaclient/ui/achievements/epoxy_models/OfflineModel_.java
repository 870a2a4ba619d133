/*
 * Wraps OfflineModel as a chainable Epoxy builder. It has no properties of its own, so its only
 * state here is four optional listeners, fired from the bind, unbind and visibility callbacks.
 * equals and hashCode add only whether each listener is set to the parent's comparison. The pre-
 * and post-bind checks compare that hash with the one recorded in addTo, so listeners must be
 * attached before the model is added to a controller.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OfflineModel_ extends OfflineModel
    implements GeneratedModel<OfflineModel.Holder>, OfflineModelBuilder {
  private OnModelBoundListener<OfflineModel_, OfflineModel.Holder> bindListener;

  private OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> visibilityChangedListener;

  @Override
  @SuppressWarnings({"unchecked"})
  protected OfflineModel.Holder createNewHolder(ViewParent parent) {
    // The view parent is ignored; a fresh holder is returned each time.
    return new OfflineModel.Holder();
  }

  // Suppress warnings in case null is passed in, which is valid unless the field is marked as @NonNull
  @SuppressWarnings({"MethodOverrides", "ConstantConditions"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OfflineModel.Holder object, final int position) {
    // Under Epoxy's debug validation, this fails if the hash no longer matches the one recorded in
    // addTo, meaning a listener was set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OfflineModel.Holder object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OfflineModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  // Suppress warnings in case null is passed in, which is valid unless the field is marked as @NonNull
  @SuppressWarnings({"MethodOverrides", "ConstantConditions"})
  @Override
  public void handlePostBind(final OfflineModel.Holder object, final int position) {
    // The listener runs before the check, so a change it makes during bind is caught as well.
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OfflineModel_ onBind(
      OnModelBoundListener<OfflineModel_, OfflineModel.Holder> listener) {
    // Rejects the change under debug validation if the model is already in a controller, before
    // the field is touched.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  @Override
  public OfflineModel_ onUnbind(
      OnModelUnboundListener<OfflineModel_, OfflineModel.Holder> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public OfflineModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OfflineModel_, OfflineModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public OfflineModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OfflineModel_, OfflineModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state so later onMutation calls and the bind checks can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public OfflineModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OfflineModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OfflineModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public OfflineModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OfflineModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OfflineModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OfflineModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public OfflineModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OfflineModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public OfflineModel_ reset() {
    // Listeners are cleared before the parent resets its own state.
    bindListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(OfflineModel.Holder holder) {
    // Parent unbinding runs first; the listener is told afterwards.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // The braces stay empty because no properties of its own exist; the parent's description
    // follows.
    return "OfflineModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OfflineModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    OfflineModel_ that = (OfflineModel_) o;

    // Listeners count only by presence, so swapping one non-null listener for another keeps the
    // models equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. With all four set and parent hash h, the result
    // is h·31⁴ + 31³ + 31² + 31 + 1.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }
}
