// Maps the unqualified Action1 of app.reader.detail (ReaderStateHolder) to functions.Action1 (kotlin's Function1).
package app.reader.detail

typealias Action1 = functions.Action1
