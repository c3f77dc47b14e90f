// Stand-in for infideap's drawer effect setting: how the content looks while that side's drawer is open.
package drawereffects;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public class DrawerSetting {
    public float scale = 1f, elevation, radius, shadowOffset;
    public int shadowColor;

    public DrawerSetting(AdvanceDrawerLayout layout) {}
}
