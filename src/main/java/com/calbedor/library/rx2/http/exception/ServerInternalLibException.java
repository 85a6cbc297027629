package com.calbedor.library.rx2.http.exception;

/**
 * A non-zero result code from the server.
 */
public class ServerInternalLibException extends LibException {
    public ServerInternalLibException(int code, String message) {
        super(code, message);
    }
}
