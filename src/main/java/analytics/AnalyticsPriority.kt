package analytics

/**
 * Where an event came from: the usual flow, or a step the user had to take.
 */
enum class AnalyticsPriority(val value: String) {
    HappyFlow("happy flow"),
    Mandatory("mandatory")
}
