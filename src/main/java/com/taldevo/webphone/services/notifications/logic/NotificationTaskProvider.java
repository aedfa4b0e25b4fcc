/*
 * Maps the three task type strings to the tasks supplied at construction. It is the single lookup
 * that both controllers and the queues' type tags rely on.
 */
package com.taldevo.webphone.services.notifications.logic;

public class NotificationTaskProvider {
    public final static String PUBLISH_TYPE = "TYPE_PUBLISH";
    public final static String REMOVE_TYPE = "TYPE_REMOVE";
    public final static String INVALIDATE_TYPE = "TYPE_INVALIDATE";

    private NotificationTask publishTask;
    private NotificationTask removeTask;
    private NotificationTask invalidateTask;

    public NotificationTaskProvider(final NotificationTask publishTask,
                                    final NotificationTask removeTask,
                                    final NotificationTask invalidateTask) {
        this.publishTask = publishTask;
        this.removeTask = removeTask;
        this.invalidateTask = invalidateTask;
    }

    /**
     * Any unknown name returns null, which callers treat as an unknown task. A null name throws
     * NullPointerException from the String switch, so callers check for null first. A task passed
     * in as null is also returned as null.
     */
    public NotificationTask getTask(final String name) {
        switch (name) {
            case PUBLISH_TYPE:
                return publishTask;
            case REMOVE_TYPE:
                return removeTask;
            case INVALIDATE_TYPE:
                return invalidateTask;
            default:
                return null;
        }
    }
}
