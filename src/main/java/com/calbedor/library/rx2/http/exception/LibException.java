/*
 * Unchecked exception that carries a numeric code beside its message.
 */
package com.calbedor.library.rx2.http.exception;

public class LibException extends RuntimeException {
    private final int code;

    public LibException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
