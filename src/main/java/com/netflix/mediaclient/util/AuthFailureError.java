/*
 * Collects static helpers that read this app's own package record (launch intent, version text,
 * install and update times), convert between bytes and uppercase hex, compare byte arrays in
 * constant time, pad data to 16-byte blocks and draw a bounded random long. None of the static
 * helpers share state. The one instance method checks an entity identity against an authentication
 * scheme, and the serial number given to the constructor is the only state it reads.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslEntityAuthException;

import java.util.Random;

/**
 * Package information, hex and padding helpers, and the entity authentication check for a single ESN.
 */
public final class AuthFailureError implements com.netflix.msl.i.AuthFailureError {
    /**
     * Held only for the identity check, where it is compared with the identity under ESN-bound
     * schemes; only the one-argument constructor sets it.
     */
    private String esn;

    public AuthFailureError() {
    }

    public AuthFailureError(String serialNumber) {
        // The trim is used only for this test, so a serial number with surrounding spaces is
        // accepted and stored with those spaces.
        if (serialNumber == null || "".equals(serialNumber.trim())) {
            throw new IllegalArgumentException("ESN missing!");
        }
        esn = serialNumber;
    }

    /**
     * Returns a non-negative random long of at most 53 bits, taken from the random source of the given context.
     */
    public static long randomSafeLong(com.netflix.msl.i.ParseError context) {
        Random random = context.ServerError();
        long l;
        do
            {
            l = random.nextLong();
            // The mask clears the sign bit and every bit above the low 53, so the value is
            // non-negative and under the loop's upper bound.
            l &= 9007199254740991L;
        } while ((l < 0L) || (l > 9007199254740992L));
        return l;
    }

    public static Intent getLaunchIntent(Context context) {
        try {
            // Looks up the app's own package by name; when the name can't be found, the catch
            // below turns that into a null intent.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return null;
            }
            // The package manager gives null here when the package has no launch entry, so callers
            // must handle null on both paths.
            return context.getPackageManager().getLaunchIntentForPackage(info.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first, so {0x0A, -1} gives "0AFF"; a
     * null array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(2 * bytes.length);
        for (int i = 0;  i < bytes.length; i++) {
            byte b = bytes[i];
            // The shift sign-extends negative bytes, so -1 >> 4 is still -1; the 0xF mask brings
            // it back to 15, giving 'F'.
            builder.append("0123456789ABCDEF".charAt(0xF & b >> 4));
            builder.append("0123456789ABCDEF".charAt(b & 0xF));
        }
        return builder.toString();
    }

    /**
     * Builds "versionName versionCode" separated by one space; any throwable, not just a missing
     * package, yields null, but a null context throws instead.
     */
    public static String JSONException(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null!");
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            }
            return new StringBuilder()
            .append(packageInfo.versionName)
            .append(" ")
            .append(packageInfo.versionCode)
            .toString();
        } catch (Throwable t) {
            return null;
        }
    }

    public static long NetworkError(Context context) {
        try {
            // Gives the first install time in milliseconds, or -1 when the package isn't found;
            // other exceptions are not caught here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static long NoConnectionError(Context context) {
        try {
            // Same lookup as the install time, but returns the last update time, with -1 when the
            // package isn't found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * A fixed string, unrelated to the installed package's version.
     */
    public static String NoConnectionError() {
        return "0.13.0";
    }

    /**
     * The loop visits every byte even after a mismatch, so the time taken depends on length rather
     * than on where arrays differ; unequal lengths return false at once, and a null array throws.
     */
    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        boolean result;
        if (first.length != second.length) {
            result = false;
        } else {
            int i = 0;
            int j = 0;
            while (true) {
                if (j >= first.length) {

                    if (i != 0) {
                        break;
                    }
                    result = true;
                    return result;
                }
                // Any differing byte leaves a nonzero bit that later ORs can't clear: {1,2} vs
                // {1,3} gives 0, then 2^3 = 1, so the result is false.
                i |= first[j] ^ second[j];
                j++;
            }
        }
        return false;
    }

    public static byte[] hexToBytes(String hex) {
        // Two characters make each byte and an odd trailing character is ignored; "FF" parses as
        // 255 and byteValue turns it into -1, and a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0;  i < bytes.length; i++) {
            bytes[i] = Integer.valueOf(hex.substring(i * 2, i * 2 + 2), 16).byteValue();
        }
        return bytes;
    }

    public static byte[] addPadding(byte[] input) {
        if (input == null) {
            throw new IllegalArgumentException("Input array is null!");
        }
        Log.NetworkError("nf_crypto", "Array size: " + input.length);
        Log.NetworkError("nf_crypto", "Block size: 16");
        // The pad length is 1 to 16, never 0: 20 bytes give 16 - 4 = 12, padding to 32, while
        // exactly 16 bytes get a full extra block of 16.
        byte toPad = (byte) (16 - input.length % 16);
        Log.NetworkError("nf_crypto", "Padding: " + toPad);
        byte[] withPagging = new byte[input.length + toPad];
        for (int i = 0;  i < input.length; i++) {
            withPagging[i] = input[i];
        }
        for (int j = 0;  j < toPad; j++) {
            // Every pad byte holds the pad length, so the last byte tells how many to strip.
            withPagging[j + input.length] = toPad;
        }
        return withPagging;
    }

    public static String ParseError(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null!");
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info == null) {
                return null;
            }
            // Like the combined version text, but only the version name; a null context throws and
            // any other failure yields null.
            return info.versionName;
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public final void NetworkError(String identity, com.netflix.msl.c.values scheme) throws MslEntityAuthException {
        // Two schemes require the identity to be this ESN; two others are accepted for any identity.
        boolean esnBound = (scheme == com.netflix.msl.c.values.AuthFailureError) || (scheme == com.netflix.msl.c.ServerError.valueOf);
        boolean unsupported = esnBound
                ? !this.esn.equals(identity)
                : (scheme != com.netflix.msl.c.ServerError.JSONException) && (scheme != com.netflix.msl.c.ServerError.ServerError);
        if (unsupported) {
            // Both rejection paths end here, and the message carries the identity and the scheme's
            // text form.
            throw new MslEntityAuthException(com.netflix.msl.JSONException.getSequence, "Authentication Scheme for Device Type Not Supported " + identity + ":" + scheme.AuthFailureError());
        }
    }
}
