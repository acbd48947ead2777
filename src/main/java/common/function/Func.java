/*
 * Generic function type that takes a T and returns an R.
 */
package common.function;

/**
 * One-argument callback; the ward listener (MainActivity, MenuFragment, WardListPop's host)
 * receives the picked ward through call.
 */
public interface Func<T, R> {
    R call(T t);
}
