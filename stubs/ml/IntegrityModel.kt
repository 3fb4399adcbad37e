// Stand-in for the integrity model file that the settings server delivers (it can't be had here):
// a small rule model that labels a text holding personal data, "none" otherwise.
package ml

object IntegrityModel {
    private val labels = linkedMapOf(
        "email" to Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+"),
        "phone" to Regex("\\+?\\d[\\d ()-]{6,}\\d"),
    )

    fun predict(dense: Array<FloatArray>, texts: Array<String?>): Array<String?> =
        Array(texts.size) { i -> texts[i]?.let { t -> labels.entries.firstOrNull { it.value.containsMatchIn(t) }?.key } ?: "none" }
}
