/*
 * Declares the steps a codec implements for one HTTP exchange: giving a request body sink,
 * writing, flushing and finishing the request, reading response headers, opening the response body
 * source, and cancelling.
 */
package app.net.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
  Sink createRequestBody(Request request, long contentLength);

  void writeRequestHeaders(Request request);

  void flushRequest();

  void finishRequest();

  Response.Builder readResponseHeaders(boolean expectContinue);

  Source openResponseBody(Response response);

  long reportedContentLength(Response response);

  RealConnection connection();

  void cancel();
}
