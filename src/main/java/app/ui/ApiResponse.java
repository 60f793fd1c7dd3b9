/*
 * Immutable holder of a parsed body, which ApiCall leaves null for a non-2xx status.
 */
package app.ui;

public class ApiResponse {
    public final Object body;

    public ApiResponse(Object body) {
        this.body = body;
    }
}
