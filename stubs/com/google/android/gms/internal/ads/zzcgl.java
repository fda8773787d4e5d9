// Stand-in for Google Mobile Ads (not rebuilt here): b is a handler on the main thread.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class zzcgl {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private zzcgl() {
    }
}
