// Stand-in for Google Mobile Ads mediation (not rebuilt here): the adapter of a custom event.
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
