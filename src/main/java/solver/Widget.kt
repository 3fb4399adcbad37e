package solver

/**
 * A laid-out element. Dimension behaviours: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent.
 * A size set below the minimum is raised to the minimum.
 */
open class Widget {
    @JvmField var dimensionBehaviors = intArrayOf(1, 1)
    @JvmField var dimensionRatio = 0f
    @JvmField var resolvedMatchConstraint = IntArray(2)
    @JvmField var hasBaseline = false
    @JvmField var baselineDistance = 0
    @JvmField var minWidth = 0
    @JvmField var minHeight = 0
    private var width = 0
    private var height = 0

    fun width(): Int = width

    fun height(): Int = height

    fun setWidth(w: Int) {
        width = maxOf(w, minWidth)
    }

    fun setHeight(h: Int) {
        height = maxOf(h, minHeight)
    }
}
