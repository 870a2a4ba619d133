/*
 * Epoxy model for a blank view whose width is set per model. bind writes the width into the view's
 * layout params, and equals and hashCode include it, so a width change counts as a different
 * model.
 */
package com.netflix.mediaclient.ui.epoxy_models.api;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.netflix.nfgsdk.R;

/**
 * Empty space of a given width between cards of a horizontal list.
 */
public class SpacerModel_ extends EpoxyModel<View> {
  private int width;

  @Override
  protected int getDefaultLayout() {
    return R.layout.achievement_card_spacer;
  }

  @Override
  public SpacerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Calls onMutation before the write so Epoxy can check the change, and returns this for
   * chaining.
   */
  public SpacerModel_ width(int width) {
    onMutation();
    this.width = width;
    return this;
  }

  @Override
  public void bind(View view) {
    super.bind(view);
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = width;
    view.setLayoutParams(params);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SpacerModel_ && super.equals(o) && width == ((SpacerModel_) o).width;
  }

  @Override
  public int hashCode() {
    // For example, a super hash of 7 and a width of 16 give 31 * 7 + 16 = 233.
    return 31 * super.hashCode() + width;
  }
}
