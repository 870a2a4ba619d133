// Stand-in for Play Services reCAPTCHA (not served on Maven): the action a token is asked for (see Recaptcha).
package com.google.android.gms.recaptcha;

public final class RecaptchaAction {
    private final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
