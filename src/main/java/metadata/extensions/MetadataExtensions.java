/*
 * Declares twelve static extension descriptors over Kotlin's protobuf metadata classes and adds
 * them to a caller's registry. Each is built once in the static initializer by i_2.i or i_2.k from
 * instances of a_2 classes, a number, a z_2.b_2 type and a value class. Eleven use MESSAGE with
 * a_2.b_2 or a_2.b_2.b_3.c_2 values, while compatibilityVersion alone uses INT32 with Integer.
 * Class initialization completes before registerExtensions can run, so every field is already set
 * when it is registered.
 */
package metadata.extensions;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.a_2;
import kotlin.reflect.jvm.internal.impl.protobuf.g_2;
import kotlin.reflect.jvm.internal.impl.protobuf.i_2;
import kotlin.reflect.jvm.internal.impl.protobuf.z_2;

public final class MetadataExtensions {
    public static final i_2.g_2<a_2.l_2, Integer> compatibilityVersion;
    public static final i_2.g_2<a_2.c_2, List<a_2.b_2>> constructorAnnotation;
    public static final i_2.g_2<a_2.d_2, List<a_2.b_2>> functionAnnotation;
    public static final i_2.g_2<a_2.i_2, List<a_2.b_2>> propertyAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> propertyGetterAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> propertySetterAnnotation;
    public static final i_2.g_2<a_2.n_2, List<a_2.b_2>> delegateAnnotation;
    public static final i_2.g_2<a_2.n_2, a_2.b_2.b_3.c_2> propertyAnnotationWithValue;
    public static final i_2.g_2<a_2.g_2, List<a_2.b_2>> typeAnnotation;
    public static final i_2.g_2<a_2.u_2, List<a_2.b_2>> typeParameterAnnotation;
    public static final i_2.g_2<a_2.q_2, List<a_2.b_2>> enumEntryAnnotation;
    public static final i_2.g_2<a_2.s_2, List<a_2.b_2>> packageAnnotation;

    static {
        // The only descriptor with INT32 and Integer.class, and one of two built with i_2.k rather
        // than i_2.i.
        compatibilityVersion = i_2.k(a_2.l_2.M(), 0, null, null, 151, z_2.b_2.INT32, Integer.class);

        // These locals carry the same kinds of arguments the later calls pass inline; MESSAGE is
        // reused by every remaining descriptor.
        a_2.c_2 containerDefault = a_2.c_2.F0();
        a_2.b_2 annotationDefault = a_2.b_2.x();
        z_2.b_2 MESSAGE = z_2.b_2.MESSAGE;
        constructorAnnotation = i_2.i(
                containerDefault, annotationDefault, null, 150, MESSAGE, false, a_2.b_2.class);

        functionAnnotation = i_2.i(
                a_2.d_2.I(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        propertyAnnotation = i_2.i(
                a_2.i_2.f0(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        propertyGetterAnnotation = i_2.i(
                a_2.n_2.d0(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        // The four descriptors built from a_2.n_2.d0() differ by number, 150 for the getter, 152
        // here, 153 for the delegate and 151 for the value entry, so no number repeats for that
        // class.
        propertySetterAnnotation = i_2.i(
                a_2.n_2.d0(),
                a_2.b_2.x(), null, 152, MESSAGE, false, a_2.b_2.class);

        delegateAnnotation = i_2.i(
                a_2.n_2.d0(),
                a_2.b_2.x(), null, 153, MESSAGE, false, a_2.b_2.class);

        // Unlike the list-valued entries, this passes a_2.b_2.b_3.c_2.N() twice and no boolean,
        // and its field type holds a single c_2 value rather than a List.
        propertyAnnotationWithValue = i_2.k(
                a_2.n_2.d0(),
                a_2.b_2.b_3.c_2.N(),
                a_2.b_2.b_3.c_2.N(),
                null, 151, MESSAGE, a_2.b_2.b_3.c_2.class);

        typeAnnotation = i_2.i(
                a_2.g_2.C(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        typeParameterAnnotation = i_2.i(
                a_2.u_2.J(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        enumEntryAnnotation = i_2.i(
                a_2.q_2.c0(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);

        packageAnnotation = i_2.i(
                a_2.s_2.M(),
                a_2.b_2.x(), null, 150, MESSAGE, false, a_2.b_2.class);
    }

    /**
     * Passes each of the twelve descriptors to registry.a exactly once, in declaration order; a
     * new descriptor field must also be added here to reach the registry.
     */
    public static void registerExtensions(g_2 registry) {
        registry.a(compatibilityVersion);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(delegateAnnotation);
        registry.a(propertyAnnotationWithValue);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
        registry.a(enumEntryAnnotation);
        registry.a(packageAnnotation);
    }
}
