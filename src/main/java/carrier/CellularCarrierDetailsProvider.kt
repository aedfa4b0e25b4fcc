package carrier

import android.content.Context
import android.telephony.TelephonyManager

/** The phone's cellular carrier ids (MCC+MNC) of the registered network and of the SIM. */
class CellularCarrierDetailsProvider(private val context: Context) {
    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    /** MCC+MNC of the network the phone is registered on, "" when unknown. */
    fun getNetworkOperatorId(): String = telephonyManager?.networkOperator.orEmpty()

    /** MCC+MNC of the SIM's operator, "" when there is no SIM. */
    fun getSimOperatorId(): String = telephonyManager?.simOperator.orEmpty()
}
