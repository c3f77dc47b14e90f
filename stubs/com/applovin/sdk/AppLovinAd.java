// Stand-in for AppLovin's AppLovinAd: an ad handed to listeners.
package com.applovin.sdk;

public interface AppLovinAd {
}
