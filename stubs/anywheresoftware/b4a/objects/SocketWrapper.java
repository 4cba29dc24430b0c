// Stand-in for the B4A Network library's SocketWrapper (the real library can't be had): the device's addresses.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
    public static class ServerSocketWrapper {
        /** This app only asks for the addresses: no socket is opened. */
        public void Initialize(BA ba, int port, String eventName) {
        }

        /** The first IPv4 address of the device that is not a loopback address, or "" where there is none. */
        public String GetMyIP() throws SocketException {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress())
                        return a.getHostAddress();
            return "";
        }

        /** The Wi-Fi address, or "" where Wi-Fi has none. */
        public String GetMyWifiIP() {
            WifiManager wifi = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
            int ip = wifi.getConnectionInfo().getIpAddress();
            if (ip == 0)
                return "";
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >>> 24);
        }
    }
}
