/*
 * Finds the IndiHome number of an IndiHome or ZTE set-top box and keeps it in MmkvUtil-backed
 * storage. A Fiberhome system property is read first, and when it is set the number is reported
 * straight away. Otherwise the lookup tries to bind a ZTE, then a Huawei, then a second Huawei,
 * then a Telkom IPTV service, and sets a flag for the first bind that is accepted. One shared
 * ServiceConnection uses those flags to pick which AIDL proxy to build. It reads the number,
 * stores it, passes it to the saved listener and then unbinds, which clears every proxy. For the
 * service paths the listener is called later, from the connection callback, and is not called at
 * all if every bind is refused or the remote call throws.
 */
package com.drarevik.module_mola_api.partnerHelper

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.Gravity

import com.huawei.iptv.stb.fordataaccess.IForDataAccess
import com.drarevik.module_base.base.BaseAppInit
import com.drarevik.module_base.utils.CustomToast
import com.drarevik.module_base.utils.MmkvUtil

import id.co.telkom.ippd.stbinterface.TelkomSTB

import net.sunniwell.app.ott.huawei.service.IPTV

import ztestb.iptv.aidl.ServiceIPTVAidl

class UseeImplHelper : IVariantHelper {
    companion object {
        private const val KEY_USEE_HOME_NUMBER = "key_usee_home_number"
        /**
         * Backed by MmkvUtil under KEY_USEE_HOME_NUMBER, so each get reads storage and each set
         * writes it, and the value outlives this helper instance.
         */
        var indiHomeNumber: String?
            get() = MmkvUtil.decodeString(KEY_USEE_HOME_NUMBER)
            set(value) {
                MmkvUtil.encode(KEY_USEE_HOME_NUMBER, value)
            }

        const val USEE_BRAND = "IndiHome"
        const val USEE_MODEL = "B860H"
        const val USEE_PROVIDER_ID = "Indihome USeeTV"

    }

    private val application: Application = BaseAppInit.mApplication
    /**
     * These record which lookup was started. onServiceConnected checks them in the order ZTE,
     * Huawei, Huawei2, Telkom, so the first flag that is true decides how the binder is read.
     */
    private var useSTBTelkom = false
    private var useHuawei = false
    private var useHuawei2 = false
    private var useFiberhome = false
    private var useZTE = false
    /**
     * Saved by getUseeIndiHomeNumber so the connection callback, which runs later, can report to
     * the latest caller.
     */
    private var mIndiHomeNumberListener: ((indihomeId: String?) -> Unit)? = null

    /**
     * Exact, case-sensitive match on Build.BRAND, so a brand reported as "indihome" would not
     * count.
     */
    override fun isPartnerValid() = (Build.BRAND == "IndiHome" || Build.BRAND == "ZTE")
    /**
     * Shows four lines (brand, model, SDK level and device name) in a CustomToast at the top of
     * the screen, passing 40 * 1000 to show.
     */
    override fun showDeviceInfo() {

        val deviceInfo: StringBuilder = StringBuilder().apply {
            appendLine("Device Brand:${Build.BRAND}")
            appendLine("Device Model:${Build.MODEL}")
            appendLine("sdk:${Build.VERSION.SDK_INT}")
            append("Device number:${Build.DEVICE}")
        }
        CustomToast(application, Gravity.TOP, deviceInfo.toString()).show(40 * 1000)
    }

    /**
     * Reads the Fiberhome system property first; otherwise binds the first vendor
     * IPTV service that accepts the binding and reports the number once it connects.
     */
    override fun getUseeIndiHomeNumber(indiHomeNumberListener: (indihomeId: String?) -> Unit) {
        // Stored before any branch so that both the Fiberhome path, which reports before
        // returning, and later connection callbacks use it.
        mIndiHomeNumberListener = indiHomeNumberListener
        // Example: if the property holds "1234", it is stored, the listener receives "1234" before
        // this method returns, and no service is bound.
        if (!getFiberhomeApiIndihomeId().isNullOrEmpty()) {
            useFiberhome = true
            indiHomeNumber = getFiberhomeApiIndihomeId()
            mIndiHomeNumberListener?.invoke(indiHomeNumber)
            return
        }

        // A probe returns true only when bindService accepted the request or a proxy is already
        // held, so each later probe runs only after the earlier ones were refused or threw. If all
        // of them fail, no flag is set and the listener is never called.
        if (getIndihomeIDZTE()) {
            useZTE = true
        } else if (getIndihomeIDHuawei()) {
            useHuawei = true
        } else if (getIndihomeIDHuawei2()) {
            useHuawei2 = true
        } else if (loadSTBIndihomeAIDL()) {
            useSTBTelkom = true
        }
    }

    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        // Each branch catches exceptions from the remote call. In that case the stored number and
        // the listener are left untouched, but the service is still unbound.
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {

            if (useZTE) {
                zteIptvService = ServiceIPTVAidl.Stub.asInterface(iBinder)
                try {

                    indiHomeNumber = zteIptvService?.iptvPlatFormUser
                    mIndiHomeNumberListener?.invoke(indiHomeNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (useHuawei) {
                huaweiIptvService = IPTV.Stub.asInterface(iBinder)
                try {
                    indiHomeNumber = huaweiIptvService?.getParam("ntvuseraccount", 0)
                    mIndiHomeNumberListener?.invoke(indiHomeNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (useHuawei2) {
                huaweiIptvService2 = IForDataAccess.Stub.asInterface(iBinder)
                try {
                    indiHomeNumber = huaweiIptvService2?.getValue("Iptv.AccountID")
                    mIndiHomeNumberListener?.invoke(indiHomeNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (useSTBTelkom) {
                telkomSTB = TelkomSTB.Stub.asInterface(iBinder)
                try {
                    indiHomeNumber = telkomSTB?.indihomeId
                    mIndiHomeNumberListener?.invoke(indiHomeNumber)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Unbinding right after one read makes every lookup one-shot and nulls all proxies, so
            // the next call binds again.
            unbindService()
        }

        // Only the proxies are dropped here; the flags and the listener are kept.
        override fun onServiceDisconnected(componentName: ComponentName) {
            zteIptvService = null
            huaweiIptvService = null
            huaweiIptvService2 = null
            telkomSTB = null
        }
    }

    /**
     * Any exception from the property read yields an empty string, which the caller treats as
     * absent, the same as null.
     */
    private fun getFiberhomeApiIndihomeId() = try {
        SystemsPropertiesProxy.get(application, "sys.Indihome.username")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    private var zteIptvService: ServiceIPTVAidl? = null
    /**
     * An existing proxy counts as success, and no new bind is made.
     */
    private fun getIndihomeIDZTE(): Boolean {
        if (zteIptvService != null) {
            return true
        }
        // On API 23 and above, the intent is pinned to the package com.itv.android.iptv, with
        // ztestb.iptv.aidl tried if that bind is refused. Below 23, only the action is set.
        return if (Build.VERSION.SDK_INT >= 23) {
            try {
                var service = Intent(ServiceIPTVAidl::class.java.name)
                service.setPackage("com.itv.android.iptv")
                var isRet = application.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE)
                if (!isRet) {
                    service = Intent("ztestb.iptv.aidl.ServiceIPTVAidl")
                    service.setPackage("ztestb.iptv.aidl")
                    isRet = application.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE)
                }
                isRet
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            try {
                application.bindService(Intent(ServiceIPTVAidl::class.java.name), mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private var huaweiIptvService: IPTV? = null

    private fun getIndihomeIDHuawei(): Boolean {
        if (huaweiIptvService != null) {
            return true
        }
        // Same pattern as the ZTE probe: a package-pinned intent from API 23, and below that an
        // intent with only an action, which is a different action string.
        return if (Build.VERSION.SDK_INT >= 23) {
            try {
                val service = Intent("net.sunniwell.app.ott.huawei.service.IPTV")
                service.setPackage("net.sunniwell.app.ott.huawei.service")
                application.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            try {
                application.bindService(Intent("net.sunniwell.app.ott.huawei.service.remote"),
                        mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private var huaweiIptvService2: IForDataAccess? = null

    private fun getIndihomeIDHuawei2(): Boolean {
        if (huaweiIptvService2 != null) {
            return true
        }
        var ret = false
        // Both branches bind the same explicit component, so the SDK check does not change the
        // behavior here.
        return if (Build.VERSION.SDK_INT >= 23) {
            try {
                val intent = Intent()
                intent.setClassName("com.huawei.iptv.stb", "com.huawei.iptv.stb.fordataaccess.ForDataAccess")
                ret = application.bindService(intent, mServiceConnection,
                        Context.BIND_AUTO_CREATE)
                ret
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            try {
                val intent = Intent()
                intent.setClassName("com.huawei.iptv.stb", "com.huawei.iptv.stb.fordataaccess.ForDataAccess")
                ret = application.bindService(intent,
                        mServiceConnection, Context.BIND_AUTO_CREATE)
                ret
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    private var telkomSTB: TelkomSTB? = null

    private fun loadSTBIndihomeAIDL(): Boolean {
        if (telkomSTB != null) {
            return true
        }
        // Package-pinned on API 23 and above and action-only below. An exception counts as a
        // refused bind.
        return if (Build.VERSION.SDK_INT >= 23) {
            try {
                val service = Intent(TelkomSTB::class.java.name)
                service.setPackage("id.co.inovasiriset.tvms.stbinterface.implementation")
                application.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            try {
                application.bindService(Intent(TelkomSTB::class.java.name), mServiceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /**
     * unbindService throws when the connection is not bound. That exception is caught so the
     * proxies are still cleared.
     */
    private fun unbindService() {
        try {
            application.unbindService(mServiceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        zteIptvService = null
        huaweiIptvService = null
        huaweiIptvService2 = null
        telkomSTB = null
    }
}
