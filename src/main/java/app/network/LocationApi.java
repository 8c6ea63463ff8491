/*
 * Service interface whose single call returns the raw response with a String body.
 */
package app.network;

import retrofit2.Response;

public interface LocationApi {

    Response<String> getLocation();
}
