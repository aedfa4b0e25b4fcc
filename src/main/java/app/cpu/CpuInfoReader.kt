package app.cpu

import android.os.Build
import app.diagnostics.permissions.DeviceCapabilityChecker
import com.taldevo.diagnostics.device.DeviceInfoRequest
import com.taldevo.diagnostics.device.PermissionDeniedException
import java.io.RandomAccessFile

/***
 * Provides information about the Cpu
 */
class CpuInfoReader(private val permissionsValidator: DeviceCapabilityChecker) : ResourceProvider {
    // Caches the min and max frequencies of each core of the device
    private val cache = mutableMapOf<Int, Pair<Frequency, Frequency>>()

    /***
     * Returns the ABI (Application Binary Interface) of the device.
     */
    private fun getAbiName() = Build.SUPPORTED_ABIS[0]

    /***
     * Returns the Frequency currently measured of the core [coreIndex].
     * If the acquisition fails, a Frequency of 0MHz is returned.
     */
    fun readCurrentFrequency(coreIndex: Int): Frequency? {
        // Any open, read or parse failure leaves freq at 0 MHz, so this never returns null.
        val freqUnit = FrequencyUnit.MHz
        var freq = Frequency(0, freqUnit)
        val sfile = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/scaling_cur_freq"
        try {
            val r = RandomAccessFile(sfile, "r")
            val fileString = r.readLine()
            // cpufreq sysfs values are in kHz; integer division truncates, e.g. 1804800 kHz gives
            // 1804 MHz.
            val freqMHz = fileString.toLong() / 1000
            r.close()
            freq = Frequency(freqMHz, freqUnit)
        } catch (e: Exception) {
        }
        return freq
    }

    /***
     * Returns the Frequency range of the core [coreIndex].
     * If the acquisition fails, null is returned.
     */
    fun readFrequencyRange(coreIndex: Int): Pair<Frequency, Frequency>? {
        val sfileMin = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_min_freq"
        val sfileMax = "/sys/devices/system/cpu/cpu$coreIndex/cpufreq/cpuinfo_max_freq"

        try {
            var r = RandomAccessFile(sfileMin, "r")
            var fileString = r.readLine()
            val minFreqMHz = fileString.toLong() / 1000
            r.close()

            r = RandomAccessFile(sfileMax, "r")
            fileString = r.readLine()
            val maxFreqMHz = fileString.toLong() / 1000
            r.close()

            return Pair(Frequency(minFreqMHz, FrequencyUnit.MHz), Frequency(maxFreqMHz, FrequencyUnit.MHz))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure on either file discards both bounds.
            return null
        }
    }

    /***
     * Returns the core count of the device
     */
    fun getCoreCount(): Int = Runtime.getRuntime().availableProcessors()

    @Throws(PermissionDeniedException::class)
    override fun getResources(): CPUInfo {
        // Throws PermissionDeniedException before any sysfs file is read.
        permissionsValidator.require(DeviceInfoRequest.GET_CPU_INFO)
        // SUPPORTED_ABIS lists ABIs in order of preference, so index 0 is the preferred one.
        val abi = getAbiName()
        val coreCount = getCoreCount()
        val cores = ArrayList<CoreInfo2>()
        for (i in 0 until coreCount) {
            val coreCurrentFrequency = readCurrentFrequency(i)
            // Only successful range reads are cached, so a failed core is retried next call; the
            // current frequency is read fresh every time.
            var coreFrequencyRange = cache[i]
            if (coreFrequencyRange == null) {
                coreFrequencyRange = readFrequencyRange(i)
                if (coreFrequencyRange != null) {
                    cache[i] = coreFrequencyRange
                }
            }
            // A core whose reads fail still gets an entry, with null min and max.
            cores.add(CoreInfo2(coreCurrentFrequency, coreFrequencyRange?.first, coreFrequencyRange?.second))
        }
        return CPUInfo(abi, cores)
    }
}
