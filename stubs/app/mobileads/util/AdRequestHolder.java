// Stand-in for the Mobile Ads SDK's request holder: the context a request came from.
package app.mobileads.util;

import android.content.Context;

public final class AdRequestHolder {
    public final Context context;

    public AdRequestHolder(Context context) {
        this.context = context;
    }
}
