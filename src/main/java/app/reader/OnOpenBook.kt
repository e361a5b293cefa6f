// Maps app.reader.OnOpenBook (ReaderSuspendLambda's name for the CoroutineScope that ActionCollector takes) to CoroutineScope.
package app.reader

typealias OnOpenBook = kotlinx.coroutines.CoroutineScope
