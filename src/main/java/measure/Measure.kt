package measure

/** What is asked of a measurer (behaviours, dimensions, strategy) and what it answers (measured size and baseline). */
class Measure {
    @JvmField var horizontalBehavior = 0
    @JvmField var verticalBehavior = 0
    @JvmField var horizontalDimension = 0
    @JvmField var verticalDimension = 0
    @JvmField var measureStrategy = 0
    @JvmField var measuredWidth = 0
    @JvmField var measuredHeight = 0
    @JvmField var measuredBaseline = 0
    @JvmField var measuredNeedsSolverPass = false
    @JvmField var measuredHasBaseline = false
}
