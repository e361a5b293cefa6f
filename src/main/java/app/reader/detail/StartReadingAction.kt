// Maps app.reader.detail.StartReadingAction (BookDetailLambda's 加入书架 / 移出书架 button) to LaunchLoadLambda, which takes the same seven values.
package app.reader.detail

typealias StartReadingAction = LaunchLoadLambda
