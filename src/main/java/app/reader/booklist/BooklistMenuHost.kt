package app.reader.booklist

/** What DeleteBooklistAction needs from its screen: a Context for toasts and a () -> Unit run once the booklist is gone. */
class BooklistMenuHost(val context: Any, val onDeleted: Any)
