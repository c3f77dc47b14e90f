// Stand-in for the ad client's response holder: the app's holder to fill and the remote provider.
package adclient;

import holder.LanguageHolder;

public final class AdResponseHolder {
    public LanguageHolder languageHolder;
    public RemoteAdProvider adProvider;
}
