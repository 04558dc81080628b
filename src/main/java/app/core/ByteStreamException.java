/*
 * A checked IOException subclass that adds no fields or constructors of its own.
 */
package app.core;

import java.io.IOException;

public final class ByteStreamException extends IOException {}
