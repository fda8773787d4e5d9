// Stand-in for Google Play services (not rebuilt here): the result that a ResultCallback receives.
package com.google.android.gms.common.api;

public interface Result {
}
