package measure

import solver.Widget

/** Measures a widget as a Measure asks, writing the result into it. */
fun interface Measurer {
    fun measure(widget: Widget, measure: Measure)
}
