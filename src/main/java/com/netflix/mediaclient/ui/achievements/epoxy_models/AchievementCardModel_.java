/*
 * Wraps the achievement card model as a chainable Epoxy builder. Each setter marks a mutation,
 * stores the value in the parent class and returns this. Four optional listeners are kept here and
 * fired from the bind, unbind and visibility callbacks. equals and hashCode cover every card
 * property plus whether each listener is set. The pre- and post-bind checks compare that state
 * with what addTo recorded, so a card must be fully configured before it is added to a controller,
 * and reset returns it to defaults for reuse.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models;

import android.graphics.drawable.Drawable;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.netflix.mediaclient.ui.achievements.SublistTitlesController;

import kotlin.Pair;

public class AchievementCardModel_ extends AchievementCardModel
    implements GeneratedModel<AchievementCardModel.Holder>, AchievementCardModelBuilder {
  /**
   * Listener run after each bind. Only its presence, not its identity, enters equals and hashCode.
   */
  private OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> bindListener;

  private OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> unbindListener;

  private OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> visibilityChangedListener;

  @Override
  @SuppressWarnings({"unchecked"})
  protected AchievementCardModel.Holder createNewHolder(ViewParent parent) {
    // The view parent is ignored; a fresh, empty holder is returned each time.
    return new AchievementCardModel.Holder();
  }

  // Suppress warnings in case null is passed in, which is valid unless the field is marked as @NonNull
  @SuppressWarnings({"MethodOverrides", "ConstantConditions"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AchievementCardModel.Holder object, final int position) {
    // Runs before binding. Under Epoxy's debug validation, this fails if the model's hash differs
    // from the one recorded in addTo, which means a setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AchievementCardModel.Holder object) {
    // The listener sees the new state before the parent model's own handling runs.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AchievementCardModel.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  // Suppress warnings in case null is passed in, which is valid unless the field is marked as @NonNull
  @SuppressWarnings({"MethodOverrides", "ConstantConditions"})
  @Override
  public void handlePostBind(final AchievementCardModel.Holder object, final int position) {
    // The listener runs before the check, so a listener that changes the model during bind is also
    // caught.
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AchievementCardModel_ achievementImageUrl(String achievementImageUrl) {
    // With debug validation on, this rejects the change if the model was already added to a
    // controller. Calling it first leaves the stored value untouched when that happens.
    onMutation();
    super.setAchievementImageUrl(achievementImageUrl);
    return this;
  }

  /**
   * No-argument read form of the same property, taken from the parent.
   */
  public String achievementImageUrl() {
    return super.getAchievementImageUrl();
  }

  @Override
  public AchievementCardModel_ title(String title) {
    onMutation();
    super.setTitle(title);
    return this;
  }

  public String title() {
    return super.getTitle();
  }

  @Override
  public AchievementCardModel_ description(String description) {
    onMutation();
    super.setDescription(description);
    return this;
  }

  public String description() {
    return super.getDescription();
  }

  @Override
  public AchievementCardModel_ statusText(Pair<String, String> statusText) {
    onMutation();
    super.setStatusText(statusText);
    return this;
  }

  public Pair<String, String> statusText() {
    return super.getStatusText();
  }

  @Override
  public AchievementCardModel_ background(Drawable background) {
    onMutation();
    super.setBackground(background);
    return this;
  }

  public Drawable background() {
    return super.getBackground();
  }

  @Override
  public AchievementCardModel_ sublistType(SublistTitlesController.SublistType sublistType) {
    onMutation();
    super.setSublistType(sublistType);
    return this;
  }

  public SublistTitlesController.SublistType sublistType() {
    return super.getSublistType();
  }

  @Override
  public AchievementCardModel_ opacity(float opacity) {
    onMutation();
    super.setOpacity(opacity);
    return this;
  }

  public float opacity() {
    return super.getOpacity();
  }

  @Override
  public AchievementCardModel_ highlight(boolean highlight) {
    onMutation();
    super.setHighlight(highlight);
    return this;
  }

  public boolean highlight() {
    return super.getHighlight();
  }

  @Override
  public AchievementCardModel_ posInSublist(int posInSublist) {
    onMutation();
    super.setPosInSublist(posInSublist);
    return this;
  }

  public int posInSublist() {
    return super.getPosInSublist();
  }

  @Override
  public AchievementCardModel_ fallbackImage(Drawable fallbackImage) {
    onMutation();
    super.setFallbackImage(fallbackImage);
    return this;
  }

  public Drawable fallbackImage() {
    return super.getFallbackImage();
  }

  @Override
  public AchievementCardModel_ onBind(
      OnModelBoundListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
    onMutation();
    // Storing a listener is itself a mutation, because equals and hashCode depend on whether it is
    // set.
    this.bindListener = listener;
    return this;
  }

  @Override
  public AchievementCardModel_ onUnbind(
      OnModelUnboundListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  @Override
  public AchievementCardModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public AchievementCardModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AchievementCardModel_, AchievementCardModel.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Once the model is added, its current state is recorded so that later onMutation calls and
    // the bind checks can detect changes.
    addWithDebugValidation(controller);
  }

  @Override
  public AchievementCardModel_ show() {
    // Returns the subtype so a chain keeps access to the card setters.
    super.show();
    return this;
  }

  @Override
  public AchievementCardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AchievementCardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public AchievementCardModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AchievementCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AchievementCardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AchievementCardModel_ id(Number... arg) {
    super.id(arg);
    return this;
  }

  @Override
  public AchievementCardModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AchievementCardModel_ layout(int arg) {
    super.layout(arg);
    return this;
  }

  @Override
  public AchievementCardModel_ reset() {
    // Listeners and card properties go back to null, 0 or false before the parent resets its own
    // state, leaving the model as if newly built.
    bindListener = null;
    unbindListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    super.setAchievementImageUrl(null);
    super.setFallbackImage(null);
    super.setTitle(null);
    super.setDescription(null);
    super.setStatusText(null);
    super.setBackground(null);
    super.setSublistType(null);
    super.setOpacity(0F);
    super.setHighlight(false);
    super.setPosInSublist(0);
    super.reset();
    return this;
  }

  @Override
  public void unbind(AchievementCardModel.Holder holder) {
    // Parent unbinding runs first; the listener is told afterwards.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    // Lists every card property but not the listeners, then appends the parent's description.
    return "AchievementCardModel_{"
        + "achievementImageUrl=" + getAchievementImageUrl()
        + ", fallbackImage=" + getFallbackImage()
        + ", title=" + getTitle()
        + ", description=" + getDescription()
        + ", statusText=" + getStatusText()
        + ", background=" + getBackground()
        + ", sublistType=" + getSublistType()
        + ", opacity=" + getOpacity()
        + ", highlight=" + getHighlight()
        + ", posInSublist=" + getPosInSublist()
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AchievementCardModel_)) {
      return false;
    }
    // Parent equality covers the state held in the base model, such as the id.
    if (!super.equals(o)) {
      return false;
    }

    AchievementCardModel_ that = (AchievementCardModel_) o;

    // Listeners count only by presence. Replacing one non-null listener with another, such as a
    // new lambda on each rebuild, leaves the models equal, so the diff does not rebind for that
    // alone.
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
    if (getAchievementImageUrl() != null ? !getAchievementImageUrl().equals(that.getAchievementImageUrl()) : that.getAchievementImageUrl() != null) {
      return false;
    }
    if (getFallbackImage() != null ? !getFallbackImage().equals(that.getFallbackImage()) : that.getFallbackImage() != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
      return false;
    }
    if (getStatusText() != null ? !getStatusText().equals(that.getStatusText()) : that.getStatusText() != null) {
      return false;
    }
    if (getBackground() != null ? !getBackground().equals(that.getBackground()) : that.getBackground() != null) {
      return false;
    }
    if (getSublistType() != null ? !getSublistType().equals(that.getSublistType()) : that.getSublistType() != null) {
      return false;
    }
    // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
    if (Float.compare(that.getOpacity(), getOpacity()) != 0) {
      return false;
    }
    if (getHighlight() != that.getHighlight()) {
      return false;
    }
    if (getPosInSublist() != that.getPosInSublist()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must cover the same state as equals. Epoxy's debug checks compare this value against the one
    // taken in addTo, so a property left out here could change unnoticed.
    int result = super.hashCode();
    // Each listener adds 1 if present and 0 if absent, matching equals. With no listeners and a
    // parent hash h, these four steps give h times 31 to the fourth.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getAchievementImageUrl() != null ? getAchievementImageUrl().hashCode() : 0);
    result = 31 * result + (getFallbackImage() != null ? getFallbackImage().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
    result = 31 * result + (getStatusText() != null ? getStatusText().hashCode() : 0);
    result = 31 * result + (getBackground() != null ? getBackground().hashCode() : 0);
    result = 31 * result + (getSublistType() != null ? getSublistType().hashCode() : 0);
    // -0.0f passes == against +0.0f, so both hash to 0. Equal models still get equal hashes,
    // because Float.compare only ever splits values further.
    result = 31 * result + (getOpacity() != +0.0f ? Float.floatToIntBits(getOpacity()) : 0);
    result = 31 * result + (getHighlight() ? 1 : 0);
    result = 31 * result + getPosInSublist();
    return result;
  }
}
