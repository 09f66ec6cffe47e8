// Stand-in for a set-top-box vendor interface, com.huawei.iptv.stb.fordataaccess.IForDataAccess: the Huawei
// set-top box's data access service (com.huawei.iptv.stb ForDataAccess); gives values such as
// "Iptv.AccountID", the IndiHome number.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back, or a proxy that calls it
// through Binder.transact. Only the members the app calls are here.
package com.huawei.iptv.stb.fordataaccess;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IForDataAccess extends IInterface {
    String getValue(String key) throws RemoteException;

    abstract class Stub extends Binder implements IForDataAccess {
        private static final String DESCRIPTOR = "com.huawei.iptv.stb.fordataaccess.IForDataAccess";
        static final int TRANSACTION_getValue = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IForDataAccess asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IForDataAccess) {
                return (IForDataAccess) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getValue) {
                data.enforceInterface(DESCRIPTOR);
                String key = data.readString();
                String result = getValue(key);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IForDataAccess {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(key);
                    remote.transact(TRANSACTION_getValue, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
