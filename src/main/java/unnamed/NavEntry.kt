/*
 * Holds one navigation entry: a key, a content key, metadata and a composable content function
 * that Content() calls with the key. Two entries are equal when key, contentKey and metadata are
 * equal and content is the very same function instance.
 */
package unnamed

import androidx.compose.runtime.Composable

class NavEntry(
    val key: Any,
    val contentKey: Any,
    val metadata: Map<String, Any?>,
    val content: ComposeContent,
) {
    /**
     * Copies key, contentKey and metadata from entry but takes new content, so the copy equals
     * entry only when both hold the same content instance.
     */
    constructor(entry: NavEntry, content: ComposeContent) :
        this(entry.key, entry.contentKey, entry.metadata, content)

    @Composable
    fun Content() = content(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavEntry
        return key == other.key &&
            contentKey == other.contentKey &&
            metadata == other.metadata &&
            content === other.content
    }

    override fun hashCode(): Int {
        var result = key.hashCode() * 31
        result += contentKey.hashCode() * 31
        result += metadata.hashCode() * 31
        result += content.hashCode() * 31
        return result
    }

    override fun toString(): String =
        "NavEntry(key=" + key + ", contentKey=" + contentKey + ", metadata=" + metadata + ", content=" + content + ")"
}
