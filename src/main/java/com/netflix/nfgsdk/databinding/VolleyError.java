/*
 * Binds an already inflated login form, rooted at a ConstraintLayout, to typed fields: the country
 * picker, the email and password inputs with their containers and inline errors, the action
 * buttons and the recaptcha disclaimer. The static NoConnectionError walks sixteen child ids in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 * Thirteen of the found views are stored, while three are required only for that check. The root
 * is kept in a public field, dialogLayout, which getRoot also returns.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class VolleyError implements ViewBinding {
  /**
   * Holds the root view passed to NoConnectionError; public, and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final CountryFlagPicker countryFlagPicker;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final NetflixTextView emailError;

  /**
   * Holds the view found under R.id.login_action_btn.
   */
  @NonNull
  public final NetflixTextButton signInButton;

  /**
   * Holds the view found under R.id.login_action_forgot_pass.
   */
  @NonNull
  public final NetflixTextButton loginHelpButton;

  /**
   * Holds the view found under R.id.login_action_help.
   */
  @NonNull
  public final NetflixTextButton helpButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final NetflixTextView passwordError;

  @NonNull
  public final RecaptchaDisclaimer recaptchaDisclaimer;

  /**
   * Holds the view found under R.id.recaptcha_disclaimer_cta, not one named after this field.
   */
  @NonNull
  public final NetflixTextButton otherOptionButton;

  /**
   * Holds the view found under R.id.show_password.
   */
  @NonNull
  public final NetflixTextButton passwordToggleButton;

  private VolleyError(@NonNull ConstraintLayout rootView, @NonNull CountryFlagPicker countryFlagPicker,
      @NonNull LinearLayout emailContainer, @NonNull NetflixTextView emailError,
      @NonNull NetflixTextButton signInButton,
      @NonNull NetflixTextButton loginHelpButton,
      @NonNull NetflixTextButton helpButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputEditText passwordField, @NonNull LinearLayout passwordContainer,
      @NonNull NetflixTextView passwordError,
      @NonNull RecaptchaDisclaimer recaptchaDisclaimer,
      @NonNull NetflixTextButton otherOptionButton, @NonNull NetflixTextButton passwordToggleButton) {
    this.dialogLayout = rootView;
    this.countryFlagPicker = countryFlagPicker;
    this.emailContainer = emailContainer;
    this.emailError = emailError;
    this.signInButton = signInButton;
    this.loginHelpButton = loginHelpButton;
    this.helpButton = helpButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.passwordContainer = passwordContainer;
    this.passwordError = passwordError;
    this.recaptchaDisclaimer = recaptchaDisclaimer;
    this.otherOptionButton = otherOptionButton;
    this.passwordToggleButton = passwordToggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return dialogLayout;
  }

  /**
   * Binds rather than inflates: rootView must already contain the whole form, and its root must be
   * a ConstraintLayout or the final cast fails with ClassCastException.
   */
  @NonNull
  public static VolleyError NoConnectionError(@NonNull View rootView) {
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.country_picker;
      CountryFlagPicker countryFlagPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      // The image view is only checked for presence; no field keeps it, but a layout without it
      // still makes this method throw.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_action_btn;
      NetflixTextButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.login_action_forgot_pass;
      NetflixTextButton loginHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpButton == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      // Like the image view, both text input layouts are required but not stored; the password and
      // email fields are reached through their own ids instead.
      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer;
      RecaptchaDisclaimer recaptchaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaDisclaimer == null) {
        break missingId;
      }

      id = R.id.recaptcha_disclaimer_cta;
      NetflixTextButton otherOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionButton == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton passwordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      // Last check in the sequence, so a missing username layout is reported only after all
      // fifteen earlier ids have been found.
      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // Arguments follow field order, and the three check-only views are left out of the
      // constructor.
      return new VolleyError((ConstraintLayout) rootView, countryFlagPicker, emailContainer,
          emailError, signInButton, loginHelpButton, helpButton, emailField,
          passwordField, passwordContainer, passwordError, recaptchaDisclaimer,
          otherOptionButton, passwordToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
