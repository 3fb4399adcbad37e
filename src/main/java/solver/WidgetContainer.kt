package solver

/** A widget holding children; layout() sizes the match-parent children to the container. */
class WidgetContainer : Widget() {
    @JvmField val children: MutableList<Widget> = ArrayList()
    @JvmField var pass = 0
    @JvmField val dependencyGraph = DependencyGraph()

    /** The children's dependencies; dirty when they must be worked out again before a layout. */
    class DependencyGraph {
        @JvmField var dirty = true
    }

    fun layout() {
        dependencyGraph.dirty = false
        for (child in children) {
            if (child.dimensionBehaviors[0] == 4) child.setWidth(width())
            if (child.dimensionBehaviors[1] == 4) child.setHeight(height())
        }
    }
}
