// Stand-in for Material's TextAppearance: the text style a collapsing title may carry (no members are used).
package appearance;

public final class TextAppearance {
}
