package ml

/** The tasks that an on-device model can be loaded for. */
enum class ModelTask { MTML_INTEGRITY_DETECT }
