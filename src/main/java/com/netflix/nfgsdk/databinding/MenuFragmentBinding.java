/*
 * Inflates menu_fragment under a NestedScrollView root and collects its buttons, icon, profile
 * view and content layout into one object, wrapping two included sub-layouts in their own
 * DeviceInfoBinding and AchievementCardBinding. The static JSONException factory finds each
 * required child in a fixed order and binds an included layout as soon as it is found. If a
 * required child is missing, the factory throws naming the first missing ID. getRoot and
 * ParseError() return the same scroll view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DeviceInfoBinding helpSection;

  @NonNull
  public final NetflixTextButton NoConnectionError;

  @NonNull
  public final AchievementCardBinding achievementCount;

  @NonNull
  public final NetflixImageView appIcon;

  @NonNull
  public final NetflixTextButton AuthFailureError;

  @NonNull
  public final NetflixTextButton valueOf;

  @NonNull
  public final NetflixTextButton handleButton;

  @NonNull
  public final ConstraintLayout menuContent;

  @NonNull
  public final ProfileView values;

  @NonNull
  public final NetflixTextButton ServerError;

  @NonNull
  public final NetflixTextButton EventSender;

  /**
   * Field names differ from the view IDs; the parameter names give the mapping. For example,
   * closeButton is stored in appIcon and switchProfileButton in EventSender. Many parameters share
   * the NetflixTextButton type, so swapping two arguments in the factory's call would still
   * compile but bind the wrong button.
   */
  private MenuFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull DeviceInfoBinding aboutDevice, @NonNull NetflixTextButton accountSettings,
      @NonNull AchievementCardBinding achievementCountGroup, @NonNull NetflixImageView closeButton,
      @NonNull NetflixTextButton communityGuidelinesSettings,
      @NonNull NetflixTextButton helpSettings, @NonNull NetflixTextButton manageGameHandleButton,
      @NonNull ConstraintLayout menu, @NonNull ProfileView profileView,
      @NonNull NetflixTextButton signOutSetting, @NonNull NetflixTextButton switchProfileButton) {
    this.rootView = rootView;
    this.helpSection = aboutDevice;
    this.NoConnectionError = accountSettings;
    this.achievementCount = achievementCountGroup;
    this.appIcon = closeButton;
    this.AuthFailureError = communityGuidelinesSettings;
    this.valueOf = helpSettings;
    this.handleButton = manageGameHandleButton;
    this.menuContent = menu;
    this.values = profileView;
    this.ServerError = signOutSetting;
    this.EventSender = switchProfileButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final NestedScrollView ParseError() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding JSONException(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false, it only supplies layout parameters, and the
    // returned root is not yet attached.
    View rootView = inflater.inflate(R.layout.menu_fragment, parent, false);
    // i always holds the ID being looked up, so the failure path reports the first absent view.
    // For example, if help_settings is missing, the checks stop there and the message names
    // help_settings, even if later views are missing too.
    int i = R.id.aboutDevice;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      View aboutDevice = ViewBindings.findChildViewById(rootView, i);
      if (aboutDevice == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so bind receives a non-null view;
      // an exception thrown inside bind is not caught here.
      DeviceInfoBinding binding_aboutDevice = DeviceInfoBinding.bind(aboutDevice);

      i = R.id.account_settings;
      NetflixTextButton accountSettings = ViewBindings.findChildViewById(rootView, i);
      if (accountSettings == null) {
        break missingId;
      }
      i = R.id.achievement_count_group;
      View achievementCountGroup = ViewBindings.findChildViewById(rootView, i);
      if (achievementCountGroup == null) {
        break missingId;
      }
      // As with aboutDevice, the included group is wrapped only after it is known to exist.
      AchievementCardBinding binding_achievementCountGroup = AchievementCardBinding.bind(achievementCountGroup);

      // The center guideline is optional and is not required to be present.
      ViewBindings.findChildViewById(rootView, R.id.centerGuideline);
      i = R.id.closeButton;
      NetflixImageView closeButton = ViewBindings.findChildViewById(rootView, i);
      if (closeButton == null) {
        break missingId;
      }
      i = R.id.community_guidelines_settings;
      NetflixTextButton communityGuidelinesSettings = ViewBindings.findChildViewById(rootView, i);
      if (communityGuidelinesSettings == null) {
        break missingId;
      }
      i = R.id.help_settings;
      NetflixTextButton helpSettings = ViewBindings.findChildViewById(rootView, i);
      if (helpSettings == null) {
        break missingId;
      }
      i = R.id.manage_game_handle_button;
      NetflixTextButton manageGameHandleButton = ViewBindings.findChildViewById(rootView, i);
      if (manageGameHandleButton == null) {
        break missingId;
      }
      i = R.id.menu;
      ConstraintLayout menu = ViewBindings.findChildViewById(rootView, i);
      if (menu == null) {
        break missingId;
      }
      // This image view must be present for the factory to succeed, although the binding keeps no
      // field for it. Removing it from the layout therefore makes every inflation throw.
      i = R.id.netflixImageView;
      NetflixImageView netflixImageView = ViewBindings.findChildViewById(rootView, i);
      if (netflixImageView == null) {
        break missingId;
      }
      i = R.id.profile_view;
      ProfileView profileView = ViewBindings.findChildViewById(rootView, i);
      if (profileView == null) {
        break missingId;
      }
      i = R.id.signOutSetting;
      NetflixTextButton signOutSetting = ViewBindings.findChildViewById(rootView, i);
      if (signOutSetting == null) {
        break missingId;
      }
      i = R.id.switch_profile_button;
      NetflixTextButton switchProfileButton = ViewBindings.findChildViewById(rootView, i);
      if (switchProfileButton == null) {
        break missingId;
      }

      // The cast requires the root element of menu_fragment to be a NestedScrollView.
      return new MenuFragmentBinding((NestedScrollView) rootView, binding_aboutDevice,
          accountSettings, binding_achievementCountGroup, closeButton, communityGuidelinesSettings,
          helpSettings, manageGameHandleButton, menu, profileView, signOutSetting,
          switchProfileButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message shows a readable ID.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
