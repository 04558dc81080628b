/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.selsara.app.data.model;

public final class DomainModelsKt {
}
