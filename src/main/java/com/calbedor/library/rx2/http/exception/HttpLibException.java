package com.calbedor.library.rx2.http.exception;

/**
 * An HTTP error status, or no network.
 */
public class HttpLibException extends LibException {
    public HttpLibException(int code, String message) {
        super(code, message);
    }
}
