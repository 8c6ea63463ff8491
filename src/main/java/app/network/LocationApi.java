package app.network;

import n.l_2;

/**
 * ApiProvider creates instances of this interface and caches them under its simple name.
 */
public interface LocationApi {

    l_2<String> getLocation();
}
