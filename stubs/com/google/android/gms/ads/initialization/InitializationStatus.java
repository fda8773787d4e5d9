// Stand-in for Google Mobile Ads (not rebuilt here): what initialisation reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
