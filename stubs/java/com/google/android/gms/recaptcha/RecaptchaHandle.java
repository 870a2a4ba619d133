// Stand-in for Play Services reCAPTCHA (not served on Maven): an open handle for a site key (see Recaptcha).
package com.google.android.gms.recaptcha;

public final class RecaptchaHandle {
    private final String siteKey;
    boolean closed;

    RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
