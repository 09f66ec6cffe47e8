// Stand-in for a set-top-box vendor interface, net.sunniwell.app.ott.huawei.service.IPTV: the Huawei
// (SunniWell) set-top box's IPTV service; gives device parameters such as "ntvuseraccount", the IndiHome
// number.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back. Only the members the app calls are here.
package net.sunniwell.app.ott.huawei.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPTV extends IInterface {
    String getParam(String name, int type) throws RemoteException;

    abstract class Stub extends Binder implements IPTV {
        private static final String DESCRIPTOR = "net.sunniwell.app.ott.huawei.service.IPTV";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPTV asInterface(IBinder obj) {
            return obj == null ? null : (IPTV) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
