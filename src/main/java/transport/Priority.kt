package transport

/** How urgently a transport sends its events. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
