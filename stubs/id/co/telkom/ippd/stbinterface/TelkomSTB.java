// Stand-in for a set-top-box vendor interface, id.co.telkom.ippd.stbinterface.TelkomSTB: Telkom's set-top
// box interface service; gives the IndiHome id.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back. Only the members the app calls are here.
package id.co.telkom.ippd.stbinterface;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TelkomSTB extends IInterface {
    String getIndihomeId() throws RemoteException;

    abstract class Stub extends Binder implements TelkomSTB {
        private static final String DESCRIPTOR = "id.co.telkom.ippd.stbinterface.TelkomSTB";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static TelkomSTB asInterface(IBinder obj) {
            return obj == null ? null : (TelkomSTB) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
