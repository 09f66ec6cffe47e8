// Stand-in for a set-top-box vendor interface, com.huawei.iptv.stb.fordataaccess.IForDataAccess: the Huawei
// set-top box's data access service (com.huawei.iptv.stb ForDataAccess); gives values such as
// "Iptv.AccountID", the IndiHome number.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back. Only the members the app calls are here.
package com.huawei.iptv.stb.fordataaccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IForDataAccess extends IInterface {
    String getValue(String key) throws RemoteException;

    abstract class Stub extends Binder implements IForDataAccess {
        private static final String DESCRIPTOR = "com.huawei.iptv.stb.fordataaccess.IForDataAccess";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IForDataAccess asInterface(IBinder obj) {
            return obj == null ? null : (IForDataAccess) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
