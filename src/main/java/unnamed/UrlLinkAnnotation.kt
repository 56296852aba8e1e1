/*
 * Link annotation pairing a URL with an optional QuadKey style, equal to another only when both
 * fields match.
 */
package unnamed

class UrlLinkAnnotation : BaseLinkAnnotation {
    @JvmField
    val url: String

    constructor(str: String, quadKey: QuadKey?) : super() {
        this.url = str
        this.style = quadKey
    }

    @JvmField
    val style: QuadKey?

    override fun getStyle(): QuadKey? {
        return this.style
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is UrlLinkAnnotation) {
            return false
        }
        val str = this.url
        val urlLinkAnnotation = obj

        if (str != urlLinkAnnotation.url) {
            return false
        }
        // A null style equals only another null style.
        if (this.style != urlLinkAnnotation.style) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is (url hash * 31 + style hash) * 31, with 0 for a null style; for example, a
        // url hash of 1 and no style give (31 + 0) * 31 = 961.
        val hash = this.url.hashCode() * 31
        val quadKey = this.style

        return (hash + (quadKey?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        // The text shows only the URL, not the style.
        val sb = StringBuilder("LinkAnnotation.Url(url=")

        sb.append(this.url)
        sb.append(')')
        return sb.toString()
    }
}
