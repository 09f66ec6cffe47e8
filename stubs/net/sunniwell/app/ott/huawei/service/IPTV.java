// Stand-in for a set-top-box vendor interface, net.sunniwell.app.ott.huawei.service.IPTV: the Huawei
// (SunniWell) set-top box's IPTV service; gives device parameters such as "ntvuseraccount", the IndiHome
// number.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back, or a proxy that calls it
// through Binder.transact. Only the members the app calls are here.
package net.sunniwell.app.ott.huawei.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPTV extends IInterface {
    String getParam(String name, int type) throws RemoteException;

    abstract class Stub extends Binder implements IPTV {
        private static final String DESCRIPTOR = "net.sunniwell.app.ott.huawei.service.IPTV";
        static final int TRANSACTION_getParam = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPTV asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPTV) {
                return (IPTV) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getParam) {
                data.enforceInterface(DESCRIPTOR);
                String name = data.readString();
                int type = data.readInt();
                String result = getParam(name, type);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPTV {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getParam(String name, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeInt(type);
                    remote.transact(TRANSACTION_getParam, data, reply, 0);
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
