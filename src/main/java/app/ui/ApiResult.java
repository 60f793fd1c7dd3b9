/*
 * Generic JSON envelope holding a code, a message and a typed data payload, read through getters.
 */
package app.ui;

// Envelope of the brothers answer: code 0 is success.
public class ApiResult<T> {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
