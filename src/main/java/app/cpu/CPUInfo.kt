package app.cpu

/***
 * A data class describing a CPU information
 */
data class CPUInfo(private val abi: String, private val cores: List<CoreInfo2>) {

    /***
     * Returns the ABI (Application Binary Interface) of the device.
     */
    fun getAbiName(): String {
        return abi
    }

    /***
     * Returns a list containing all of the core's information.
     * A core's information is composed of its current, minimum and maximum frequencies.
     */
    fun getCoreList(): List<CoreInfo2> {
        // Returns the list passed to the constructor as is, with no copy made.
        return cores
    }
}
