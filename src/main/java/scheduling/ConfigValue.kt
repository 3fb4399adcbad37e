package scheduling

/** A job's scheduling config: the delay, the largest allowed delay and its flags. */
data class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)
