// Stand-in for infideap's AdvanceDrawerLayout: a drawer layout that moves aside, scales, raises and rounds the content while a drawer is open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.util.HashMap;

import drawer.BaseDrawerLayout;
import drawereffects.DrawerSetting;

public class AdvanceDrawerLayout extends BaseDrawerLayout {
    // Effect settings by absolute gravity (see getDrawerViewAbsoluteGravity).
    public final HashMap settings = new HashMap();

    public AdvanceDrawerLayout(Context context) { super(context); }
    public AdvanceDrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public int getDrawerViewAbsoluteGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    public void openDrawer(int gravity) {
        super.openDrawer(gravity);
        // The effects jump to their end values on open and close; infideap's layout moves them
        // step by step as the drawer slides.
        apply(gravity, true);
    }

    @Override
    public void closeDrawer(int gravity) {
        super.closeDrawer(gravity);
        apply(gravity, false);
    }

    private void apply(int gravity, boolean open) {
        final DrawerSetting s = (DrawerSetting) settings.get(getDrawerViewAbsoluteGravity(gravity));
        View content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (side(getChildAt(i)) == 0) content = getChildAt(i);
        }
        View drawer = findDrawer(gravity);
        if (s == null || content == null || drawer == null) return;
        // The content moves aside by the drawer's width (measured now: it was gone until opened) so the drawer shows.
        measureChild(drawer, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        content.setTranslationX(!open ? 0f : getDrawerViewAbsoluteGravity(gravity) == Gravity.LEFT ? drawer.getMeasuredWidth() : -drawer.getMeasuredWidth());
        content.setScaleX(open ? s.scale : 1f);
        content.setScaleY(open ? s.scale : 1f);
        content.setElevation(open ? s.elevation : 0f);
        content.setOutlineProvider(new ViewOutlineProvider() {
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), s.radius);
            }
        });
        content.setClipToOutline(open && s.radius > 0);
    }
}
