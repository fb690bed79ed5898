package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;

/** Sockets (runtime replacement): the server socket tells the device's addresses from Android's network state. */
public class SocketWrapper {
    public static class ServerSocketWrapper {
        private Context context;

        public void Initialize(BA ba, int port, String eventName) {
            context = ba.context.getApplicationContext();
        }

        /** The IPv4 address of the active network, or 127.0.0.1 when there is none. */
        public String GetMyIP() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = cm.getActiveNetwork();
            LinkProperties lp = network == null ? null : cm.getLinkProperties(network);
            if (lp != null) {
                for (LinkAddress a : lp.getLinkAddresses()) {
                    if (a.getAddress() instanceof Inet4Address && !a.getAddress().isLoopbackAddress())
                        return a.getAddress().getHostAddress();
                }
            }
            return "127.0.0.1";
        }

        /** The address of the wifi connection, or 127.0.0.1 when there is none. */
        public String GetMyWifiIP() {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            int ip = wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
            if (ip == 0)
                return "127.0.0.1";
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        }

        /** Releases the socket; this stand-in opens none, so it only drops the context. */
        public void Close() {
            context = null;
        }
    }
}
