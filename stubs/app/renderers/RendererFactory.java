// Stand-in for the colour picker's renderer factory: the swatch renderer for a wheel type.
package app.renderers;

import app.support.ColorRenderer;

public final class RendererFactory {
    public static ColorRenderer forType(int type) {
        return new ColorRenderer(type);
    }
}
