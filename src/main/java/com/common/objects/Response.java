/*
 * Carries a result message; a null or empty message means success.
 */
package com.common.objects;

public class Response {
    private static final long serialVersionUID = -4511419225435869193L;
    public String message;

    public boolean isSuccess() {
        return message == null || message.isEmpty();
    }
}
