package annotations.marker;

/**
 * Result type of Evaluator.evaluate, which is marked never to return null.
 */
public enum Availability {
    /** Всегда */
    ALWAYS,
    /** Неизвестно */
    UNKNOWN,
    /** Возможно */
    MAYBE,
    /** Никогда */
    NEVER
}
