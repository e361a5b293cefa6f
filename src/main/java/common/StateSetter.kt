// Maps common.StateSetter (ComposeSectionLambda kind 2) to app.reader.ui2.StateSetter, the same (case, state) writer.
package common

internal typealias StateSetter = app.reader.ui2.StateSetter
