package drm

/** Owns the DRM sessions that provisioning serves. */
class SessionManager
