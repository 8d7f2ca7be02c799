/*
 * Exception for a non-successful response, with a message such as "HTTP 404 Not Found" built from
 * the status code and reason.
 */
package net.rx;

import retrofit2.Response;

public final class HttpException extends Exception {

    public final transient Response<?> response;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }
}
