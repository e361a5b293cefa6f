// Maps app.reader.ui2.SummaryActionClick (BooklistStatusContent kind 0, the delete confirmation's 删除 button) to ActionCallbackLambda,
// whose kind 0 takes the same (summary, view model, state, context, 0): it clears the state and deletes the booklist (BooklistRequest).
package app.reader.ui2

typealias SummaryActionClick = ActionCallbackLambda
