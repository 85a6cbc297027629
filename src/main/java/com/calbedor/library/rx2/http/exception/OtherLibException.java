/*
 * Library exception for failures that are neither HTTP nor I/O errors.
 */
package com.calbedor.library.rx2.http.exception;

/**
 * Any other failure.
 */
public class OtherLibException extends LibException {
    public OtherLibException(int code, String message) {
        super(code, message);
    }
}
