// Stand-in for the profile line decoder (com.oversea.vpn.encryptlib.EncryptTool). Our own osvpn.os is plain
// text, so each line comes back unchanged.
package com.oversea.vpn.encryptlib;

public class EncryptTool {
    public static String a(String line) {
        return line;
    }
}
