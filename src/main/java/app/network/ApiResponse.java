/*
 * Carries a response body as text and whether it was parsed from Volley's cache; toString returns
 * the body.
 */
package app.network;

public class ApiResponse {

    public String body;

    public boolean fromCache = false;


    public ApiResponse(String body) {
        this.body = body;
    }

    public String toString() {
        return this.body;
    }
}
