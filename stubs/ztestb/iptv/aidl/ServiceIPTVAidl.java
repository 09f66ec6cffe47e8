// Stand-in for a set-top-box vendor interface, ztestb.iptv.aidl.ServiceIPTVAidl: the ZTE set-top box's IPTV
// service (bound as "ztestb.iptv.aidl.ServiceIPTVAidl"); gives the IndiHome number as the IPTV platform
// user.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back. Only the members the app calls are here.
package ztestb.iptv.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceIPTVAidl extends IInterface {
    String getIptvPlatFormUser() throws RemoteException;

    abstract class Stub extends Binder implements ServiceIPTVAidl {
        private static final String DESCRIPTOR = "ztestb.iptv.aidl.ServiceIPTVAidl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceIPTVAidl asInterface(IBinder obj) {
            return obj == null ? null : (ServiceIPTVAidl) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
