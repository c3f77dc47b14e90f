// Stand-in for the ad SDK's offline-notification receiver: logs the broadcasts it gets.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class OfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("OfflineReceiver", "received " + intent.getAction());
    }
}
