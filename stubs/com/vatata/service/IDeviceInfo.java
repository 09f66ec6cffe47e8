// Stand-in for a set-top-box vendor interface, com.vatata.service.IDeviceInfo: the VNT box's device info
// service (com.nomaden.smarttv.DeviceInfoService); gives the device id.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back, or a proxy that calls it
// through Binder.transact. Only the members the app calls are here.
package com.vatata.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceInfo extends IInterface {
    String getDeviceID() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceInfo {
        private static final String DESCRIPTOR = "com.vatata.service.IDeviceInfo";
        static final int TRANSACTION_getDeviceID = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceInfo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IDeviceInfo) {
                return (IDeviceInfo) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getDeviceID) {
                data.enforceInterface(DESCRIPTOR);
                String result = getDeviceID();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IDeviceInfo {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDeviceID() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getDeviceID, data, reply, 0);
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
