// Stand-in for TextDirectionHeuristicsCompat: first-strong-character direction of a text, LTR or RTL by default.
package textdirection;

import android.text.TextDirectionHeuristics;

public final class TextDirectionHeuristic {
    public static final TextDirectionHeuristic ltr = new TextDirectionHeuristic(TextDirectionHeuristics.FIRSTSTRONG_LTR);
    public static final TextDirectionHeuristic rtl = new TextDirectionHeuristic(TextDirectionHeuristics.FIRSTSTRONG_RTL);
    private final android.text.TextDirectionHeuristic heuristic;

    private TextDirectionHeuristic(android.text.TextDirectionHeuristic heuristic) {
        this.heuristic = heuristic;
    }

    /** Whether the first count characters read right to left. */
    public boolean isRtl(CharSequence text, int count) {
        return heuristic.isRtl(text, 0, count);
    }
}
