// Stand-in for the B4A Network library (anywheresoftware.b4a.objects.SocketWrapper): UDP on 127.0.0.1 only.
// Whatever host a packet names, it is delivered to 127.0.0.1 on the packet's port.
package anywheresoftware.b4a.objects;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;

import anywheresoftware.b4a.BA;

public class SocketWrapper {

    public static class ServerSocketWrapper {
        public Object GetMyWifiIP() {
            return "127.0.0.1";
        }
    }

    public static class UDPSocket {
        private DatagramSocket socket;

        /** Binds 127.0.0.1:port; a receive thread posts eventName_packetarrived(packet). Every test sandbox is a
         *  process of its own, but all share one loopback: SO_REUSEADDR lets each bind, and the newest gets the packets. */
        public void Initialize(BA ba, String eventName, int port, int receiveBufferSize) throws Exception {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            socket = s;
            Thread t = new Thread(() -> {
                byte[] buf = new byte[receiveBufferSize];
                while (!s.isClosed()) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    try {
                        s.receive(p);
                    } catch (Exception e) {
                        return;
                    }
                    UDPSocket.UDPPacket packet = new UDPSocket.UDPPacket();
                    packet.Initialize(Arrays.copyOfRange(buf, p.getOffset(), p.getOffset() + p.getLength()),
                            p.getAddress().getHostAddress(), p.getPort());
                    ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_packetarrived", false, new Object[] {packet});
                }
            }, "UDPSocket-" + port);
            t.setDaemon(true);
            t.start();
        }

        public void Send(UDPPacket packet) throws Exception {
            socket.send(new DatagramPacket(packet.data, packet.data.length, InetAddress.getLoopbackAddress(), packet.port));
        }

        /** Test hook: closes the socket and ends its receive thread. */
        public void Close() {
            if (socket != null) socket.close();
        }

        public static class UDPPacket {
            private byte[] data;
            private int port;

            /** The host is ignored: packets always go to 127.0.0.1. */
            public void Initialize(byte[] data, String host, int port) {
                this.data = data;
                this.port = port;
            }

            public byte[] getData() {
                return data;
            }

            public int getOffset() {
                return 0;
            }

            public int getLength() {
                return data.length;
            }
        }
    }
}
