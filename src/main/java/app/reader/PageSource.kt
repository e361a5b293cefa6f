// Maps app.reader.PageSource (ReaderSuspendLambda's name for the PagerState that ActionCollector takes) to PagerState.
package app.reader

typealias PageSource = androidx.compose.foundation.pager.PagerState
