// Stand-in for the ad client's remote (binder) provider of response data.
package adclient;

import android.os.RemoteException;

public interface RemoteAdProvider {
    RemoteAdData getData() throws RemoteException;
}
