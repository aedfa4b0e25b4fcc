package feature;

/**
 * Whether a feature can be entered now (the feed: authorized and its permissions satisfied).
 */
public interface FeatureAvailability {
    boolean isAvailable();
}
