// Stand-in for a set-top-box vendor interface, id.co.telkom.ippd.stbinterface.TelkomSTB: Telkom's set-top
// box interface service; gives the IndiHome id.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back, or a proxy that calls it
// through Binder.transact. Only the members the app calls are here.
package id.co.telkom.ippd.stbinterface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface TelkomSTB extends IInterface {
    String getIndihomeId() throws RemoteException;

    abstract class Stub extends Binder implements TelkomSTB {
        private static final String DESCRIPTOR = "id.co.telkom.ippd.stbinterface.TelkomSTB";
        static final int TRANSACTION_getIndihomeId = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static TelkomSTB asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof TelkomSTB) {
                return (TelkomSTB) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getIndihomeId) {
                data.enforceInterface(DESCRIPTOR);
                String result = getIndihomeId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements TelkomSTB {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getIndihomeId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getIndihomeId, data, reply, 0);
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
