/*
 * A single-method predicate with a static equality factory and the default combinators and, or and
 * negate, each of which wraps this predicate in a new lambda. Composed predicates go through the
 * private helpers, which evaluate left to right and short-circuit.
 */
package com.taldevo.common.services.utils;

import java.util.Objects;

/**
 * Predicate over values of type T.
 * @param <T> type of the value to test
 */
public interface ObjectPredicate<T> {


    /**
     * A null target yields a predicate that is true only for null. Otherwise the target's own
     * equals decides, so isEqual("a") accepts "a" and rejects null.
     */
    static <T> ObjectPredicate<T> isEqual(Object targetRef) {
        return (null == targetRef)
                ? o -> isNull(o)
                : targetRef::equals;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    boolean test(T t);

    private boolean testNot(T t){
        return !test(t);
    }

    private boolean testAnd(ObjectPredicate other, T t) {
        return test(t) && other.test(t);
    }

    private boolean testOr(ObjectPredicate other, T t) {
        return test(t) || other.test(t);
    }

    default ObjectPredicate<T> and(ObjectPredicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> this.testAnd(other, t);
    }

    default ObjectPredicate<T> or(ObjectPredicate<? super T> other) {
        Objects.requireNonNull(other);
        return t -> this.testOr(other, t);
    }

    default ObjectPredicate<T> negate() {
        return t -> this.testNot(t);
    }
}
