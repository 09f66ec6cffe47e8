// Stand-in for a set-top-box vendor interface, ztestb.iptv.aidl.ServiceIPTVAidl: the ZTE set-top box's IPTV
// service (bound as "ztestb.iptv.aidl.ServiceIPTVAidl"); gives the IndiHome number as the IPTV platform
// user.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back, or a proxy that calls it
// through Binder.transact. Only the members the app calls are here.
package ztestb.iptv.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceIPTVAidl extends IInterface {
    String getIptvPlatFormUser() throws RemoteException;

    abstract class Stub extends Binder implements ServiceIPTVAidl {
        private static final String DESCRIPTOR = "ztestb.iptv.aidl.ServiceIPTVAidl";
        static final int TRANSACTION_getIptvPlatFormUser = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceIPTVAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ServiceIPTVAidl) {
                return (ServiceIPTVAidl) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getIptvPlatFormUser) {
                data.enforceInterface(DESCRIPTOR);
                String result = getIptvPlatFormUser();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ServiceIPTVAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getIptvPlatFormUser() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getIptvPlatFormUser, data, reply, 0);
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
