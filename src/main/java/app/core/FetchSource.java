/*
 * Contract for a source that either fetches a request with options or peeks at a request without
 * options.
 */
package app.core;

public interface FetchSource {
    Object fetch(FetchRequest fetchRequest, FetchOptions fetchOptions);

    Object peek(FetchRequest fetchRequest);
}
