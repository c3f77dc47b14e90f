// Stand-in for the ad SDK's second offline-notification receiver: logs the broadcasts it gets.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AltReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AltReceiver", "received " + intent.getAction());
    }
}
