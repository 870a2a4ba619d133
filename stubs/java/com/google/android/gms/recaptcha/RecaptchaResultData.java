// Stand-in for Play Services reCAPTCHA (not served on Maven): the token an execution answers (see Recaptcha).
package com.google.android.gms.recaptcha;

public final class RecaptchaResultData {
    private final String tokenResult;

    RecaptchaResultData(String tokenResult) {
        this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
        return tokenResult;
    }
}
