/*
 * Declares the steps of one request/response exchange: writing request headers and body, finishing
 * the request, reading response headers, opening and sizing the response body, and cancelling.
 */
package app.core;

import java.io.IOException;

public interface ExchangeChannel {
    void cancel();

    RequestSink createRequestBody(OutgoingRequest request, long j);

    ConnectionHandle getConnection();

    void finishRequest();

    void flushRequestBody();

    ResponseBodySource openResponseBody(IncomingResponse response);

    ResponseBuilder readResponseHeaders(boolean z) throws IOException;

    long reportedContentLength(IncomingResponse response);

    void writeRequestHeaders(OutgoingRequest request) throws IOException;
}
