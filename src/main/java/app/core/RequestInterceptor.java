/*
 * Single-method hook that takes an InterceptChain and returns ResponseData.
 */
package app.core;

public interface RequestInterceptor {
    ResponseData intercept(InterceptChain chain);
}
