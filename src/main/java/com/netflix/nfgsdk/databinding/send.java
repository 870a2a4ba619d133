/*
 * Inflates the PIN dialog and exposes its progress spinner, forgot text, input error icon, PIN
 * input and message as typed fields. The static JSONException inflates without attaching, looks up
 * five children in order, and throws a NullPointerException naming the first missing id. getRoot
 * and the instance method NoConnectionError both return the same ConstraintLayout root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class send implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ParseError;

  @NonNull
  public final NetflixTextView NoConnectionError;

  @NonNull
  public final ImageView NetworkError;

  @NonNull
  public final EditText AuthFailureError;

  @NonNull
  public final NetflixTextView JSONException;

  /**
   * Field names differ from the ids: ParseError gets the spinner, NoConnectionError the forgot
   * text, NetworkError the error icon, AuthFailureError the PIN input and JSONException the
   * message.
   */
  private send(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar dialogPinProgressSpinner, @NonNull NetflixTextView pinForgot,
      @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
      @NonNull NetflixTextView pinMessage) {
    this.rootView = rootView;
    this.ParseError = dialogPinProgressSpinner;
    this.NoConnectionError = pinForgot;
    this.NetworkError = pinIcInputError;
    this.AuthFailureError = pinInput;
    this.JSONException = pinMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Java lets a field and a method share a name, so this method sits beside the NoConnectionError
   * field; the method returns the root, while the field holds the pin_forgot text view.
   */
  @NonNull
  public ConstraintLayout NoConnectionError() {
    return rootView;
  }

  @NonNull
  public static send JSONException(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a container; parent may
    // be null and then supplies no layout parameters.
    View rootView = inflater.inflate(R.layout.pin_dialog, parent, false);
    // A missing required child view breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialog_pin_progress_spinner;
      ProgressBar dialogPinProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogPinProgressSpinner == null) {
        break missingId;
      }

      id = R.id.pin_forgot;
      NetflixTextView pinForgot = ViewBindings.findChildViewById(rootView, id);
      if (pinForgot == null) {
        break missingId;
      }

      id = R.id.pin_ic_input_error;
      ImageView pinIcInputError = ViewBindings.findChildViewById(rootView, id);
      if (pinIcInputError == null) {
        break missingId;
      }

      id = R.id.pin_input;
      EditText pinInput = ViewBindings.findChildViewById(rootView, id);
      if (pinInput == null) {
        break missingId;
      }

      id = R.id.pin_message;
      NetflixTextView pinMessage = ViewBindings.findChildViewById(rootView, id);
      if (pinMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails here with ClassCastException
      // after all five children were found.
      return new send((ConstraintLayout) rootView, dialogPinProgressSpinner, pinForgot,
          pinIcInputError, pinInput, pinMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
