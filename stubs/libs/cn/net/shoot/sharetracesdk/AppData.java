/*
 * Stand-in for AppData of ShareTrace (cn.net.shoot.sharetracesdk). No registry serves the SDK.
 * The parameters passed along with an install.
 */
package cn.net.shoot.sharetracesdk;

public class AppData {
    public String paramsData;
}
