package audio

/** The chain's last stage, which changes the playback speed. */
class SpeedProcessor : AudioProcessor
