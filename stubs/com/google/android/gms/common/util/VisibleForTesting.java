// Stand-in for Google Play services (not rebuilt here): marks what is visible only for tests.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
