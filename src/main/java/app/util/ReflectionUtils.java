package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads hidden fields and calls hidden methods of platform classes by name. A failure is thrown as
 * IllegalStateException, with the reflective exception as its cause.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The value of the named field of {@code target}, declared in {@code clazz}. */
    public static Object getFieldValue(Class<?> clazz, Object target, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + clazz.getName() + "." + fieldName, e);
        }
    }

    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) {
        return getFieldValue(clazz, null, fieldName);
    }

    /** The value of the named static field of the class with the given name. */
    public static Object getStaticFieldValueByName(String className, String fieldName) {
        try {
            return getStaticFieldValue(Class.forName(className), fieldName);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("cannot find " + className, e);
        }
    }

    /** Calls the named method of {@code clazz} on {@code target} (null for a static method). */
    public static Object invokeMethod(Class<?> clazz, Object target, String methodName, Class<?>[] parameterTypes,
                                      Object... args) {
        try {
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot call " + clazz.getName() + "." + methodName, e);
        }
    }

    /** Whether a method was invoked, and what it returned. */
    public static final class InvokeResult {
        public final boolean invoked;
        public final Object result;

        InvokeResult(boolean invoked, Object result) {
            this.invoked = invoked;
            this.result = result;
        }
    }

    /** Like invokeMethod, but a method that is missing or throws gives a result not invoked. */
    public static InvokeResult invokeMethodSafe(Class<?> clazz, Object target, String methodName,
                                                Class<?>[] parameterTypes, Object... args) {
        try {
            return new InvokeResult(true, invokeMethod(clazz, target, methodName, parameterTypes, args));
        } catch (RuntimeException e) {
            return new InvokeResult(false, null);
        }
    }

    /** A new instance of {@code clazz} through its constructor of the given parameter types. */
    public static Object createInstance(Class<?> clazz, Class<?>[] parameterTypes, Object... args) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz.getName(), e);
        }
    }
}
