package tuple

/** Two values handed on together (the sale page load pairs its wrapper with what came with it); Android's [android.util.Pair]. */
class ColorPair<F, S>(first: F, second: S) : android.util.Pair<F, S>(first, second)
