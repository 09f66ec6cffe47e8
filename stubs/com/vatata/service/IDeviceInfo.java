// Stand-in for a set-top-box vendor interface, com.vatata.service.IDeviceInfo: the VNT box's device info
// service (com.nomaden.smarttv.DeviceInfoService); gives the device id.
// A plain device stand-in in the shape of an AIDL interface: a service (or a test playing the device)
// returns a subclass of Stub from onBind, and Stub.asInterface gives it back. Only the members the app calls are here.
package com.vatata.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceInfo extends IInterface {
    String getDeviceID() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceInfo {
        private static final String DESCRIPTOR = "com.vatata.service.IDeviceInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceInfo asInterface(IBinder obj) {
            return obj == null ? null : (IDeviceInfo) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
