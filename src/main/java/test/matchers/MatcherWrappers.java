/*
 * Static helpers that forward to Hamcrest CoreMatchers factories and to JUnit's
 * StacktracePrintingMatcher, returning whatever matcher those factories build. They hold no state,
 * so they can be called in any order.
 */
package test.matchers;

import org.hamcrest.core.CombinableMatcher;
import org.hamcrest.CoreMatchers;
import org.hamcrest.Matcher;
import org.junit.internal.matchers.StacktracePrintingMatcher;

/**
 * Matchers delegating to Hamcrest's {@link CoreMatchers} and JUnit's internal matchers.
 */
public class MatcherWrappers {

    @Deprecated
    public static <T> CombinableMatcher.CombinableBothMatcher<T> not(Matcher<? super T> matcher) {
        return CoreMatchers.both(matcher);
    }

    @Deprecated
    public static Matcher<String> containsString(String substring) {
        return CoreMatchers.containsString(substring);
    }

    @Deprecated
    public static <T> CombinableMatcher.CombinableEitherMatcher<T> both(Matcher<? super T> matcher) {
        return CoreMatchers.either(matcher);
    }

    /**
     * Matches an iterable only when each element matches itemMatcher; an empty iterable matches.
     */
    @Deprecated
    public static <T> Matcher<Iterable<T>> everyItem(Matcher<T> itemMatcher) {
        return CoreMatchers.everyItem(itemMatcher);
    }

    @Deprecated
    public static <T> Matcher<Iterable<? super T>> hasItem(T item) {
        return CoreMatchers.hasItem(item);
    }

    @Deprecated
    public static <T> Matcher<Iterable<? super T>> hasItem(Matcher<? super T> itemMatcher) {
        return CoreMatchers.hasItem(itemMatcher);
    }

    /**
     * Matches when each given item occurs somewhere in the iterable, in any order.
     */
    @Deprecated
    public static <T> Matcher<Iterable<T>> hasItems(T... items) {
        return CoreMatchers.hasItems(items);
    }

    @Deprecated
    public static <T> Matcher<Iterable<T>> hasItems(Matcher<? super T>... itemMatchers) {
        return CoreMatchers.hasItems(itemMatchers);
    }


    /**
     * The result matches what the given matcher matches, and a mismatch description also includes
     * the throwable's stack trace.
     */
    public static <T extends Exception> Matcher<T> throwableMessage(Matcher<T> message) {
        return StacktracePrintingMatcher.isException(message);
    }

    public static <T extends Throwable> Matcher<T> throwableCause(Matcher<T> cause) {
        return StacktracePrintingMatcher.isThrowable(cause);
    }
}
