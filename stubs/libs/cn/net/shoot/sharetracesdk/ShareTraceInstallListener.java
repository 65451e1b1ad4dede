/*
 * Stand-in for ShareTraceInstallListener of ShareTrace (cn.net.shoot.sharetracesdk). No registry serves
 * the SDK. Receives the install's parameters or an error.
 */
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {
    void onInstall(AppData data);

    void onError(int code, String message);
}
