/*
 * Holds four boolean flags, all false at first. copyFrom overwrites every one from another
 * snapshot and does nothing when the source is null.
 */
package app.vpn;

public class FlagSnapshot {
    public boolean vipFlag = false;
    public boolean autoFlag = false;
    public boolean speedFlag = false;
    public boolean timerFlag = false;

    public void copyFrom(FlagSnapshot flags) {
        if (flags == null) return;
        autoFlag = flags.autoFlag;
        timerFlag = flags.timerFlag;
        speedFlag = flags.speedFlag;
        vipFlag = flags.vipFlag;
    }
}
