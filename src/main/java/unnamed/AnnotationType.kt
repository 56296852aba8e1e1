package unnamed

/** What a saved text annotation is. */
enum class AnnotationType { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }
