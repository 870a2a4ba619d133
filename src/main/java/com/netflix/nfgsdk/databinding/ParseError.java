/*
 * Inflates identity_fragment under a NestedScrollView root and gathers its button, text views,
 * text input and its layout, toolbar, two progress bars, and the avatar's nested EventSender
 * binding. The static inflate checks the required IDs in a fixed order, reads the optional ones
 * without a check, and throws naming the first missing required ID. getRoot and AuthFailureError()
 * return the same scroll view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Binding for identity_fragment. progressIndicator is the only nullable field, because
 * the loading view may be absent from the layout. Every other field must be present.
 */
public final class ParseError implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextButton saveButton;

  @NonNull
  public final NetflixTextView descriptionText;

  @NonNull
  public final LinearLayout handleInputContainer;

  @NonNull
  public final NetflixTextView statusText;

  @NonNull
  public final TextInputEditText handleEditText;

  @NonNull
  public final NetflixTextView characterCounter;

  @NonNull
  public final TextInputLayout handleInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from loading_indicator, which inflate requires; contrast with progressIndicator, which
   * may be null.
   */
  @NonNull
  public final ProgressBar progressBar;

  @Nullable
  public final ProgressBar progressIndicator;

  /**
   * This is a separate binding built from the profile_avatar subtree, so the avatar's views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final EventSender profileHeader;

  /**
   * Field names differ from the view IDs, and the parameter names show the mapping. For example,
   * handleInputField is stored in handleEditText and loadingView in
   * progressIndicator.
   */
  private ParseError(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextButton creationButton, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout, @NonNull Toolbar handleToolbar,
      @NonNull ProgressBar loadingIndicator, @Nullable ProgressBar loadingView,
      @NonNull EventSender profileAvatar) {
    this.rootView = rootView;
    this.saveButton = creationButton;
    this.descriptionText = handleDesc;
    this.handleInputContainer = handleEntryContainer;
    this.statusText = handleHelperText;
    this.handleEditText = handleInputField;
    this.characterCounter = handleTextCounter;
    this.handleInputLayout = handleTextInputLayout;
    this.toolbar = handleToolbar;
    this.progressBar = loadingIndicator;
    this.progressIndicator = loadingView;
    this.profileHeader = profileAvatar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final NestedScrollView AuthFailureError() {
    return rootView;
  }

  @NonNull
  public static ParseError inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; attachToRoot is false, so the caller attaches getRoot() itself.
    View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
    // i holds the ID being looked up, so a break reports the first absent required view. For
    // example, if handle_text_counter and handle_toolbar are both missing, the checks stop at
    // handle_text_counter and only that name appears in the message.
    int i = R.id.handle_creation_button;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      NetflixTextButton creationButton = ViewBindings.findChildViewById(rootView, i);
      if (creationButton == null) {
        break missingId;
      }
      // The button container is optional and is not required to be present.
      ViewBindings.findChildViewById(rootView, R.id.handle_creation_button_container);
      i = R.id.handle_desc;
      NetflixTextView handleDesc = ViewBindings.findChildViewById(rootView, i);
      if (handleDesc == null) {
        break missingId;
      }
      i = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = ViewBindings.findChildViewById(rootView, i);
      if (handleEntryContainer == null) {
        break missingId;
      }
      i = R.id.handle_helper_text;
      NetflixTextView handleHelperText = ViewBindings.findChildViewById(rootView, i);
      if (handleHelperText == null) {
        break missingId;
      }
      // The helper text container must exist for inflate to succeed, although no field stores it;
      // removing it from the layout makes inflation throw.
      i = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = ViewBindings.findChildViewById(rootView, i);
      if (handleHelperTextContainer == null) {
        break missingId;
      }
      i = R.id.handle_input_field;
      TextInputEditText handleInputField = ViewBindings.findChildViewById(rootView, i);
      if (handleInputField == null) {
        break missingId;
      }
      i = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = ViewBindings.findChildViewById(rootView, i);
      if (handleTextCounter == null) {
        break missingId;
      }
      i = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = ViewBindings.findChildViewById(rootView, i);
      if (handleTextInputLayout == null) {
        break missingId;
      }
      i = R.id.handle_toolbar;
      Toolbar handleToolbar = ViewBindings.findChildViewById(rootView, i);
      if (handleToolbar == null) {
        break missingId;
      }
      // Unlike loading_view below, this progress bar is required: its absence ends the method with
      // an exception.
      i = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, i);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The loading view is optional and may be null.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      i = R.id.profile_avatar;
      View profileAvatar = ViewBindings.findChildViewById(rootView, i);
      if (profileAvatar == null) {
        break missingId;
      }
      // The avatar's nested binding is built only after the null check, so EventSender receives a
      // non-null view.
      EventSender binding_profileAvatar = EventSender.NetworkError(profileAvatar);

      // Argument order must match the constructor. Several arguments share the NetflixTextView and
      // ProgressBar types, so swapping loadingIndicator and loadingView would compile but put a
      // possibly null view into the @NonNull progressBar field.
      return new ParseError((NestedScrollView) rootView, creationButton, handleDesc,
          handleEntryContainer, handleHelperText, handleInputField, handleTextCounter,
          handleTextInputLayout, handleToolbar, loadingIndicator, loadingView, binding_profileAvatar);
    }
    // getResourceName resolves the numeric ID in i to its package:type/entry name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
