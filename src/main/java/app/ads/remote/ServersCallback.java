/*
 * Receives the servers string from AdManager.fetchFirebaseServers, with task-success and
 * activation flags.
 */
package app.ads.remote;

public interface ServersCallback {
    void onServersLoaded(String data, boolean success, boolean serverFetchSuccess);
}
