/*
 * Inflates login_layout under a FrameLayout root and binds its login form, status group and status
 * message. The login form is an included layout, wrapped in its own VolleyError binding. inflate
 * finds each required child in order, wraps the form once it is found, and throws naming the first
 * missing ID. getRoot and root() return the same frame layout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class Request implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding for the login_form subtree, so the form's own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final VolleyError views;

  @NonNull
  public final LinearLayout formContent;

  @NonNull
  public final NetflixTextView progressText;

  private Request(@NonNull FrameLayout rootView, @NonNull VolleyError loginForm,
      @NonNull LinearLayout loginStatusGroup, @NonNull NetflixTextView loginStatusMessage) {
    this.rootView = rootView;
    this.views = loginForm;
    this.formContent = loginStatusGroup;
    this.progressText = loginStatusMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public final FrameLayout root() {
    return rootView;
  }

  @NonNull
  public static Request inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false, it only supplies layout parameters, and the
    // caller attaches the root.
    View rootView = inflater.inflate(R.layout.login_layout, parent, false);
    // i holds the ID being checked, so a break reports the first absent view; if
    // login_status_group is missing, the message names login_status_group.
    int i = R.id.login_form;
    // A missing required view leaves this block and is reported below by its ID.
    missingId: {
      View loginForm = ViewBindings.findChildViewById(rootView, i);
      if (loginForm == null) {
        break missingId;
      }
      // The form is wrapped right after its null check, so VolleyError.NoConnectionError receives
      // a non-null view.
      VolleyError binding_loginForm = VolleyError.NoConnectionError(loginForm);

      i = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewBindings.findChildViewById(rootView, i);
      if (loginStatusGroup == null) {
        break missingId;
      }
      i = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(rootView, i);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // The cast requires the root element of login_layout to be a FrameLayout.
      return new Request((FrameLayout) rootView, binding_loginForm, loginStatusGroup,
          loginStatusMessage);
    }
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
