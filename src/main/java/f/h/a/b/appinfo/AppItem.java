package f.h.a.b.appinfo;

import android.graphics.drawable.Drawable;

/**
 * Model for a selectable app entry.
 */
public class AppItem {
    public String packageName;
    public String label;
    public Drawable icon;
    /**
     * New items start selected; an app is left out only when this is cleared.
     */
    public boolean selected = true;
    public int sortIndex = 0;
}
