package twilight

/** The twilight calculation's state for the current location. */
class TwilightState
