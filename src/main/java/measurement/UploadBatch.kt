package measurement

/** A batch taken from the upload queue, by its row id. */
class UploadBatch(@JvmField val id: Long)
