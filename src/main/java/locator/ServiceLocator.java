package locator;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide registry of running services, keyed by class. Services register themselves while
 * they run and unregister when they stop; listeners hear of both.
 */
public final class ServiceLocator {

    /** Told when a service of the given class is registered or unregistered. */
    public interface ServiceListener {
        void onServiceConnected(Class<?> serviceClass);

        void onServiceDisconnected(Class<?> serviceClass);
    }

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    private final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** Registering null is the same as unregister(type). */
    public <T> void register(Class<T> type, T service) {
        if (service == null) {
            unregister(type);
            return;
        }
        services.put(type, service);
        for (ServiceListener listener : listeners) {
            listener.onServiceConnected(type);
        }
    }

    public void unregister(Class<?> type) {
        if (services.remove(type) == null) {
            return;
        }
        for (ServiceListener listener : listeners) {
            listener.onServiceDisconnected(type);
        }
    }

    /** Returns null when no service of this class is registered. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public void addListener(ServiceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ServiceListener listener) {
        listeners.remove(listener);
    }
}
