// Stand-in for AppLovin's postback listener: told when a postback fails.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackFailure(String url, int errorCode);
}
