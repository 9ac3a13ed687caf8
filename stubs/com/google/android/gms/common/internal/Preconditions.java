// Stand-in for Firebase's precondition helper (checkNotNull).
package com.google.android.gms.common.internal;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T x) {
        if (x == null)
            throw new NullPointerException();
        return x;
    }
}
